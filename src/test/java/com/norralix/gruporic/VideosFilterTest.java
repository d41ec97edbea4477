/*
 * Robolectric test of the videos sort screen launched from the main menu. Main passes the current
 * sort in the "sort" extra. Picking a chip returns RESULT_OK and changes the value sent on the
 * next launch, while leaving through home returns RESULT_CANCELED and keeps the value. Worked
 * example: the first launch sends 1 and chip 0 has the dark border; clicking chip 2 makes the next
 * launch send 3.
 */
package com.norralix.gruporic;

import static com.norralix.gruporic.AppDriver.giveBack;
import static com.norralix.gruporic.AppDriver.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.norralix.gruporic.videos.VideosFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideosFilterTest {

    /**
     * Reads the stroke colour of a chip's background through its Robolectric shadow; a background
     * that is not a GradientDrawable makes the cast throw.
     */
    private static int border(RecyclerView chips, int position) {
        GradientDrawable background = (GradientDrawable) chips.getChildAt(position).getBackground();
        return shadowOf(background).getStrokeColor();
    }

    @Test
    public void chosenSortGoesBackToTheMenuAndIsSentNextTime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_videos).performClick();
        VideosFilterActivity sort = started(main, VideosFilterActivity.class);
        assertEquals(1, sort.getIntent().getIntExtra("sort", 0));

        RecyclerView chips = sort.findViewById(R.id.video_sort_recycler_view);
        AppDriver.idle();
        assertEquals(Arrays.asList("Newest", "Oldest", "A–Z", "Z–A"), AppDriver.texts(chips));
        // The dark border marks the chip matching the sent value (1, position 0); the other chips
        // keep the light border.
        assertEquals(Color.parseColor("#333333"), border(chips, 0));
        assertEquals(Color.parseColor("#e8e7e7"), border(chips, 2));

        chips.getChildAt(2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        giveBack(main, sort);

        main.findViewById(R.id.main_videos).performClick();
        VideosFilterActivity again = started(main, VideosFilterActivity.class);
        assertEquals(3, again.getIntent().getIntExtra("sort", 0));
        // Home gives RESULT_CANCELED, and the launch below must still send 3.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        giveBack(main, again);

        main.findViewById(R.id.main_videos).performClick();
        assertEquals(3, started(main, VideosFilterActivity.class).getIntent().getIntExtra("sort", 0));
    }
}
