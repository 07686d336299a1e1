/*
 * Room access to the offline article lists that the offline screen downloads, by channel or by
 * article; OfflineArticleListDaoImpl is its generated implementation.
 */
package app.chat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fentedex.news.db.entity.OfflineArticleList;

import java.util.List;

import io.reactivex.Flowable;

@Dao
public interface OfflineArticleDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<OfflineArticleList> offlineArticleList);

    @Query("select * from offlinearticlelist where channelId = :channelId order by id desc ")
    List<OfflineArticleList> getByChannel(String channelId);

    @Query("select * from offlinearticlelist where articleId = :articleId")
    List<OfflineArticleList> getByArticleId(String articleId);

    @Query("select * from offlinearticlelist where channelId = :channelId order by id desc ")
    Flowable<List<OfflineArticleList>> observeByChannel(String channelId);

    @Query("delete from offlinearticlelist")
    int deleteAllItems();

    @Update
    void update(OfflineArticleList offlineArticles);
}
