/*
 * Binds a gift event to an equipment list item and slides its card into view. On a full bind, the
 * sender and receiver avatars and the gift image are loaded from the event, and each URL becomes
 * null when that part of the event is missing. The bind then posts a DispatchRunnable to the image
 * view. onViewAttachedToWindow hides the card, and release shows it one item width off to the side
 * and glides it back to its resting place over two seconds.
 */
package com.galviza.gift.fragment;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.GiftInfo;
import com.galviza.gift.databinding.GiftItemEquipmentBinding;
import com.galviza.ui_component.widget.CircleImageView;

import java.util.List;

import app.bridge.GiftEvent;
import app.dispatch3.DispatchRunnable;
import app.newbie.ViewClickListener;
import app.storage.ImageLoader;

public final class SendEquipmentViewHolder extends GiftAdapter.ViewHolder {
    public final GiftItemEquipmentBinding binding;
    public final GiftAdapter.GiftClickListener eventListener;

    public SendEquipmentViewHolder(GiftItemEquipmentBinding giftItemEquipmentBinding, GiftAdapter.GiftClickListener giftEventListener) {
        super(giftItemEquipmentBinding.getRoot());
        this.binding = giftItemEquipmentBinding;
        this.eventListener = giftEventListener;
        // Clicks anywhere on the item go to a ViewClickListener built around this holder.
        itemView.setOnClickListener(new ViewClickListener(this));
    }

    @Override
    public void bind(GiftEvent obj, List list) {
        // The cast assumes every item bound to this holder is a GiftEvent; any other type throws
        // ClassCastException.
        GiftEvent giftEvent = (GiftEvent) obj;
        // Payload-only updates keep the images that are already loaded
        if (list == null || list.isEmpty()) {
            GiftItemEquipmentBinding giftItemEquipmentBinding = this.binding;
            CircleImageView circleImageView = giftItemEquipmentBinding.from;
            UserInfo userInfo = giftEvent.getFrom();
            ImageLoader.loadImageWithDefaults(circleImageView, userInfo == null ? null : userInfo.getHeadAvatar(), 0, 0, 6);
            CircleImageView circleImageView2 = giftItemEquipmentBinding.to;
            UserInfo userInfo2 = giftEvent.getTo();
            ImageLoader.loadImageWithDefaults(circleImageView2, userInfo2 == null ? null : userInfo2.getHeadAvatar(), 0, 0, 6);
            ImageView imageView = giftItemEquipmentBinding.image;
            GiftInfo giftInfo = giftEvent.getGiftInfo();
            ImageLoader.loadImage(imageView, giftInfo != null ? giftInfo.getImgUrl() : null, 0, 0);
            // Posting runs the runnable later on the UI thread rather than inside bind.
            giftItemEquipmentBinding.image.post(new DispatchRunnable(this));
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        View view = this.binding.card;
        // 8 is View.GONE, so the card takes no space until release makes it visible again.
        view.setVisibility(8);
    }

    @Override
    public void release() {
        ViewPropertyAnimator animate = this.binding.card.animate();
        // Start the card outside the item, on the side the layout direction comes from
        if (itemView.getLayoutDirection() == 1) {
            GiftItemEquipmentBinding giftItemEquipmentBinding = this.binding;
            giftItemEquipmentBinding.card.setTranslationX(-((float) giftItemEquipmentBinding.getRoot().getWidth()));
        } else {
            GiftItemEquipmentBinding giftItemEquipmentBinding2 = this.binding;
            giftItemEquipmentBinding2.card.setTranslationX((float) giftItemEquipmentBinding2.getRoot().getWidth());
        }
        View view = this.binding.card;
        // 0 is View.VISIBLE; the card is shown only after its offset is set, so it never flashes
        // at its resting place first.
        view.setVisibility(0);
        // The listener ignores every callback, so nothing extra runs when the slide ends or is
        // cancelled.
        animate.translationX(0.0f).setDuration(2000).setListener(new EmptyAnimatorListener()).start();
    }
}
