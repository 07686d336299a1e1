/*
 * The Room database of the chats, in the file "chat_db": the messages (ChatMessage) and the
 * conversation list (Conversation). getInstance builds it once for the process.
 */
package com.fentedex.news.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.Conversation;

import app.chat.dao.ChatMessageDao;

@Database(entities = {ChatMessage.class, Conversation.class}, version = 1, exportSchema = false)
public abstract class ChatDatabase extends RoomDatabase {
    public static volatile ChatDatabase instance;

    public abstract ChatMessageDao chatMessageDao();

    public abstract ConversationDao conversationDao();

    public static ChatDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ChatDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ChatDatabase.class, "chat_db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
