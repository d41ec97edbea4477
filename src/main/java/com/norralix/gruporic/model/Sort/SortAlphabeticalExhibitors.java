package com.norralix.gruporic.model.Sort;

import com.norralix.gruporic.exhibitor.Exhibitor;

import java.util.Comparator;

/**
 * Orders exhibitors by name, ignoring case.
 */
public class SortAlphabeticalExhibitors implements Comparator<Exhibitor> {

    @Override
    public int compare(Exhibitor a, Exhibitor b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
