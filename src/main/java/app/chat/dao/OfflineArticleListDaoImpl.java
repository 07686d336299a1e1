/*
 * Implements the article DAO on top of Room for the OfflineArticleList table, turning entity
 * objects into bound SQL statements and cursor rows back into entity objects. Inserts and updates
 * go through two adapters built once in the constructor, and the wipe goes through one shared
 * delete statement. Reads come in two forms: one-shot list queries that run on the calling thread,
 * and a Flowable that re-runs the same channel query whenever Room reports a change to the table.
 * Every write runs inside its own transaction on the shared RoomDatabase, so a failure partway
 * through leaves no partial change behind.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentedex.news.db.entity.OfflineArticleList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Stateless apart from the database and the statement holders below, so one instance can serve
 * every caller of the same RoomDatabase.
 */
public final class OfflineArticleListDaoImpl implements OfflineArticleDao {
  /**
   * Shared by every method and by the Flowable's callable; all transactions, queries and
   * invalidation tracking go through this one database object.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused for every insertAll call, so the INSERT text is compiled once and
   * rebound per entity.
   */
  public final EntityInsertionAdapter<OfflineArticleList> __insertionAdapterOfOfflineArticleList;

  /**
   * Reused by update; Room matches rows through the trailing WHERE parameter, which is bound from
   * the same entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<OfflineArticleList> __updateAdapterOfOfflineArticleList;

  /**
   * One compiled DELETE kept for the life of the DAO; callers must pair acquire with release, as
   * deleteAllItems does in its finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  /**
   * The adapters are created here but are not run, so building the DAO does no database work.
   */
  public OfflineArticleListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineArticleList = new EntityInsertionAdapter<OfflineArticleList>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a uniqueness constraint is skipped without an
        // exception, so inserting an article already stored keeps the old row unchanged. The
        // column order here fixes the parameter indices 1 to 13 used in bind below.
        return "INSERT OR IGNORE INTO `OfflineArticleList` (`id`,`articleId`,`channelName`,`body`,`channelId`,`articleTitle`,`originUrl`,`source`,`releaseTime`,`updateTime`,`headerLogoUrl`,`logoImgUrl`,`isRed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineArticleList value) {
        // Each nullable field binds SQL NULL when unset; a null id therefore leaves the key value
        // to the table's own definition rather than binding a number.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.articleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.articleId);
        }
        if (value.channelName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.channelName);
        }
        if (value.body == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.body);
        }
        if (value.channelId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.channelId);
        }
        if (value.articleTitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.articleTitle);
        }
        if (value.originUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.originUrl);
        }
        if (value.source == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.source);
        }
        if (value.releaseTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.releaseTime);
        }
        // Bound without a null check because updateTime is a primitive long and always has a
        // value, zero if never set.
        stmt.bindLong(10, value.updateTime);
        if (value.headerLogoUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.headerLogoUrl);
        }
        if (value.logoImgUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.logoImgUrl);
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        final int _tmp = value.isRed ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.__updateAdapterOfOfflineArticleList = new EntityDeletionOrUpdateAdapter<OfflineArticleList>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; the fourteenth
        // parameter is the WHERE key, distinct from the first, which rewrites id to the same
        // value.
        return "UPDATE OR ABORT `OfflineArticleList` SET `id` = ?,`articleId` = ?,`channelName` = ?,`body` = ?,`channelId` = ?,`articleTitle` = ?,`originUrl` = ?,`source` = ?,`releaseTime` = ?,`updateTime` = ?,`headerLogoUrl` = ?,`logoImgUrl` = ?,`isRed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineArticleList value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.articleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.articleId);
        }
        if (value.channelName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.channelName);
        }
        if (value.body == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.body);
        }
        if (value.channelId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.channelId);
        }
        if (value.articleTitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.articleTitle);
        }
        if (value.originUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.originUrl);
        }
        if (value.source == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.source);
        }
        if (value.releaseTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.releaseTime);
        }
        stmt.bindLong(10, value.updateTime);
        if (value.headerLogoUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.headerLogoUrl);
        }
        if (value.logoImgUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.logoImgUrl);
        }
        final int _tmp = value.isRed ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // If id is null the WHERE clause becomes id = NULL, which SQL never treats as true, so the
        // update silently touches no rows.
        if (value.id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and no parameters, so running it empties the whole table in one
        // statement.
        final String _query = "delete from offlinearticlelist";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<OfflineArticleList> offlineArticleList) {
    // Room's guard that throws if called while a suspending transaction is active on this
    // database, before any work is started.
    __db.assertNotSuspendingTransaction();
    // Wraps the whole list in one transaction, so either every non-conflicting row is written or,
    // on an exception, none are.
    __db.beginTransaction();
    try {
      // Runs the insert once per element in list order; an empty list commits an empty transaction
      // with no rows changed.
      __insertionAdapterOfOfflineArticleList.insert(offlineArticleList);
      // Only marks success; the commit actually happens in endTransaction, and skipping this line
      // would roll everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is always closed; after an exception
      // it rolls back because success was never marked.
      __db.endTransaction();
    }
  }

  @Override
  public List<OfflineArticleList> getByChannel(final String channelId) {
    // Sorting by id descending puts the highest id first, e.g. ids 3, 7, 5 come back as 7, 5, 3.
    final String _sql = "select * from offlinearticlelist where channelId = ? order by id desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null channelId binds NULL, and channelId = NULL never matches in SQL, so a null argument
    // yields an empty list rather than rows with a null channel.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread, so the caller must keep this off the main thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than assumed position, so the select star result can
      // list columns in any order; a missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfArticleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTitle");
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLogoUrl");
      final int _cursorIndexOfLogoImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImgUrl");
      final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRed");
      // Presized from the row count to avoid regrowing; zero matching rows gives an empty,
      // non-null list.
      final List<OfflineArticleList> _result = new ArrayList<OfflineArticleList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineArticleList _item;
        _item = new OfflineArticleList();
        // Each nullable column is checked first so a NULL becomes a Java null instead of a zero or
        // empty value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _item.articleId = null;
        } else {
          _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        }
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _item.channelName = null;
        } else {
          _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.body = null;
        } else {
          _item.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfArticleTitle)) {
          _item.articleTitle = null;
        } else {
          _item.articleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
        }
        if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
          _item.originUrl = null;
        } else {
          _item.originUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfReleaseTime)) {
          _item.releaseTime = null;
        } else {
          _item.releaseTime = _cursor.getString(_cursorIndexOfReleaseTime);
        }
        // Read without a null check because the target is a primitive long; the insert path always
        // writes a value for this column.
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfHeaderLogoUrl)) {
          _item.headerLogoUrl = null;
        } else {
          _item.headerLogoUrl = _cursor.getString(_cursorIndexOfHeaderLogoUrl);
        }
        if (_cursor.isNull(_cursorIndexOfLogoImgUrl)) {
          _item.logoImgUrl = null;
        } else {
          _item.logoImgUrl = _cursor.getString(_cursorIndexOfLogoImgUrl);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRed);
        // Turns the stored integer back into a flag: 0 gives false, any other value such as 1
        // gives true.
        _item.isRed = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen even if a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OfflineArticleList> getByArticleId(final String articleId) {
    // No ORDER BY, so when several rows share an articleId their order is whatever SQLite returns;
    // the method returns a list because the query does not assume articleId is unique.
    final String _sql = "select * from offlinearticlelist where articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    // Same guard as the other calls; the query and row mapping that follow match getByChannel
    // exactly, only the filter differs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfArticleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTitle");
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLogoUrl");
      final int _cursorIndexOfLogoImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImgUrl");
      final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRed");
      // An unknown articleId gives an empty list, so callers test for emptiness rather than null.
      final List<OfflineArticleList> _result = new ArrayList<OfflineArticleList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineArticleList _item;
        _item = new OfflineArticleList();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _item.articleId = null;
        } else {
          _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        }
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _item.channelName = null;
        } else {
          _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.body = null;
        } else {
          _item.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfArticleTitle)) {
          _item.articleTitle = null;
        } else {
          _item.articleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
        }
        if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
          _item.originUrl = null;
        } else {
          _item.originUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfReleaseTime)) {
          _item.releaseTime = null;
        } else {
          _item.releaseTime = _cursor.getString(_cursorIndexOfReleaseTime);
        }
        // Same primitive read as in getByChannel, since updateTime cannot hold null in the entity.
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfHeaderLogoUrl)) {
          _item.headerLogoUrl = null;
        } else {
          _item.headerLogoUrl = _cursor.getString(_cursorIndexOfHeaderLogoUrl);
        }
        if (_cursor.isNull(_cursorIndexOfLogoImgUrl)) {
          _item.logoImgUrl = null;
        } else {
          _item.logoImgUrl = _cursor.getString(_cursorIndexOfLogoImgUrl);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRed);
        // Same 0 or nonzero conversion as the other readers, keeping all three paths consistent
        // with how insert writes the flag.
        _item.isRed = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<OfflineArticleList>> observeByChannel(final String channelId) {
    // Same SQL and null handling as getByChannel, so a null channelId makes a stream that only
    // ever emits empty lists.
    final String _sql = "select * from offlinearticlelist where channelId = ? order by id desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Room watches the named table and re-runs the callable after each change to it, emitting a
    // fresh list; inserts, updates and deletes from this DAO all trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"offlinearticlelist"}, new Callable<List<OfflineArticleList>>() {
      @Override
      public List<OfflineArticleList> call() throws Exception {
        // The one statement bound above is reused on every re-run, so its argument is fixed for
        // the life of this Flowable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfArticleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTitle");
          final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLogoUrl");
          final int _cursorIndexOfLogoImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImgUrl");
          final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRed");
          // A new list is built on every run, so each emission is a separate snapshot and not a
          // shared list updated in place.
          final List<OfflineArticleList> _result = new ArrayList<OfflineArticleList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineArticleList _item;
            _item = new OfflineArticleList();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _item.articleId = null;
            } else {
              _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            if (_cursor.isNull(_cursorIndexOfChannelName)) {
              _item.channelName = null;
            } else {
              _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
            }
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _item.body = null;
            } else {
              _item.body = _cursor.getString(_cursorIndexOfBody);
            }
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _item.channelId = null;
            } else {
              _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            if (_cursor.isNull(_cursorIndexOfArticleTitle)) {
              _item.articleTitle = null;
            } else {
              _item.articleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
            }
            if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
              _item.originUrl = null;
            } else {
              _item.originUrl = _cursor.getString(_cursorIndexOfOriginUrl);
            }
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _item.source = null;
            } else {
              _item.source = _cursor.getString(_cursorIndexOfSource);
            }
            if (_cursor.isNull(_cursorIndexOfReleaseTime)) {
              _item.releaseTime = null;
            } else {
              _item.releaseTime = _cursor.getString(_cursorIndexOfReleaseTime);
            }
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            if (_cursor.isNull(_cursorIndexOfHeaderLogoUrl)) {
              _item.headerLogoUrl = null;
            } else {
              _item.headerLogoUrl = _cursor.getString(_cursorIndexOfHeaderLogoUrl);
            }
            if (_cursor.isNull(_cursorIndexOfLogoImgUrl)) {
              _item.logoImgUrl = null;
            } else {
              _item.logoImgUrl = _cursor.getString(_cursorIndexOfLogoImgUrl);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRed);
            _item.isRed = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay acquired because later
          // emissions query it again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement is released only when the callable is finalized, since no single
        // run marks the end of the stream's use of it.
        _statement.release();
      }
    });
  }

  @Override
  public int deleteAllItems() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally, so the shared statement
    // returns to the holder even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, e.g. 12 if the table held 12 articles, and 0 on an
      // already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not handed out again while this
      // transaction is still open.
      __preparedStmtOfDeleteAllItems.release(_stmt);
    }
  }

  @Override
  public void update(final OfflineArticleList offlineArticles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this one entity; the changed-row count it produces is dropped, so a
      // missing row is not reported to the caller.
      __updateAdapterOfOfflineArticleList.handle(offlineArticles);
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction; if handle threw, for example on a constraint violation, the
      // change is rolled back and the exception reaches the caller.
      __db.endTransaction();
    }
  }
}
