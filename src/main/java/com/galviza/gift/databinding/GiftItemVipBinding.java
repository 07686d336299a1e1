/*
 * The smallest item binding: a ConstraintLayout root with one MarqueeTextView for the message and
 * one SvgaView. All three constructor arguments are stored unchanged.
 */
package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.MarqueeTextView;

public final class GiftItemVipBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MarqueeTextView messageText;

    @NonNull
    public final SvgaView svgaView;


    @NonNull

    public final SvgaView svga;


    @NonNull

    public final MarqueeTextView nameText;

    /**
     * The arguments come in the order root, message text, then SvgaView. Their types all differ,
     * so swapping any two of them is a compile error.
     */
    public GiftItemVipBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MarqueeTextView messageText, @NonNull SvgaView svgaView) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.svgaView = svgaView;

    
    this.svga = svgaView;

    
    this.nameText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
