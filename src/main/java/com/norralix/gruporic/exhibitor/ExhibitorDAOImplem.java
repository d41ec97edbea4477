package com.norralix.gruporic.exhibitor;

import com.norralix.gruporic.sqlite.EventDatabase;

import java.util.ArrayList;

public class ExhibitorDAOImplem {

    public void insert(Exhibitor exhibitor, EventDatabase eventDatabase) {
        eventDatabase.exhibitorDAO().insert(exhibitor);
    }

    public void delete(EventDatabase eventDatabase) {
        eventDatabase.exhibitorDAO().delete();
    }

    public ArrayList<Exhibitor> select(EventDatabase eventDatabase) {
        return new ArrayList<>(eventDatabase.exhibitorDAO().select());
    }
}
