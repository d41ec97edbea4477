package com.norralix.gruporic.api;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.norralix.gruporic.R;

/**
 * Session settings kept in the app's SharedPreferences. Login and event choice write them; this
 * code only reads them.
 */
public class PreferencesNorralix {

    public static final String PREFERENCES = "norralix";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static int getColor(Context context) {
        return preferences(context).getInt("color", ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public static String getToken(Context context) {
        return preferences(context).getString("token", "");
    }

    public static int getIdEvent(Context context) {
        return preferences(context).getInt("idEvent", 0);
    }

    public static String getApiUrl(Context context) {
        return preferences(context).getString("apiUrl", "https://events-api.example/api/index.php");
    }
}
