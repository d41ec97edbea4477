package com.norralix.gruporic.sqlite;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norralix.gruporic.exhibitor.CatExhibitor;
import com.norralix.gruporic.exhibitor.CatExhibitorDAO;
import com.norralix.gruporic.exhibitor.Exhibitor;
import com.norralix.gruporic.exhibitor.ExhibitorDAO;

/**
 * The event's local copy. Main-thread queries are allowed because the exhibitors screen reads it
 * on the main thread when the request fails.
 */
@Database(entities = {Exhibitor.class, CatExhibitor.class}, version = 1, exportSchema = false)
public abstract class EventDatabase extends RoomDatabase {

    private static EventDatabase instance;

    public abstract ExhibitorDAO exhibitorDAO();

    public abstract CatExhibitorDAO catExhibitorDAO();

    public static synchronized EventDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), EventDatabase.class, "event_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
