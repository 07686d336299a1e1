/*
 * Adapts the breakpoint DAO interface onto the Room-backed breakpoint database. Every method
 * except findByStatus fetches the database from BreakPointDatabaseProvider and delegates to its
 * breakPointDao. That means all reads and writes hit the same tables. The adapter keeps no state
 * of its own.
 */
package app.task3;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import breakpoint.BreakPointDao;
import breakpoint.BreakPointDatabaseProvider;
import breakpoint.BreakPointEntity;

public final class TaskCacheAdapter implements BreakPointDao {
    @Override
    public void deleteByUrl(String url) {
        // url is checked by Intrinsics.checkNotNullParameter before the query.
        Intrinsics.checkNotNullParameter(url, "url");
        BreakPointDatabaseProvider instance = BreakPointDatabaseProvider.instance;

        // The database is fetched on every call rather than cached in this adapter.
        BreakPointDatabaseProvider.getDatabase().breakPointDao().deleteByUrl(url);
    }

    @Override
    public BreakPointEntity findByUrl(String urlQuery) {
        Intrinsics.checkNotNullParameter(urlQuery, "urlQuery");
        BreakPointDatabaseProvider instance = BreakPointDatabaseProvider.instance;

        // Returns whatever the DAO returns for this URL.
        return BreakPointDatabaseProvider.getDatabase().breakPointDao().findByUrl(urlQuery);
    }

    /** findByUrl under the name the download jobs call. */
    public BreakPointEntity getEntity(String url) {
        return findByUrl(url);
    }

    /** deleteByUrl under the name the download center's delete calls. */
    public void remove(String url) {
        deleteByUrl(url);
    }

    @Override
    public List<BreakPointEntity> findByStatus(int status) { return null; }

    @Override
    public void update(BreakPointEntity taskInfo) {
        // taskInfo is checked before the update; insert, deleteAll, observeByUrl and getAll pass
        // their arguments through with no such check.
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        BreakPointDatabaseProvider instance = BreakPointDatabaseProvider.instance;

        BreakPointDatabaseProvider.getDatabase().breakPointDao().update(taskInfo);
    }

    @Override
    public void insert(BreakPointEntity breakPointEntity) {
        BreakPointDatabaseProvider instance = BreakPointDatabaseProvider.instance;

        BreakPointDatabaseProvider.getDatabase().breakPointDao().insert(breakPointEntity);
    }

    @Override
    public void deleteAll() {
        BreakPointDatabaseProvider instance = BreakPointDatabaseProvider.instance;

        BreakPointDatabaseProvider.getDatabase().breakPointDao().deleteAll();
    }

    @Override
    public LiveData<BreakPointEntity> observeByUrl(String url) {
        BreakPointDatabaseProvider instance = BreakPointDatabaseProvider.instance;

        // Returns the DAO's LiveData for this URL.
        return BreakPointDatabaseProvider.getDatabase().breakPointDao().observeByUrl(url);
    }

    @Override
    public List<BreakPointEntity> getAll() {
        BreakPointDatabaseProvider instance = BreakPointDatabaseProvider.instance;

        return BreakPointDatabaseProvider.getDatabase().breakPointDao().getAll();
    }
}
