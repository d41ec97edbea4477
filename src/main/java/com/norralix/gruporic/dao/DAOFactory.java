package com.norralix.gruporic.dao;

import com.norralix.gruporic.exhibitor.CatExhibitorDAOImplem;
import com.norralix.gruporic.exhibitor.ExhibitorDAOImplem;

public class DAOFactory {

    public ExhibitorDAOImplem createExhibitorDAOImplem() {
        return new ExhibitorDAOImplem();
    }

    public CatExhibitorDAOImplem createCatExhibitorDAOImplem() {
        return new CatExhibitorDAOImplem();
    }

    public MeetmapDAOImplem createMeetmapDAO() {
        return new MeetmapDAOImplem();
    }
}
