/*
 * Room access to the tribes the user has joined, kept locally so that the tribe tab can show them
 * before the server answers; TribeInfoDaoImpl is its implementation.
 */
package app.chat.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fentedex.news.tribe.data.TribeInfo;

import java.util.List;

@Dao
public interface TribeDao {

    @Query("select * from TribeInfo")
    List<TribeInfo> getAll();

    /** The most recently updated tribes first, at most limit of them. */
    @Query("select * from TribeInfo order by lastUpdateTime desc limit :limit")
    List<TribeInfo> queryTribes(int limit);

    @Query("select * from TribeInfo where id = :id")
    TribeInfo findById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TribeInfo tribeInfo);

    @Update
    void update(TribeInfo tribeInfo);

    @Delete
    void delete(TribeInfo tribeInfo);
}
