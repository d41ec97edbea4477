package com.norralix.gruporic.exhibitor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ExhibitorDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Exhibitor exhibitor);

    @Query("DELETE FROM Exhibitor")
    void delete();

    @Query("SELECT * FROM Exhibitor")
    List<Exhibitor> select();
}
