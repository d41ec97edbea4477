package com.norralix.gruporic.model.Sort;

import com.norralix.gruporic.exhibitor.Exhibitor;

import java.util.Comparator;

/**
 * Orders exhibitors by stand, ignoring case.
 */
public class SortStandExhibitors implements Comparator<Exhibitor> {

    @Override
    public int compare(Exhibitor a, Exhibitor b) {
        return a.getStand().compareToIgnoreCase(b.getStand());
    }
}
