/*
 * A binding for one gift row: a ConstraintLayout root with name and message MarqueeTextViews, an
 * avatar, an info container, a NumTextView count and an SvgaView. The constructor also takes an
 * inner layout, a guideline and messageCountText. None of these three is stored, so only seven
 * views can be reached through fields.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;

public final class GiftItemGiftBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MarqueeTextView nameText;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final LinearLayout infoContainer;

    /**
     * The only NumTextView stored. messageCountText, the other NumTextView passed in, is not kept,
     * so this is the only count view available from the binding.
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

    public final MarqueeTextView toName;


    @NonNull

    public final LinearLayout llNum;

    /**
     * Takes ten arguments in layout order. layout, guideline and messageCountText are used only
     * during the call and are not kept.
     */
    public GiftItemGiftBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout layout,
            @NonNull MarqueeTextView nameText, @NonNull Guideline guideline,
            @NonNull CircleImageView avatarImage, @NonNull LinearLayout infoContainer,
            @NonNull NumTextView countText, @NonNull NumTextView messageCountText,
            @NonNull SvgaView svgaView, @NonNull MarqueeTextView messageText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.infoContainer = infoContainer;
        this.countText = countText;
        this.svgaView = svgaView;
        this.messageText = messageText;

    
    this.header = avatarImage;

    
    this.toName = messageText;

    
    this.llNum = infoContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
