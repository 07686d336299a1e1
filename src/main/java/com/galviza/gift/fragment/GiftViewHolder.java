/*
 * Binds one gift row: sender name and avatar, receiver name, gift count and the gift's SVGA image.
 * bind takes a cheap path when the only payload is "number", updating the count with a pulse, and
 * rebinds everything otherwise. Full binds hide the count area, and release shows it again,
 * counting large numbers up from 1 and running a second animator from 1.5 to 1.0.
 */
package com.galviza.gift.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import app.callback3.AnimatorUpdateHandler;
import app.newbie.ViewClickListener;
import app.storage.ImageLoader;
import app.util6.AppUtils;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.databinding.GiftItemGiftBinding;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;

import gift.anim.GiftAnimationListener;

import java.util.List;

import app.bridge.GiftEvent;

public final class GiftViewHolder extends GiftAdapter.ViewHolder {
    public final GiftItemGiftBinding binding;
    public final GiftAdapter.GiftClickListener eventListener;
    public static final int DEFAULT_VALUE = 0;

    public GiftViewHolder(GiftItemGiftBinding binding, GiftAdapter.GiftClickListener eventListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.eventListener = eventListener;
        this.itemView.setOnClickListener(new ViewClickListener(this));
        // Set once per holder, so every later image load in this view uses it.
        binding.svgaView.setClearsAfterDetached(true);
    }


    @Override
    public void bind(GiftEvent user, List payloads) {
        // A null or empty payload list means a full rebind; any payload other than "number" also
        // forces one.
        boolean empty = payloads == null || payloads.isEmpty();
        if (!empty && payloads != null) {
            for (Object next : payloads) {
                // 只刷新数量，其他payload需要完整刷新
                if ("number".equals(next)) {
                    binding.countText.setText(String.valueOf(item == null ? null : item.getNumber()));
                    ValueAnimator countAnimator = ValueAnimator.ofFloat(1.0F, 1.5F, 1.5F, 1.0F);
                    countAnimator.setDuration(400L);
                    countAnimator.setInterpolator(new OvershootInterpolator());
                    countAnimator.addUpdateListener(new GiftAnimationListener(binding,0));
                    countAnimator.start();
                    continue;
                }
                empty = true;
            }
        }

        if (empty) {
            GiftItemGiftBinding binding = this.binding;
            binding.nameText.setText(item == null ? null : item.getFrom() == null ? null : item.getFrom().getNickName());
            CircleImageView header = binding.header;
            ImageLoader.loadImage(header, item == null ? null : item.getFrom() == null ? null : item.getFrom().getHeadAvatar(), 0, DEFAULT_VALUE, 6);

            MarqueeTextView toName = binding.toName;
            AppUtils.setTextOrHide(toName, item==null?null:item.getTo()==null?null:item.getTo().getNickName());
            // Counts up to 5 are written right away; bigger counts are left to release, which
            // animates them from 1.
            if(item == null? true : item.getNumber() <= 5){
                binding.countText.setText(String.valueOf(item == null ? null : item.getNumber()));
            }


            SvgaView view = (SvgaView) binding.svgaView;
            view.setOnLoadedPlay(true);
            SvgaView target = view;
            String imgUrl = item == null ? null : item.getGiftInfo() == null ? null : item.getGiftInfo().getImgUrl();
            SvgaView.loadUrlDefault(target, imgUrl, null, 2, null);
            View llNum = binding.llNum;
            // Hidden on every full bind; release is what makes the count area visible.
            llNum.setVisibility(View.GONE);
        }
    }


    @Override
    public void release() {
        View llNum = binding.llNum;
        llNum.setVisibility(View.VISIBLE);
        GiftItemGiftBinding currentBinding = binding;
        // A missing item counts as 1, so no count-up runs; for 12 the animator steps through ints
        // 1 to 12 in 400 ms.
        int count = item == null ? 1 : item.getNumber();
        if (count > 5) {
            ValueAnimator animator = ValueAnimator.ofInt(1,item == null ? 1 : item.getNumber());
            animator.setDuration(400L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new GiftAnimationListener(currentBinding,1));
            animator.start();
        }

        // Runs on every release, whatever the count, passing values from 1.5 down to 1.0 to the
        // handler.
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(1.5F, 1.0F);
        fadeInAnimator.setDuration(400L);
        fadeInAnimator.setInterpolator(new OvershootInterpolator());
        fadeInAnimator.addUpdateListener(new AnimatorUpdateHandler(binding));
        fadeInAnimator.start();
    }

    @Override
    public void onViewAttachedToWindow() {
    }

    @Override
    public void onViewDetachedFromWindow() {
    }

    @Override
    public void onRecycled() {
    }
}
