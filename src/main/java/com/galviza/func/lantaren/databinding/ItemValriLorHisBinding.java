/*
 * Binds a lucky pan history item: the player header, name, key, content, time and a divider.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;

public final class ItemValriLorHisBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EffectsHeaderView ehv;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View vLine;

    public ItemValriLorHisBinding(@NonNull ConstraintLayout root, @NonNull EffectsHeaderView ehv,
            @NonNull TextView tvContent, @NonNull TextView tvKey, @NonNull TextView tvName,
            @NonNull TextView tvTime, @NonNull View vLine) {
        this.root = root;
        this.ehv = ehv;
        this.tvContent = tvContent;
        this.tvKey = tvKey;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
