/*
 * Has the same views as the gift row binding plus a divider, which is stored directly after the
 * root. The constructor takes messageCountText but does not keep it. The eight stored fields are
 * the only views reachable without looking them up through rootLayout.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;

public final class GiftItemTopGiftBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed only as View. A cast is needed to use anything beyond the base View methods.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MarqueeTextView nameText;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final LinearLayout infoContainer;

    /**
     * The only NumTextView kept. The messageCountText passed to the constructor is not stored.
     */
    @NonNull
    public final NumTextView countText;

    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final MarqueeTextView messageText;


    @NonNull

    public final CircleImageView header;


    @NonNull

    public final LinearLayout llNum;

    /**
     * Unlike GiftItemGiftBinding, this constructor takes no inner layout or guideline, so the two
     * constructors do not accept the same arguments.
     */
    public GiftItemTopGiftBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View divider, @NonNull MarqueeTextView nameText,
            @NonNull CircleImageView avatarImage, @NonNull LinearLayout infoContainer,
            @NonNull NumTextView countText, @NonNull NumTextView messageCountText,
            @NonNull SvgaView svgaView, @NonNull MarqueeTextView messageText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.infoContainer = infoContainer;
        this.countText = countText;
        this.svgaView = svgaView;
        this.messageText = messageText;

    
    this.header = avatarImage;

    
    this.llNum = infoContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
