package com.norralix.gruporic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norralix.gruporic.exhibitor2.MapExhibitor2Fragment;
import com.norralix.gruporic.interfaces.MenuHomeClicked;
import com.norralix.gruporic.videos.VideosFilterActivity;

/**
 * The main menu: opens the exhibitors in this screen's container, or the video sort screen with
 * the sort it last got back.
 */
public class MainActivity extends AppCompatActivity implements MenuHomeClicked {

    private static final int REQUEST_VIDEO_SORT = 1;

    private int sortVideos = 1;
    private View mainMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mainMenu = findViewById(R.id.main_menu);

        findViewById(R.id.main_exhibitors).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMenu.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container, new MapExhibitor2Fragment())
                        .commit();
            }
        });

        findViewById(R.id.main_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, VideosFilterActivity.class);
                intent.putExtra("sort", sortVideos);
                startActivityForResult(intent, REQUEST_VIDEO_SORT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO_SORT && resultCode == RESULT_OK) {
            sortVideos = data.getIntExtra("sort", sortVideos);
        }
    }

    @Override
    public void clickMenuMain() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        mainMenu.setVisibility(View.VISIBLE);
    }
}
