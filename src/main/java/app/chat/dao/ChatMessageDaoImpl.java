/*
 * Implements ChatMessageDao over a RoomDatabase by binding SQL parameters by hand and mapping
 * cursor rows to ChatMessage objects. The constructor builds four reusable pieces from the one
 * database: an insert adapter, an update adapter keyed on localId, and two shared statements, one
 * for the bulk status change and one for deleting a conversation. Each write runs in its own
 * transaction, which commits only if no exception escapes. Single-row reads open a cursor, map at
 * most the first row, and always close the cursor and release the pooled query. The paged read
 * hands its bound query to ChatMessageDataSource, which maps the rows of each page.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.UserInfo;
import com.fentedex.news.data.StatementBinder;

import java.util.List;

/**
 * Every column list here assumes the same 13-column ChatMessage layout: positions 1–7 are message
 * fields, 8–10 are the sender UserInfo (from_ columns) and 11–13 are the recipient UserInfo (to_
 * columns).
 */
@SuppressWarnings("unchecked")
public final class ChatMessageDaoImpl implements ChatMessageDao {
	/**
	 * Shared by every adapter and statement below, so all reads, writes and transactions go to
	 * this one database.
	 */
	public final RoomDatabase __db;

	/**
	 * Used by both insert and insertMessageAndGetId, so both follow the REPLACE rule and the
	 * localId-zero rule in its SQL.
	 */
	public final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

	/**
	 * Used only by updateMessage, which matches rows by localId alone.
	 */
	public final EntityDeletionOrUpdateAdapter<ChatMessage> __updateAdapterOfChatMessage;

	/**
	 * Compiled once and reused, so each use must pair acquire with release; the methods below
	 * release in finally blocks.
	 */
	public final SharedSQLiteStatement __preparedStmtOfMarkPendingAsSent;

	public final SharedSQLiteStatement __preparedStmtOfDeleteMessages;

	public ChatMessageDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
			@Override
			public String createQuery() {
				// nullif(?, 0) stores a localId of 0 as NULL rather than 0. When localId is the
				// integer row key, SQLite then picks a fresh key, which is how a new message gets
				// its id. OR REPLACE deletes any row that clashes on a key or unique column and
				// writes this one in its place.
				return "INSERT OR REPLACE INTO `ChatMessage` (`localId`,`messageId`,`time`,`content`,`type`,`status`,`sendByMe`,`from_userId`,`from_nickname`,`from_avatar`,`to_userId`,`to_nickname`,`to_avatar`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
				// Positions follow the column list above one to one. A new column must be added to
				// the SQL and bound at the matching index, or values shift into the wrong columns.
				stmt.bindLong(1, value.getLocalId());
				stmt.bindLong(2, value.getMessageId());
				stmt.bindLong(3, value.getTime());
				if (value.getContent() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getContent());
				}
				stmt.bindLong(5, value.getType());
				stmt.bindLong(6, value.getStatus());
				final int _tmp;
				// Stored as 1 or 0. The DAO queries compare sendByMe with 1, so own messages must
				// keep the value 1.
				_tmp = value.isSendByMe() ? 1 : 0;
				stmt.bindLong(7, _tmp);
				// Sender fields are flattened into the from_ columns. A null UserInfo passes
				// positions 8–10 to StatementBinder.bindNulls instead of binding each field. When
				// read back, a row whose three from_ columns are all NULL yields a null UserInfo.
				final UserInfo _tmpUserInfo = value.getUserInfo();
				if (_tmpUserInfo != null) {
					if (_tmpUserInfo.getUserId() == null) {
						stmt.bindNull(8);
					} else {
						stmt.bindString(8, _tmpUserInfo.getUserId());
					}
					if (_tmpUserInfo.getNickname() == null) {
						stmt.bindNull(9);
					} else {
						stmt.bindString(9, _tmpUserInfo.getNickname());
					}
					if (_tmpUserInfo.getAvatar() == null) {
						stmt.bindNull(10);
					} else {
						stmt.bindString(10, _tmpUserInfo.getAvatar());
					}
				} else {
					StatementBinder.bindNulls(stmt,8,9,10);
				}
				// The recipient is flattened the same way into to_ columns 11–13. getMessages and
				// deleteMessages find own sent messages through to_userId.
				final UserInfo _tmpToUserInfo = value.getToUserInfo();
				if (_tmpToUserInfo != null) {
					if (_tmpToUserInfo.getUserId() == null) {
						stmt.bindNull(11);
					} else {
						stmt.bindString(11, _tmpToUserInfo.getUserId());
					}
					if (_tmpToUserInfo.getNickname() == null) {
						stmt.bindNull(12);
					} else {
						stmt.bindString(12, _tmpToUserInfo.getNickname());
					}
					if (_tmpToUserInfo.getAvatar() == null) {
						stmt.bindNull(13);
					} else {
						stmt.bindString(13, _tmpToUserInfo.getAvatar());
					}
				} else {
					StatementBinder.bindNulls(stmt,11,12,13);
				}
			}
		};
		this.__updateAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
			@Override
			public String createQuery() {
				// OR ABORT makes a constraint failure abort this statement and throw. All 13
				// columns are overwritten, including localId itself at position 1.
				return "UPDATE OR ABORT `ChatMessage` SET `localId` = ?,`messageId` = ?,`time` = ?,`content` = ?,`type` = ?,`status` = ?,`sendByMe` = ?,`from_userId` = ?,`from_nickname` = ?,`from_avatar` = ?,`to_userId` = ?,`to_nickname` = ?,`to_avatar` = ? WHERE `localId` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
				stmt.bindLong(1, value.getLocalId());
				stmt.bindLong(2, value.getMessageId());
				stmt.bindLong(3, value.getTime());
				if (value.getContent() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getContent());
				}
				stmt.bindLong(5, value.getType());
				stmt.bindLong(6, value.getStatus());
				final int _tmp;
				_tmp = value.isSendByMe() ? 1 : 0;
				stmt.bindLong(7, _tmp);
				final UserInfo _tmpUserInfo = value.getUserInfo();
				if (_tmpUserInfo != null) {
					if (_tmpUserInfo.getUserId() == null) {
						stmt.bindNull(8);
					} else {
						stmt.bindString(8, _tmpUserInfo.getUserId());
					}
					if (_tmpUserInfo.getNickname() == null) {
						stmt.bindNull(9);
					} else {
						stmt.bindString(9, _tmpUserInfo.getNickname());
					}
					if (_tmpUserInfo.getAvatar() == null) {
						stmt.bindNull(10);
					} else {
						stmt.bindString(10, _tmpUserInfo.getAvatar());
					}
				} else {
					StatementBinder.bindNulls(stmt,8,9,10);
				}
				final UserInfo _tmpToUserInfo = value.getToUserInfo();
				if (_tmpToUserInfo != null) {
					if (_tmpToUserInfo.getUserId() == null) {
						stmt.bindNull(11);
					} else {
						stmt.bindString(11, _tmpToUserInfo.getUserId());
					}
					if (_tmpToUserInfo.getNickname() == null) {
						stmt.bindNull(12);
					} else {
						stmt.bindString(12, _tmpToUserInfo.getNickname());
					}
					if (_tmpToUserInfo.getAvatar() == null) {
						stmt.bindNull(13);
					} else {
						stmt.bindString(13, _tmpToUserInfo.getAvatar());
					}
				} else {
					StatementBinder.bindNulls(stmt,11,12,13);
				}
				// Position 14 is the WHERE key, so the row is found by the message's current
				// localId. An object whose localId matches no row, for example 0 before insertion,
				// updates nothing and raises no error.
				stmt.bindLong(14, value.getLocalId());
			}
		};
		this.__preparedStmtOfMarkPendingAsSent = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Fixed SQL with no parameters, so the acquired statement needs no binding before
				// it runs.
				final String _query = "update ChatMessage set status=2 where status=1";
				return _query;
			}
		};
		this.__preparedStmtOfDeleteMessages = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Both placeholders take the same userId: the first matches received messages and
				// the second matches sent ones.
				final String _query = "delete from ChatMessage  where (from_userId=? and sendByMe<>1) or (to_userId=? and sendByMe=1)";
				return _query;
			}
		};
	}

	@Override
	public void insert(List<ChatMessage> messages) {
		// Room check that this blocking call is not made from inside a suspending transaction.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		// The whole list goes in one transaction. If any row fails, setTransactionSuccessful is
		// skipped and endTransaction rolls back every row of the batch.
		try {
			__insertionAdapterOfChatMessage.insert(messages);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public DataSource.Factory<Integer, ChatMessage> getMessages(String userId) {
		// Ties on time fall back to localId, then messageId. For example, two rows at time 500
		// with localIds 7 and 8 come out 8 first, then 7.
		final String _sql = "select * from ChatMessage where (from_userId=? and sendByMe<>1) or (to_userId=? and sendByMe=1) order by (time=0 and sendByMe=1) desc,time desc,localId desc,messageId desc";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		// A null userId binds NULL, and NULL never equals a column value in SQL, so the query then
		// matches no rows. The same holds for the other userId methods.
		if (userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}
		// The same userId fills the second placeholder, which covers the sent-to side of the
		// conversation.
		_argIndex = 2;
		if (userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}
		// The single bound query is shared by every DataSource this factory creates. Each page
		// load runs it over the requested range, and changes to table ChatMessage invalidate the
		// source so the list reloads.
		return new DataSource.Factory<Integer, ChatMessage>() {
			@Override
			public DataSource create() {
				return new ChatMessageDataSource(this, __db, _statement, false, true, "ChatMessage");
			}
		};
	}

	@Override
	public ChatMessage getLatestMessage(String userId) {
		// Ordered by time only. An unsent own message with time 0 therefore sorts below any
		// message with a positive time, and rows that share the newest time come back in no set
		// order.
		final String _sql = "select * from ChatMessage where (from_userId=? and sendByMe<>1) or (to_userId=? and sendByMe=1) order by time desc limit 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		if (userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}
		_argIndex = 2;
		if (userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}
		__db.assertNotSuspendingTransaction();
		// No copy of the cursor and no cancellation signal: the cursor is read in place and closed
		// in the finally block.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Indexes are looked up by name and throw if a column is missing, so the table must
			// keep all 13 names.
			final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
			final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
			final int _cursorIndexOfSendByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "sendByMe");
			final int _cursorIndexOfUserInfoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_userId");
			final int _cursorIndexOfUserInfoNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "from_nickname");
			final int _cursorIndexOfUserInfoAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_avatar");
			final int _cursorIndexOfToUserInfoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_userId");
			final int _cursorIndexOfToUserInfoNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "to_nickname");
			final int _cursorIndexOfToUserInfoAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_avatar");
			final ChatMessage _result;
			// An empty result leaves moveToFirst false, and the method returns null.
			if (_cursor.moveToFirst()) {
				final UserInfo _tmpUserInfo;
				// A UserInfo is built only if at least one from_ column is non-NULL; otherwise the
				// message gets a null sender.
				if (!(_cursor.isNull(_cursorIndexOfUserInfoUserId) && _cursor.isNull(_cursorIndexOfUserInfoNickname) && _cursor.isNull(_cursorIndexOfUserInfoAvatar))) {
					_tmpUserInfo = new UserInfo();
					if (_cursor.isNull(_cursorIndexOfUserInfoUserId)) {
						_tmpUserInfo.setUserId(null);
					} else {
						_tmpUserInfo.setUserId(_cursor.getString(_cursorIndexOfUserInfoUserId));
					}
					if (_cursor.isNull(_cursorIndexOfUserInfoNickname)) {
						_tmpUserInfo.setNickname(null);
					} else {
						_tmpUserInfo.setNickname(_cursor.getString(_cursorIndexOfUserInfoNickname));
					}
					if (_cursor.isNull(_cursorIndexOfUserInfoAvatar)) {
						_tmpUserInfo.setAvatar(null);
					} else {
						_tmpUserInfo.setAvatar(_cursor.getString(_cursorIndexOfUserInfoAvatar));
					}
				} else {
					_tmpUserInfo = null;
				}
				final UserInfo _tmpToUserInfo;
				// The recipient follows the same rule: if all three to_ columns are NULL,
				// toUserInfo is null.
				if (!(_cursor.isNull(_cursorIndexOfToUserInfoUserId) && _cursor.isNull(_cursorIndexOfToUserInfoNickname) && _cursor.isNull(_cursorIndexOfToUserInfoAvatar))) {
					_tmpToUserInfo = new UserInfo();
					if (_cursor.isNull(_cursorIndexOfToUserInfoUserId)) {
						_tmpToUserInfo.setUserId(null);
					} else {
						_tmpToUserInfo.setUserId(_cursor.getString(_cursorIndexOfToUserInfoUserId));
					}
					if (_cursor.isNull(_cursorIndexOfToUserInfoNickname)) {
						_tmpToUserInfo.setNickname(null);
					} else {
						_tmpToUserInfo.setNickname(_cursor.getString(_cursorIndexOfToUserInfoNickname));
					}
					if (_cursor.isNull(_cursorIndexOfToUserInfoAvatar)) {
						_tmpToUserInfo.setAvatar(null);
					} else {
						_tmpToUserInfo.setAvatar(_cursor.getString(_cursorIndexOfToUserInfoAvatar));
					}
				} else {
					_tmpToUserInfo = null;
				}
				_result = new ChatMessage();
				final long _tmpLocalId;
				_tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
				_result.setLocalId(_tmpLocalId);
				final long _tmpMessageId;
				_tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
				_result.setMessageId(_tmpMessageId);
				final long _tmpTime;
				_tmpTime = _cursor.getLong(_cursorIndexOfTime);
				_result.setTime(_tmpTime);
				final String _tmpContent;
				if (_cursor.isNull(_cursorIndexOfContent)) {
					_tmpContent = null;
				} else {
					_tmpContent = _cursor.getString(_cursorIndexOfContent);
				}
				_result.setContent(_tmpContent);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_result.setType(_tmpType);
				final int _tmpStatus;
				_tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
				_result.setStatus(_tmpStatus);
				final boolean _tmpSendByMe;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfSendByMe);
				// Any nonzero value reads as true.
				_tmpSendByMe = _tmp != 0;
				_result.setSendByMe(_tmpSendByMe);
				_result.setUserInfo(_tmpUserInfo);
				_result.setToUserInfo(_tmpToUserInfo);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// Runs on success and on exception, freeing the cursor's resources and returning the
			// pooled query for reuse.
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public ChatMessage getLatestReceivedMessage(String userId) {
		final String _sql = "select * from ChatMessage where from_userId=? and sendByMe<>1 order by time desc,messageId desc limit 1";
		// The mapping below matches getLatestMessage; only the query differs, and it takes a
		// single userId.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
			final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
			final int _cursorIndexOfSendByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "sendByMe");
			final int _cursorIndexOfUserInfoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_userId");
			final int _cursorIndexOfUserInfoNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "from_nickname");
			final int _cursorIndexOfUserInfoAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_avatar");
			final int _cursorIndexOfToUserInfoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_userId");
			final int _cursorIndexOfToUserInfoNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "to_nickname");
			final int _cursorIndexOfToUserInfoAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_avatar");
			final ChatMessage _result;
			if (_cursor.moveToFirst()) {
				final UserInfo _tmpUserInfo;
				if (!(_cursor.isNull(_cursorIndexOfUserInfoUserId) && _cursor.isNull(_cursorIndexOfUserInfoNickname) && _cursor.isNull(_cursorIndexOfUserInfoAvatar))) {
					_tmpUserInfo = new UserInfo();
					if (_cursor.isNull(_cursorIndexOfUserInfoUserId)) {
						_tmpUserInfo.setUserId(null);
					} else {
						_tmpUserInfo.setUserId(_cursor.getString(_cursorIndexOfUserInfoUserId));
					}
					if (_cursor.isNull(_cursorIndexOfUserInfoNickname)) {
						_tmpUserInfo.setNickname(null);
					} else {
						_tmpUserInfo.setNickname(_cursor.getString(_cursorIndexOfUserInfoNickname));
					}
					if (_cursor.isNull(_cursorIndexOfUserInfoAvatar)) {
						_tmpUserInfo.setAvatar(null);
					} else {
						_tmpUserInfo.setAvatar(_cursor.getString(_cursorIndexOfUserInfoAvatar));
					}
				} else {
					_tmpUserInfo = null;
				}
				final UserInfo _tmpToUserInfo;
				if (!(_cursor.isNull(_cursorIndexOfToUserInfoUserId) && _cursor.isNull(_cursorIndexOfToUserInfoNickname) && _cursor.isNull(_cursorIndexOfToUserInfoAvatar))) {
					_tmpToUserInfo = new UserInfo();
					if (_cursor.isNull(_cursorIndexOfToUserInfoUserId)) {
						_tmpToUserInfo.setUserId(null);
					} else {
						_tmpToUserInfo.setUserId(_cursor.getString(_cursorIndexOfToUserInfoUserId));
					}
					if (_cursor.isNull(_cursorIndexOfToUserInfoNickname)) {
						_tmpToUserInfo.setNickname(null);
					} else {
						_tmpToUserInfo.setNickname(_cursor.getString(_cursorIndexOfToUserInfoNickname));
					}
					if (_cursor.isNull(_cursorIndexOfToUserInfoAvatar)) {
						_tmpToUserInfo.setAvatar(null);
					} else {
						_tmpToUserInfo.setAvatar(_cursor.getString(_cursorIndexOfToUserInfoAvatar));
					}
				} else {
					_tmpToUserInfo = null;
				}
				_result = new ChatMessage();
				final long _tmpLocalId;
				_tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
				_result.setLocalId(_tmpLocalId);
				final long _tmpMessageId;
				_tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
				_result.setMessageId(_tmpMessageId);
				final long _tmpTime;
				_tmpTime = _cursor.getLong(_cursorIndexOfTime);
				_result.setTime(_tmpTime);
				final String _tmpContent;
				if (_cursor.isNull(_cursorIndexOfContent)) {
					_tmpContent = null;
				} else {
					_tmpContent = _cursor.getString(_cursorIndexOfContent);
				}
				_result.setContent(_tmpContent);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_result.setType(_tmpType);
				final int _tmpStatus;
				_tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
				_result.setStatus(_tmpStatus);
				final boolean _tmpSendByMe;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfSendByMe);
				_tmpSendByMe = _tmp != 0;
				_result.setSendByMe(_tmpSendByMe);
				_result.setUserInfo(_tmpUserInfo);
				_result.setToUserInfo(_tmpToUserInfo);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public void deleteMessages(String userId) {
		__db.assertNotSuspendingTransaction();
		// The shared compiled statement is bound fresh on each call and released in finally, after
		// the transaction ends.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessages.acquire();
		int _argIndex = 1;
		if (userId == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, userId);
		}
		_argIndex = 2;
		if (userId == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, userId);
		}
		__db.beginTransaction();
		try {
			// Removes both directions of the conversation in one statement, so a half-deleted
			// conversation is never committed.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteMessages.release(_stmt);
		}
	}

	@Override
	public void updateMessage(ChatMessage message) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// handle runs the update bound with this message's fields; see the key rule at
			// position 14 of the update binding.
			__updateAdapterOfChatMessage.handle(message);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public long insertMessageAndGetId(ChatMessage message) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// Returns the row id SQLite reports for the insert. For a message inserted with
			// localId 0, this is the key the database just assigned, and updateMessage can find
			// the row only through that key.
			long _result = __insertionAdapterOfChatMessage.insertAndReturnId(message);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void markPendingAsSent() {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPendingAsSent.acquire();
		__db.beginTransaction();
		try {
			// A single UPDATE runs in its own transaction; when no rows are pending it changes
			// nothing.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfMarkPendingAsSent.release(_stmt);
		}
	}
}
