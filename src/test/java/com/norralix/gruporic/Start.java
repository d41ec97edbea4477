package com.norralix.gruporic;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eventsapi.EventsApiServer;

/**
 * The README's start: runs MainActivity with the events API stand-in on this machine and prints
 * what the screen shows, the main menu and then the exhibitors grid. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        EventsApiServer server = new EventsApiServer();
        AppDriver.prepare(server.url(), 7);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.findViewById(android.R.id.content);
        System.out.println("== " + main.getTitle() + ": main menu\n" + AppDriver.texts(screen));
        main.findViewById(R.id.main_exhibitors).performClick();
        AppDriver.idle();
        AppDriver.waitFor(() -> main.findViewById(R.id.spin_kit_exhibitors).getVisibility() == View.GONE);
        AppDriver.idle();
        System.out.println("== exhibitors\n" + AppDriver.texts(screen));
        server.stop();
    }
}
