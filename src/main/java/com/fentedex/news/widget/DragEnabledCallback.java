package com.fentedex.news.widget;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

public class DragEnabledCallback extends AppBarLayout.Behavior.DragCallback {

    public DragEnabledCallback(WhlBehavior behavior) {
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return true;
    }
}
