/*
 * The Room queries for the conversation list. A conversation is keyed by the other user's id and
 * holds that user's latest message; followStatus 1 marks a user the account follows, and chats
 * with everyone else are strangers, reached through one entrance row whose id is "stranger" and
 * whose unread count is theirs together.
 */
package com.fentedex.news.db;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fentedex.news.chat.data.Conversation;

@Dao
public interface ConversationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertConversation(Conversation conversation);

    @Update
    void updateConversation(Conversation conversation);

    @Query("select * from Conversation where conversationId=:conversationId")
    Conversation getConversation(String conversationId);

    @Query("update Conversation set unreadCount=:count where conversationId=:conversationId")
    void updateCount(String conversationId, int count);

    @Query("update Conversation set followStatus=:followStatus where conversationId=:conversationId")
    void updateFollowStatus(String conversationId, int followStatus);

    @Query("delete from Conversation where conversationId=:conversationId")
    void delete(String conversationId);

    /**
     * Empties the conversation list.
     */
    @Query("delete from Conversation")
    void cleanUp();

    /**
     * The followed users' conversations, newest first, below the stranger entrance.
     */
    @Query("select * from Conversation where followStatus=1 or conversationId='stranger' "
            + "order by conversationId='stranger' desc, msg_time desc")
    DataSource.Factory<Integer, Conversation> getConversations();

    /**
     * The strangers' conversations, newest first.
     */
    @Query("select * from Conversation where followStatus<>1 and conversationId<>'stranger' order by msg_time desc")
    DataSource.Factory<Integer, Conversation> getOtherConversations();

    /**
     * The strangers' unread messages together; while there are any, the list keeps the stranger
     * entrance.
     */
    @Query("select coalesce(sum(unreadCount),0) from Conversation where followStatus<>1 and conversationId<>'stranger'")
    LiveData<Integer> getUnreadTotal();

    @Query("select coalesce(sum(unreadCount),0) from Conversation where followStatus<>1 and conversationId<>'stranger'")
    LiveData<Integer> getStrangerUnreadTotal();

    @Query("select coalesce(sum(unreadCount),0) from Conversation where followStatus<>1 and conversationId<>'stranger'")
    int getStrangerUnreadCount();
}
