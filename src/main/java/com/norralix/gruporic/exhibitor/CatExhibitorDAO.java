package com.norralix.gruporic.exhibitor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CatExhibitorDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CatExhibitor catExhibitor);

    @Query("DELETE FROM CatExhibitor")
    void delete();

    @Query("SELECT * FROM CatExhibitor ORDER BY `order`")
    List<CatExhibitor> select();
}
