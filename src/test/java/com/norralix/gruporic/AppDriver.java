package com.norralix.gruporic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norralix.gruporic.api.PreferencesNorralix;
import com.norralix.gruporic.singleton.VolleySingleton;
import com.norralix.gruporic.sqlite.EventDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would, for the tests and the start: settings, waiting on the main
 * looper, screens started for a result, and the text a screen shows.
 */
public class AppDriver {

    /** Fresh singletons (Robolectric keeps static fields across tests) and settings for an event. */
    public static void prepare(String apiUrl, int idEvent) throws Exception {
        Field database = EventDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        if (database.get(null) != null) {
            ((EventDatabase) database.get(null)).close();
        }
        database.set(null, null);
        Field volley = VolleySingleton.class.getDeclaredField("instance");
        volley.setAccessible(true);
        volley.set(null, null);
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesNorralix.PREFERENCES, 0).edit()
                .putString("apiUrl", apiUrl).putString("token", "token-1").putInt("idEvent", idEvent).commit();
    }

    /** Runs the main looper a task at a time until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            boolean pending = !shadowOf(Looper.getMainLooper()).isIdle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (pending) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(5);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the screen that the caller started for a result. */
    public static <T extends Activity> T started(Activity caller, Class<T> screen) {
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the finished screen's result back to the caller. */
    public static void giveBack(Activity caller, Activity screen) {
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        shadowOf(caller).receiveResult(screen.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** The texts of the shown TextViews (buttons included) below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
