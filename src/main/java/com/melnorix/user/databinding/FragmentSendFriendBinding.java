/*
 * Holds the views of a send-to-friend screen: a FixDragLayout root with two RecyclerViews for
 * friends and search results, each paired with its own SwipeRefreshLayout, plus a divider view.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

public final class FragmentSendFriendBinding implements ViewBinding {
    @NonNull
    public final RecyclerView friendsList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final FixDragLayout rootView;
    @NonNull
    public final RecyclerView listDefault;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshDefault;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final View loading;

    /**
     * The two RecyclerViews and the two SwipeRefreshLayouts have matching types, so a caller that
     * swaps friends and search arguments still compiles but binds the wrong lists.
     */
    public FragmentSendFriendBinding(@NonNull FixDragLayout rootView, @NonNull RecyclerView friendsList, @NonNull RecyclerView searchList, @NonNull View divider, @NonNull SwipeRefreshLayout friendsRefresh, @NonNull SwipeRefreshLayout searchRefresh) {
        this.rootView = rootView;
        this.friendsList = friendsList;
        this.listDefault = searchList;
        this.divider = divider;
        this.swipeRefresh = friendsRefresh;
        this.swipeRefreshDefault = searchRefresh;
        this.list = friendsList;
        this.loading = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
