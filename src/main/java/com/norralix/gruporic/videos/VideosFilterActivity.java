/*
 * Shows four video sort options as wrapping chips, with the option from the incoming "sort" extra
 * highlighted. A tap returns that option's type in a "sort" extra with RESULT_OK and closes the
 * screen. The up button closes it without a result. The adapter draws the chips and reports taps
 * back here through a listener.
 */
package com.norralix.gruporic.videos;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.norralix.gruporic.R;
import com.norralix.gruporic.api.PreferencesNorralix;

import java.util.ArrayList;

public class VideosFilterActivity extends AppCompatActivity {

    /**
     * Replaced in onCreate by the incoming extra. The default 1 matches the first option's type
     * code.
     */
    private int sort = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_filter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(PreferencesNorralix.getColor(this)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A caller that sends no extra gets 1, so the first option is highlighted rather than
        // none.
        sort = getIntent().getIntExtra("sort",1);

        setTitle(getResources().getString(R.string.sort_filter));

        //FILTROS
        ArrayList<VideoFilter> filters = new ArrayList<>();
        // Codes 1 to 4 are both what the caller receives back and what the adapter compares
        // against the selection, so each must stay distinct.
        VideoFilter recentes = new VideoFilter(getString(R.string.video_sort_19),1);
        filters.add(recentes);

        VideoFilter antigos = new VideoFilter(getString(R.string.video_sort_91),2);
        filters.add(antigos);

        VideoFilter az = new VideoFilter(getString(R.string.video_sort_az),3);
        filters.add(az);

        VideoFilter za = new VideoFilter(getString(R.string.video_sort_za),4);
        filters.add(za);

        //POPULAR RECYCLER VIEW
        RecyclerView mRecyclerView = findViewById(R.id.video_sort_recycler_view);
        VideosFilterAdapter mAdapter = new VideosFilterAdapter(VideosFilterActivity.this, filters, new VideosFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoFilter filter) {
                Intent intent = new Intent();
                // The caller reads the chosen option's code from this same "sort" key.
                intent.putExtra("sort", filter.getType());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(VideosFilterActivity.this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(layoutManager);
        // Called after the adapter is attached. Its rebind redraws the matching chip with the dark
        // border, e.g. sort 2 highlights the second option.
        mAdapter.setType(sort);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no sort
            // extra, so the current order should be kept.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
