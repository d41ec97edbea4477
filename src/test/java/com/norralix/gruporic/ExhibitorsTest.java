/*
 * Robolectric tests for MainActivity's exhibitors screen, run against a local HTTP server that
 * setUp creates fresh for each test and tearDown stops. Each test opens the screen through
 * openExhibitors and then reads the grid's laid-out rows through names(). The filter helper
 * changes sort and category on FilterExhibitorActivity and hands its result back to main. The
 * tests cover data loaded from the server and kept in the database through ExhibitorDAOImplem, the
 * offline fallback, pull-to-refresh, the filter row and paging in the detail screen. Every helper
 * except the static click reads `main`, so openExhibitors must run first.
 */
package com.norralix.gruporic;

import static com.norralix.gruporic.AppDriver.giveBack;
import static com.norralix.gruporic.AppDriver.started;
import static com.norralix.gruporic.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norralix.gruporic.exhibitor.Exhibitor;
import com.norralix.gruporic.exhibitor.ExhibitorDAOImplem;
import com.norralix.gruporic.exhibitor.FilterExhibitorActivity;
import com.norralix.gruporic.exhibitor2.DetailExhibitor2Activity;
import com.norralix.gruporic.sqlite.EventDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import eventsapi.EventsApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExhibitorsTest {

    /**
     * Captured when the test instance is built, so tearDown can restore it after a test such as
     * the first one sets Spanish.
     */
    private final Locale locale = Locale.getDefault();
    private EventsApiServer server;
    /**
     * Set by openExhibitors and replaced on each call; the helpers read it and fail on null if no
     * screen was opened.
     */
    private MainActivity main;

    /**
     * Each test gets a new server on a free loopback port, and AppDriver is prepared with that
     * port's URL.
     */
    @Before
    public void setUp() throws Exception {
        server = new EventsApiServer();
        AppDriver.prepare(server.url(), 7);
    }

    @After
    public void tearDown() {
        // Some tests stop the server earlier to simulate being offline, so stop can run twice in
        // one test.
        server.stop();
        Locale.setDefault(locale);
    }

    /**
     * Builds a new MainActivity on every call, so a second call starts from a fresh screen while
     * the database keeps what the first call stored.
     */
    private void openExhibitors() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_exhibitors).performClick();
        // Runs the pending main-thread work of the click before polling, then waits until the
        // spinner is GONE, which the tests take as the end of loading.
        AppDriver.idle();
        waitFor(() -> main.findViewById(R.id.spin_kit_exhibitors).getVisibility() == View.GONE);
    }

    private RecyclerView grid() {
        return main.findViewById(R.id.listMapExhibitors);
    }

    /** The names in the grid, in its order. */
    private List<String> names() {
        // Runs pending layout first so the children match the adapter. Only laid-out child views
        // are read, not adapter items, so tests that check counts use getItemCount.
        AppDriver.idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid().getChildCount(); i++) {
            names.add(AppDriver.texts(grid().getChildAt(i)).get(0));
        }
        return names;
    }

    private int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    /** Chooses a sort (0 name, 1 stand) and a category ("All" or a name) on the filter screen. */
    private void filter(String sortName, String category) {
        // Opens the filter through the menu item, picks chips by their label, applies the choice
        // and gives the filter's result back to main before the grid is read again.
        shadowOf(main).clickMenuItem(R.id.menu_agenda_filter);
        FilterExhibitorActivity filter = started(main, FilterExhibitorActivity.class);
        AppDriver.idle();
        click(filter.findViewById(R.id.filter_exhibitor_sort), sortName);
        click(filter.findViewById(R.id.filter_exhibitor_cat), category);
        filter.findViewById(R.id.filter_exhibitor_apply).performClick();
        giveBack(main, filter);
    }

    /**
     * A label that is not shown gives index -1, getChildAt then returns null, and the click throws
     * NullPointerException.
     */
    private static void click(RecyclerView chips, String text) {
        chips.getChildAt(AppDriver.texts(chips).indexOf(text)).performClick();
    }

    @Test
    public void exhibitorsComeFromTheApiStoredAndSortedByName() throws Exception {
        Locale.setDefault(new Locale("es"));
        openExhibitors();
        // The expected order ignores case: plain String order would put "acme Robots" last,
        // because lowercase letters sort after uppercase ones.
        assertEquals(Arrays.asList("acme Robots", "Norte Café", "Zeta Labs"), names());
        // Two columns in the default configuration; the sw600dp test expects three.
        assertEquals(2, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());

        // Keyed by id, so duplicate rows from the DAO collapse. A HashMap iterates small Integer
        // keys in ascending order, so the list check below proves the ids are exactly 1, 2 and 3.
        Map<Integer, Exhibitor> stored = new HashMap<>();
        for (Exhibitor exhibitor : new ExhibitorDAOImplem().select(EventDatabase.getInstance(main))) {
            stored.put(exhibitor.getId(), exhibitor);
        }
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(stored.keySet()));
        // type 0: no meetings, no documents; type 1: no meetings; type 2: as sent
        assertEquals(Arrays.asList(0, 0, 0, 1, 1, 1), Arrays.asList(
                stored.get(1).getMeetings_activated(), stored.get(1).getDocs_activated(),
                stored.get(2).getMeetings_activated(), stored.get(2).getDocs_activated(),
                stored.get(3).getMeetings_activated(), stored.get(3).getDocs_activated()));
        assertEquals("Tostadores de café", stored.get(1).getDescription());
        assertEquals("Industrial robots", stored.get(2).getDescription());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletGridHasThreeColumns() throws Exception {
        openExhibitors();
        assertEquals(3, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
    }

    @Test
    public void errorAnswerShowsTheEmptyView() throws Exception {
        // Prepares the driver again after setUp with 99 in place of 7; with this value the test
        // expects the empty view and a grid with zero items.
        AppDriver.prepare(server.url(), 99);
        openExhibitors();
        assertEquals(View.VISIBLE, visibility(R.id.no_exhibitors));
        assertEquals(0, grid().getAdapter().getItemCount());
    }

    @Test
    public void offlineShowsTheStoredCopy() throws Exception {
        openExhibitors();
        server.stop();
        // The second screen must show the three rows that the first load stored. The wait covers
        // those rows arriving after the spinner is gone.
        openExhibitors();
        waitFor(() -> grid().getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("acme Robots", "Norte Café", "Zeta Labs"), names());
    }

    @Test
    public void offlineWithNothingStoredGoesBackToTheMenu() throws Exception {
        server.stop();
        openExhibitors();
        // Nothing was stored because the first load already ran offline, so the test expects a
        // dialog. Its positive button must bring back the main menu and leave no fragment in
        // main_container.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, visibility(R.id.no_exhibitors));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(View.VISIBLE, visibility(R.id.main_menu));
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.main_container));
    }

    @Test
    public void refreshAsksAgainAndKeepsTheCategory() throws Exception {
        openExhibitors();
        filter("Name", "Food");
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipeRefreshExhibitor);
        // Calling setRefreshing(true) does not invoke the listener, so the test reads the private
        // mListener by reflection and calls onRefresh itself, as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set first so that the wait below can end when the screen turns refreshing off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Checked as each background result waits: only the main thread changes the shown list.
        waitFor(() -> {
            // The assertion runs on every poll: the Food filter must keep the count at 2 from
            // start to finish, not only at the end.
            assertEquals(2, grid().getAdapter().getItemCount());
            return !refresh.isRefreshing();
        });
        // One request from the first load and one from the refresh; the filter itself makes no
        // request.
        assertEquals(2, server.requests.get());
        assertEquals(Arrays.asList("Norte Café", "Zeta Labs"), names());
        assertEquals(View.VISIBLE, visibility(R.id.layoutFilterExhibitor));
    }

    @Test
    public void filterByCategoryAndStandThenAll() throws Exception {
        openExhibitors();
        filter("Stand", "Food");
        // "11" is not category 1: only whole tokens of "2,1" and "1" match
        assertEquals(Arrays.asList("Zeta Labs", "Norte Café"), names());
        assertEquals(View.VISIBLE, visibility(R.id.layoutFilterExhibitor));
        // The filter row lists the chosen category as a single chip.
        assertEquals(Arrays.asList("Food"), AppDriver.texts(main.findViewById(R.id.listFilterExhibitor)));

        // Choosing All clears the category and hides the row but keeps the stand order.
        filter("Stand", "All");
        assertEquals(Arrays.asList("Zeta Labs", "Norte Café", "acme Robots"), names());
        assertEquals(View.GONE, visibility(R.id.layoutFilterExhibitor));
    }

    @Test
    public void closingTheFilterRowShowsAllInTheSameOrder() throws Exception {
        openExhibitors();
        filter("Stand", "Food");
        // Closing the row has the same effect as choosing All: three rows, still in stand order.
        main.findViewById(R.id.hideFilterExhibitor).performClick();
        assertEquals(Arrays.asList("Zeta Labs", "Norte Café", "acme Robots"), names());
        assertEquals(View.GONE, visibility(R.id.layoutFilterExhibitor));
    }

    @Test
    public void detailPagesThroughTheDisplayedListAndGridRereadsRoom() throws Exception {
        openExhibitors();
        filter("Stand", "All");
        // Child 1 in stand order is Norte Café. The detail list must open on position 1 and page
        // through the same order, so position 2 is acme Robots.
        grid().getChildAt(1).performClick();
        DetailExhibitor2Activity detail = started(main, DetailExhibitor2Activity.class);
        AppDriver.idle();
        RecyclerView pages = detail.findViewById(R.id.detail_exhibitor_recycler_view);
        LinearLayoutManager layout = (LinearLayoutManager) pages.getLayoutManager();
        assertEquals(Arrays.asList("Norte Café", "B12", "Coffee roasters", "https://norte.example",
                "hola@norte.example", "+34 600 000 001"), AppDriver.texts(layout.findViewByPosition(1)));
        pages.scrollToPosition(2);
        AppDriver.idle();
        assertEquals("acme Robots", AppDriver.texts(layout.findViewByPosition(2)).get(0));

        Exhibitor added = new Exhibitor();
        added.setId(5);
        added.setName("Beta Foods");
        added.setStand("B01");
        // Written straight to the database with no request made. After leaving the detail screen
        // the grid must reread it and show four rows, with Beta Foods at stand B01 placed before
        // Norte Café at B12.
        new ExhibitorDAOImplem().insert(added, EventDatabase.getInstance(main));
        shadowOf(detail).clickMenuItem(android.R.id.home);
        giveBack(main, detail);
        waitFor(() -> grid().getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Zeta Labs", "Beta Foods", "Norte Café", "acme Robots"), names());
    }
}
