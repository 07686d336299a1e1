/*
 * Shared click listeners of the news detail rows.
 */
package com.fentedex.news.football.activity;

import android.view.View;

import app.newsdetail.MenuClickListener;

public final class ClickListeners {
    /**
     * The "read original source" row: asks the detail page to show the original, as the regular
     * detail page's row does.
     */
    public static final View.OnClickListener READ_ORIGINAL_SOURCE = MenuClickListener.homeInstance;

    private ClickListeners() {
    }
}
