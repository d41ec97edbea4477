package com.norralix.gruporic.exhibitor;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.norralix.gruporic.R;
import com.norralix.gruporic.api.PreferencesNorralix;
import com.norralix.gruporic.dao.DAOFactory;
import com.norralix.gruporic.sqlite.EventDatabase;
import com.norralix.gruporic.videos.VideoFilter;
import com.norralix.gruporic.videos.VideosFilterAdapter;

import java.util.ArrayList;

/**
 * Filter screen of the exhibitors. Reads "sort" (0 name, 1 stand) and "cat" (0 all, else a
 * category id). Apply returns RESULT_OK with "orderExhibitors", "cat" and, for a category,
 * "catSelected". Leaving through the up button returns RESULT_CANCELED.
 */
public class FilterExhibitorActivity extends AppCompatActivity {

    private int sort = 0;
    private int cat = 0;
    private ArrayList<CatExhibitor> catExhibitors;
    private VideosFilterAdapter sortAdapter;
    private VideosFilterAdapter catAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_exhibitor);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(PreferencesNorralix.getColor(this)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        sort = getIntent().getIntExtra("sort", 0);
        cat = getIntent().getIntExtra("cat", 0);

        setTitle(getResources().getString(R.string.filter));

        ArrayList<VideoFilter> sorts = new ArrayList<>();
        sorts.add(new VideoFilter(getString(R.string.filter_sort_name), 0));
        sorts.add(new VideoFilter(getString(R.string.filter_sort_stand), 1));
        sortAdapter = showFilters(R.id.filter_exhibitor_sort, sorts, new VideosFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoFilter filter) {
                sort = filter.getType();
                sortAdapter.setType(sort);
            }
        });
        sortAdapter.setType(sort);

        // "All" is type 0, and each stored category has its id as type.
        catExhibitors = new DAOFactory().createCatExhibitorDAOImplem().select(EventDatabase.getInstance(this));
        ArrayList<VideoFilter> categories = new ArrayList<>();
        categories.add(new VideoFilter(getString(R.string.filter_all), 0));
        for (CatExhibitor catExhibitor : catExhibitors) {
            categories.add(new VideoFilter(catExhibitor.getName(), catExhibitor.getId()));
        }
        catAdapter = showFilters(R.id.filter_exhibitor_cat, categories, new VideosFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoFilter filter) {
                cat = filter.getType();
                catAdapter.setType(cat);
            }
        });
        catAdapter.setType(cat);

        findViewById(R.id.filter_exhibitor_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("orderExhibitors", sort);
                intent.putExtra("cat", cat);
                for (CatExhibitor catExhibitor : catExhibitors) {
                    if (catExhibitor.getId() == cat) {
                        intent.putExtra("catSelected", catExhibitor);
                    }
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private VideosFilterAdapter showFilters(int recyclerId, ArrayList<VideoFilter> filters, VideosFilterAdapter.OnItemClickListener listener) {
        RecyclerView mRecyclerView = findViewById(recyclerId);
        VideosFilterAdapter mAdapter = new VideosFilterAdapter(this, filters, listener);
        mRecyclerView.setAdapter(mAdapter);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(layoutManager);
        return mAdapter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
