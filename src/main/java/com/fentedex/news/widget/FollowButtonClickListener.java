/*
 * Decides what a tap on a FollowButton does. Taps are ignored while the button is fully
 * transparent or its progress bar is showing. When login is required and there is no account or
 * the user is a tourist, the login flow is started instead. Otherwise the button's click listener
 * is told first, and then, if a follow callback exists, loading is shown and the callback receives
 * the button.
 */
package com.fentedex.news.widget;

import android.view.View;

import app.util9.AccountManagerHolder;

import com.fentedex.common.account.AccountHelper;

public class FollowButtonClickListener implements View.OnClickListener {

    public final FollowButton button;

    public final FollowButton.FollowListener callback;

    public final boolean requireLogin;

    public FollowButtonClickListener(FollowButton button, boolean login, FollowButton.FollowListener listener) {
        this.button = button;
        this.requireLogin = login;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        // 当前不显示认为不能点击
        if (button.getAlpha() == 0.0F) {
            return;
        }
        // 如果正在加载中自动屏蔽点击
        if (button.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // 需要登录但当前未登录或当前游客模式
        if (this.requireLogin && (AccountHelper.getInstance().getAccount() == null || AccountHelper.getInstance().isTourist)) {
            // The method returns after starting login, so neither the click listener nor the
            // follow callback runs for this tap.
            AccountHelper.getInstance().startLogin(AccountManagerHolder.getInstance().getTopActivity(), null, "followbtn", true);
            return;
        }
        // 尝试回调，如用户点击事件
        FollowButton.ClickListener clickListener = button.clickListener;
        // The click listener is told even when no follow callback is set.
        if (clickListener != null) {
            clickListener.onClick();
        }
        if (this.callback != null) {
            // Loading starts before onFollow is called, so the callback sees the button already in
            // its loading state.
            button.showLoading();
            this.callback.onFollow(button);
        }
    }
}
