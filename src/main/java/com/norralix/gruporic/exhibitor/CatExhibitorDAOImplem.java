package com.norralix.gruporic.exhibitor;

import com.norralix.gruporic.sqlite.EventDatabase;

import java.util.ArrayList;

public class CatExhibitorDAOImplem {

    public void insert(CatExhibitor catExhibitor, EventDatabase eventDatabase) {
        eventDatabase.catExhibitorDAO().insert(catExhibitor);
    }

    public void delete(EventDatabase eventDatabase) {
        eventDatabase.catExhibitorDAO().delete();
    }

    public ArrayList<CatExhibitor> select(EventDatabase eventDatabase) {
        return new ArrayList<>(eventDatabase.catExhibitorDAO().select());
    }
}
