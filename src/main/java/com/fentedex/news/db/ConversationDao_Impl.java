/*
 * The implementation of ConversationDao over the Conversation table (written by hand, as Room's
 * annotation processor does not run in this build). A conversation's latest message is stored in
 * the msg_ columns; a row whose msg_ columns are all NULL has no message.
 */
package com.fentedex.news.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.chat.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class ConversationDao_Impl implements ConversationDao {
    public static final String COLUMNS = "`conversationId`,`name`,`avatar`,`unreadCount`,`followStatus`,`msg_localId`,"
            + "`msg_messageId`,`msg_time`,`msg_content`,`msg_type`,`msg_status`,`msg_sendByMe`,`msg_from_userId`,"
            + "`msg_from_nickname`,`msg_from_avatar`,`msg_to_userId`,`msg_to_nickname`,`msg_to_avatar`";
    public static final String STRANGER_UNREAD = "select coalesce(sum(unreadCount),0) from Conversation where followStatus<>1 and conversationId<>'stranger'";

    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Conversation> __insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapter;

    public ConversationDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapter = new EntityInsertionAdapter<Conversation>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Conversation` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Conversation value) {
                bindConversation(stmt, value);
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<Conversation>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Conversation` SET `conversationId` = ?,`name` = ?,`avatar` = ?,`unreadCount` = ?,"
                        + "`followStatus` = ?,`msg_localId` = ?,`msg_messageId` = ?,`msg_time` = ?,`msg_content` = ?,"
                        + "`msg_type` = ?,`msg_status` = ?,`msg_sendByMe` = ?,`msg_from_userId` = ?,`msg_from_nickname` = ?,"
                        + "`msg_from_avatar` = ?,`msg_to_userId` = ?,`msg_to_nickname` = ?,`msg_to_avatar` = ? WHERE `conversationId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Conversation value) {
                bindConversation(stmt, value);
                bindString(stmt, 19, value.getConversationId());
            }
        };
    }

    public static void bindString(androidx.sqlite.db.SupportSQLiteProgram stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    public static void bindConversation(SupportSQLiteStatement stmt, Conversation value) {
        bindString(stmt, 1, value.getConversationId());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getAvatar());
        stmt.bindLong(4, value.getUnreadCount());
        stmt.bindLong(5, value.getFollowStatus());
        ChatMessage message = value.getMessage();
        if (message == null) {
            for (int i = 6; i <= 18; i++) {
                stmt.bindNull(i);
            }
            return;
        }
        stmt.bindLong(6, message.getLocalId());
        stmt.bindLong(7, message.getMessageId());
        stmt.bindLong(8, message.getTime());
        bindString(stmt, 9, message.getContent());
        stmt.bindLong(10, message.getType());
        stmt.bindLong(11, message.getStatus());
        stmt.bindLong(12, message.isSendByMe() ? 1 : 0);
        UserInfo from = message.getUserInfo();
        bindString(stmt, 13, from == null ? null : from.getUserId());
        bindString(stmt, 14, from == null ? null : from.getNickname());
        bindString(stmt, 15, from == null ? null : from.getAvatar());
        UserInfo to = message.getToUserInfo();
        bindString(stmt, 16, to == null ? null : to.getUserId());
        bindString(stmt, 17, to == null ? null : to.getNickname());
        bindString(stmt, 18, to == null ? null : to.getAvatar());
    }

    public static UserInfo readUser(Cursor cursor, String prefix) {
        int id = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "userId");
        int nickname = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "nickname");
        int avatar = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "avatar");
        if (cursor.isNull(id) && cursor.isNull(nickname) && cursor.isNull(avatar)) {
            return null;
        }
        return new UserInfo(cursor.getString(id), cursor.getString(nickname), cursor.getString(avatar));
    }

    /**
     * Reads the row the cursor stands on.
     */
    public static Conversation readConversation(Cursor cursor) {
        Conversation conversation = new Conversation();
        conversation.setConversationId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "conversationId")));
        conversation.setName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")));
        conversation.setAvatar(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "avatar")));
        conversation.setUnreadCount(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount")));
        conversation.setFollowStatus(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "followStatus")));
        int localId = CursorUtil.getColumnIndexOrThrow(cursor, "msg_localId");
        UserInfo from = readUser(cursor, "msg_from_");
        UserInfo to = readUser(cursor, "msg_to_");
        if (!cursor.isNull(localId) || from != null || to != null) {
            ChatMessage message = new ChatMessage();
            message.setLocalId(cursor.getLong(localId));
            message.setMessageId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "msg_messageId")));
            message.setTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "msg_time")));
            message.setContent(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "msg_content")));
            message.setType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "msg_type")));
            message.setStatus(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "msg_status")));
            message.setSendByMe(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "msg_sendByMe")) != 0);
            message.setUserInfo(from);
            message.setToUserInfo(to);
            conversation.setMessage(message);
        }
        return conversation;
    }

    public void execute(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
        SupportSQLiteStatement stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Integer) {
                stmt.bindLong(i + 1, (Integer) args[i]);
            } else {
                bindString(stmt, i + 1, (String) args[i]);
            }
        }
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(stmt);
        }
    }

    @Override
    public void insertConversation(Conversation conversation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(conversation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateConversation(Conversation conversation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapter.handle(conversation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Conversation getConversation(String conversationId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from Conversation where conversationId=?", 1);
        bindString(statement, 1, conversationId);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            return cursor.moveToFirst() ? readConversation(cursor) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void updateCount(String conversationId, int count) {
        execute("update Conversation set unreadCount=? where conversationId=?", count, conversationId);
    }

    @Override
    public void updateFollowStatus(String conversationId, int followStatus) {
        execute("update Conversation set followStatus=? where conversationId=?", followStatus, conversationId);
    }

    @Override
    public void delete(String conversationId) {
        execute("delete from Conversation where conversationId=?", conversationId);
    }

    @Override
    public void cleanUp() {
        execute("delete from Conversation");
    }

    public DataSource.Factory<Integer, Conversation> pagedQuery(String sql) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        return new DataSource.Factory<Integer, Conversation>() {
            @Override
            public DataSource<Integer, Conversation> create() {
                return new LimitOffsetDataSource<Conversation>(__db, statement, false, true, "Conversation") {
                    @Override
                    public List<Conversation> convertRows(Cursor cursor) {
                        List<Conversation> rows = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            rows.add(readConversation(cursor));
                        }
                        return rows;
                    }
                };
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, Conversation> getConversations() {
        return pagedQuery("select * from Conversation where followStatus=1 or conversationId='stranger' "
                + "order by conversationId='stranger' desc, msg_time desc");
    }

    @Override
    public DataSource.Factory<Integer, Conversation> getOtherConversations() {
        return pagedQuery("select * from Conversation where followStatus<>1 and conversationId<>'stranger' order by msg_time desc");
    }

    public LiveData<Integer> strangerUnreadLiveData() {
        return __db.getInvalidationTracker().createLiveData(new String[]{"Conversation"}, false, this::getStrangerUnreadCount);
    }

    @Override
    public LiveData<Integer> getUnreadTotal() {
        return strangerUnreadLiveData();
    }

    @Override
    public LiveData<Integer> getStrangerUnreadTotal() {
        return strangerUnreadLiveData();
    }

    @Override
    public int getStrangerUnreadCount() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(STRANGER_UNREAD, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
