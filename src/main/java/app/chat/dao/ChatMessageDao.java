/*
 * Declares the Room queries for one conversation's messages. A conversation with userId is every
 * row received from that user (from_userId matches, sendByMe not 1) plus every row sent to them
 * (to_userId matches, sendByMe 1). Inserts replace rows on conflict, and reads return either a
 * single row or a paged source.
 */
package app.chat.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fentedex.news.chat.data.ChatMessage;

import java.util.List;

@Dao
public interface ChatMessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ChatMessage> messages);

    // Unsent own messages (time 0) come first, then newest first
    @Query("select * from ChatMessage where (from_userId=:userId and sendByMe<>1) " +
            "or (to_userId=:userId and sendByMe=1) " +
            "order by (time=0 and sendByMe=1) desc,time desc,localId desc,messageId desc")
    DataSource.Factory<Integer, ChatMessage> getMessages(String userId);

    @Query("select * from ChatMessage where (from_userId=:userId and sendByMe<>1) or (to_userId=:userId and sendByMe=1) order by time desc limit 1")
    ChatMessage getLatestMessage(String userId);

    /**
     * Ties in time go to the higher messageId.
     */
    @Query("select * from ChatMessage where from_userId=:userId and sendByMe<>1 order by time desc,messageId desc limit 1")
    ChatMessage getLatestReceivedMessage(String userId);

    @Query("delete from ChatMessage  where (from_userId=:userId and sendByMe<>1) or (to_userId=:userId and sendByMe=1)")
    void deleteMessages(String userId);

    @Update
    void updateMessage(ChatMessage message);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertMessageAndGetId(ChatMessage message);

    /**
     * Affects every conversation, not just one: all rows with status 1 become status 2.
     */
    @Query("update ChatMessage set status=2 where status=1")
    void markPendingAsSent();
}
