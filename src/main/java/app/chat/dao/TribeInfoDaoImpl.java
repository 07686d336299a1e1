/*
 * Room implementation of TribeDao over the TribeInfo table that DBManager creates: each call runs
 * synchronously on the caller's thread, inside a transaction when it writes.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentedex.news.tribe.data.TribeInfo;

import java.util.ArrayList;
import java.util.List;

public final class TribeInfoDaoImpl implements TribeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TribeInfo> __insertionAdapterOfTribeInfo;

  public final EntityDeletionOrUpdateAdapter<TribeInfo> __deletionAdapterOfTribeInfo;

  public final EntityDeletionOrUpdateAdapter<TribeInfo> __updateAdapterOfTribeInfo;

  public TribeInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTribeInfo = new EntityInsertionAdapter<TribeInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TribeInfo` (`id`,`name`,`logo`,`background`,`description`,`role`,`members`,`posts`,`isJoined`,`lastUpdateTime`,`lastPost`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TribeInfo value) {
        bindTribe(stmt, value);
      }
    };
    this.__deletionAdapterOfTribeInfo = new EntityDeletionOrUpdateAdapter<TribeInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TribeInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TribeInfo value) {
        bindText(stmt, 1, value.id);
      }
    };
    this.__updateAdapterOfTribeInfo = new EntityDeletionOrUpdateAdapter<TribeInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TribeInfo` SET `id` = ?,`name` = ?,`logo` = ?,`background` = ?,`description` = ?,`role` = ?,`members` = ?,`posts` = ?,`isJoined` = ?,`lastUpdateTime` = ?,`lastPost` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TribeInfo value) {
        bindTribe(stmt, value);
        bindText(stmt, 12, value.id);
      }
    };
  }

  static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  static void bindTribe(SupportSQLiteStatement stmt, TribeInfo value) {
    bindText(stmt, 1, value.id);
    bindText(stmt, 2, value.name);
    bindText(stmt, 3, value.logo);
    bindText(stmt, 4, value.background);
    bindText(stmt, 5, value.description);
    stmt.bindLong(6, value.role);
    stmt.bindLong(7, value.members);
    stmt.bindLong(8, value.posts);
    stmt.bindLong(9, value.isJoined ? 1 : 0);
    stmt.bindLong(10, value.lastUpdateTime);
    stmt.bindLong(11, value.lastPost);
  }

  @Override
  public void insert(final TribeInfo tribeInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTribeInfo.insert(tribeInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TribeInfo tribeInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTribeInfo.handle(tribeInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TribeInfo tribeInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTribeInfo.handle(tribeInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TribeInfo> getAll() {
    return query(RoomSQLiteQuery.acquire("select * from TribeInfo", 0));
  }

  @Override
  public List<TribeInfo> queryTribes(final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TribeInfo order by lastUpdateTime desc limit ?", 1);
    _statement.bindLong(1, limit);
    return query(_statement);
  }

  @Override
  public TribeInfo findById(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TribeInfo where id = ?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    List<TribeInfo> result = query(_statement);
    return result.isEmpty() ? null : result.get(0);
  }

  private List<TribeInfo> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfPosts = CursorUtil.getColumnIndexOrThrow(_cursor, "posts");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoined");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfLastPost = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPost");
      final List<TribeInfo> _result = new ArrayList<TribeInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TribeInfo _item = new TribeInfo();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        _item.logo = _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo);
        _item.background = _cursor.isNull(_cursorIndexOfBackground) ? null : _cursor.getString(_cursorIndexOfBackground);
        _item.description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
        _item.role = _cursor.getInt(_cursorIndexOfRole);
        _item.members = _cursor.getInt(_cursorIndexOfMembers);
        _item.posts = _cursor.getInt(_cursorIndexOfPosts);
        _item.isJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.lastPost = _cursor.getInt(_cursorIndexOfLastPost);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
