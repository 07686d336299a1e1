/*
 * Maps pages of rows from the paged conversation query into ChatMessage objects. For each
 * requested range, the superclass runs the query with a limit and offset and hands the resulting
 * cursor to convertRows. convertRows turns every row into a ChatMessage with optional sender and
 * recipient UserInfo. The table names passed in let the source be invalidated when those tables
 * change, so the paged list reloads after inserts, updates or deletes.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The row mapping must stay in step with ChatMessageDaoImpl's single-row reads and its insert
 * binding, since all three use the same 13 columns.
 */
public class ChatMessageDataSource extends LimitOffsetDataSource<ChatMessage> {

    /**
     * The arguments go straight to LimitOffsetDataSource. tables should name ChatMessage so that
     * writes to it invalidate the loaded pages.
     */
    public ChatMessageDataSource(Factory<Integer, ChatMessage> factory, RoomDatabase db, RoomSQLiteQuery sqLiteQuery,
                                 boolean inTransaction, boolean entityTable, String... tables) {
        super(db, sqLiteQuery, inTransaction, entityTable, tables);

    }

    @Override
    public List<ChatMessage> convertRows(Cursor cursor) {
        // Column positions are resolved once per page cursor rather than once per row, and each
        // lookup throws if the column is absent.
        final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfSendByMe = CursorUtil.getColumnIndexOrThrow(cursor, "sendByMe");
        final int _cursorIndexOfUserInfoUserId = CursorUtil.getColumnIndexOrThrow(cursor, "from_userId");
        final int _cursorIndexOfUserInfoNickname = CursorUtil.getColumnIndexOrThrow(cursor, "from_nickname");
        final int _cursorIndexOfUserInfoAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "from_avatar");
        final int _cursorIndexOfToUserInfoUserId = CursorUtil.getColumnIndexOrThrow(cursor, "to_userId");
        final int _cursorIndexOfToUserInfoNickname = CursorUtil.getColumnIndexOrThrow(cursor, "to_nickname");
        final int _cursorIndexOfToUserInfoAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "to_avatar");
        // Sized to the page's row count, so the list never has to grow while it fills.
        final List<ChatMessage> _resultList = new ArrayList<>(cursor.getCount());

        // The cursor starts before its first row, so moveToNext visits every row of the page in
        // query order and keeps the sort from getMessages.
        while (cursor.moveToNext()) {
            ChatMessage _item;
            final UserInfo _tmpUserInfo;
            // A sender UserInfo exists only if some from_ column is non-NULL. A row with all three
            // NULL gets a null sender, matching the single-row reads in ChatMessageDaoImpl.
            if (!(cursor.isNull(_cursorIndexOfUserInfoUserId) && cursor.isNull(_cursorIndexOfUserInfoNickname) && cursor.isNull(_cursorIndexOfUserInfoAvatar))) {
                _tmpUserInfo = new UserInfo();
                if (cursor.isNull(_cursorIndexOfUserInfoUserId)) {
                    _tmpUserInfo.setUserId(null);
                } else {
                    _tmpUserInfo.setUserId(cursor.getString(_cursorIndexOfUserInfoUserId));
                }
                if (cursor.isNull(_cursorIndexOfUserInfoNickname)) {
                    _tmpUserInfo.setNickname(null);
                } else {
                    _tmpUserInfo.setNickname(cursor.getString(_cursorIndexOfUserInfoNickname));
                }
                if (cursor.isNull(_cursorIndexOfUserInfoAvatar)) {
                    _tmpUserInfo.setAvatar(null);
                } else {
                    _tmpUserInfo.setAvatar(cursor.getString(_cursorIndexOfUserInfoAvatar));
                }
            } else {
                _tmpUserInfo = null;
            }
            final UserInfo _tmpToUserInfo;
            // The recipient's to_ columns follow the same rule.
            if (!(cursor.isNull(_cursorIndexOfToUserInfoUserId) && cursor.isNull(_cursorIndexOfToUserInfoNickname) && cursor.isNull(_cursorIndexOfToUserInfoAvatar))) {
                _tmpToUserInfo = new UserInfo();
                if (cursor.isNull(_cursorIndexOfToUserInfoUserId)) {
                    _tmpToUserInfo.setUserId(null);
                } else {
                    _tmpToUserInfo.setUserId(cursor.getString(_cursorIndexOfToUserInfoUserId));
                }
                if (cursor.isNull(_cursorIndexOfToUserInfoNickname)) {
                    _tmpToUserInfo.setNickname(null);
                } else {
                    _tmpToUserInfo.setNickname(cursor.getString(_cursorIndexOfToUserInfoNickname));
                }
                if (cursor.isNull(_cursorIndexOfToUserInfoAvatar)) {
                    _tmpToUserInfo.setAvatar(null);
                } else {
                    _tmpToUserInfo.setAvatar(cursor.getString(_cursorIndexOfToUserInfoAvatar));
                }
            } else {
                _tmpToUserInfo = null;
            }
            _item = new ChatMessage();
            final long _tmpLocalId;
            _tmpLocalId = cursor.getLong(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
            final long _tmpMessageId;
            _tmpMessageId = cursor.getLong(_cursorIndexOfMessageId);
            _item.setMessageId(_tmpMessageId);
            final long _tmpTime;
            _tmpTime = cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpContent;
            // NULL content is kept as null.
            if (cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
            } else {
                _tmpContent = cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final int _tmpType;
            _tmpType = cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpStatus;
            _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final boolean _tmpSendByMe;
            final int _tmp;
            _tmp = cursor.getInt(_cursorIndexOfSendByMe);
            // Any nonzero value reads as true, so a stored 1 marks an own message.
            _tmpSendByMe = _tmp != 0;
            _item.setSendByMe(_tmpSendByMe);
            _item.setUserInfo(_tmpUserInfo);
            _item.setToUserInfo(_tmpToUserInfo);
            _resultList.add(_item);
        }
        // Returned in cursor order; an empty page gives an empty list, never null.
        return _resultList;
    }
}
