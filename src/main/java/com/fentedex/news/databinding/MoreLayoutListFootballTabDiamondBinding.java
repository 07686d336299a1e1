/*
 * Satisfies ViewBinding with a lone getRoot override, and declares no view fields or static bind
 * factory.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutListFootballTabDiamondBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
