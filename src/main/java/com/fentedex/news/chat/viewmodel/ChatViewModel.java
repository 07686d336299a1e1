/*
 * Exposes the messages of one conversation as paged LiveData, read from the chat database in pages
 * of 50. The Factory carries the conversation id into the constructor, because the default
 * provider can only build view models that take no arguments.
 */
package com.fentedex.news.chat.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.fentedex.common.BaseApp;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.db.ChatDatabase;

public class ChatViewModel extends ViewModel {

    public LiveData<PagedList<ChatMessage>> messages;

    public ChatViewModel(String conversationId) {
        LivePagedListBuilder<Integer, ChatMessage> listBuilder = new LivePagedListBuilder<>(ChatDatabase.getInstance(BaseApp.getAppContext())
                .chatMessageDao()
                .getMessages(conversationId), 50);
        messages = listBuilder.build();
    }

    public static class Factory implements ViewModelProvider.Factory {

        public String chatId;

        public Factory(String targetId) {
            this.chatId = targetId;
        }

        /**
         * Ignores modelClass and always builds a ChatViewModel, so callers must request
         * ChatViewModel.class.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ChatViewModel(chatId);
        }
    }
}
