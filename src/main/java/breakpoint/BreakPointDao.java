/*
 * Room queries over the BreakPointDataBase table of download breakpoints, keyed by url: insert,
 * read all, find by url or status, update, delete and observe a row.
 */
package breakpoint;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BreakPointDao {

    /**
     * REPLACE makes inserting an existing url overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BreakPointEntity breakPointEntity);

    @Query("select * from BreakPointDataBase")
    List<BreakPointEntity> getAll();

    /**
     * Returns null when no row has this url.
     */
    @Query("select * from BreakPointDataBase where url == :urlQuery")
    BreakPointEntity findByUrl(String urlQuery);

    @Query("select * from BreakPointDataBase where status == :status")
    List<BreakPointEntity> findByStatus(int status);

    @Query("DELETE from BreakPointDataBase where :url = BreakPointDataBase.url")
    void deleteByUrl(String url);

    @Query("DELETE from BreakPointDataBase")
    void deleteAll();

    @Update(entity = BreakPointEntity.class, onConflict = OnConflictStrategy.REPLACE)
    void update(BreakPointEntity breakPointEntity);

    /**
     * The LiveData is re-queried whenever the table changes, so observers see every progress
     * update for this url.
     */
    @Query("select * from BreakPointDataBase where :url = BreakPointDataBase.url")
    LiveData<BreakPointEntity> observeByUrl(String url);
}
