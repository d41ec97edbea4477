package com.norralix.gruporic.api;

import android.content.Context;

public class PreferencesApp {

    /**
     * A tablet is a screen whose smallest width is 600dp or more.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
