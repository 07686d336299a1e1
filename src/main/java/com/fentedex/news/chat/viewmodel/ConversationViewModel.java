/*
 * Builds the live data behind the conversation screens once per view model. It provides two paged
 * lists of conversations in pages of 50, one from getConversations and one from
 * getOtherConversations, plus the overall and stranger unread totals, all read through the chat
 * database's conversation DAO.
 */
package com.fentedex.news.chat.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.fentedex.common.BaseApp;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.db.ChatDatabase;

public class ConversationViewModel extends ViewModel {

    public final LiveData<PagedList<Conversation>> conversations;

    public final LiveData<PagedList<Conversation>> otherConversations;

    public final LiveData<Integer> unreadTotal;
    public final LiveData<Integer> strangerUnreadTotal;

    /**
     * All four values are built here once and never reassigned, so observers keep the same
     * LiveData instances for the view model's whole life.
     */
    public ConversationViewModel() {

        LivePagedListBuilder<Integer, Conversation> listBuilder = new LivePagedListBuilder<>(ChatDatabase.getInstance(BaseApp.getAppContext())
                .conversationDao().getConversations(), 50);
        conversations = listBuilder.build();
        LivePagedListBuilder<Integer, Conversation> otherListBuilder = new LivePagedListBuilder<>(ChatDatabase.getInstance(BaseApp.getAppContext())
                .conversationDao().getOtherConversations(), 50);
        otherConversations = otherListBuilder.build();
        unreadTotal = ChatDatabase.getInstance(BaseApp.getAppContext()).conversationDao().getUnreadTotal();
        strangerUnreadTotal = ChatDatabase.getInstance(BaseApp.getAppContext()).conversationDao().getStrangerUnreadTotal();

    }

}
