/*
 * Binds one gift event into a list row that shows the sender name, the avatar, an optional
 * coloured recipient line, a gift count and an SVGA animation. The constructor sets the row click
 * and the SVGA clearing flag once. bind then either refreshes only the count with a pulse or
 * redraws everything, depending on the payloads the adapter passes. Every displayed value is read
 * from the inherited item field, so item must hold the event before bind runs.
 */
package com.galviza.gift.fragment;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import app.ui.anim.AnimatorUpdateHandler;
import app.bridge.GiftEvent;
import kotlin.jvm.internal.Intrinsics;
import app.newbie.ViewClickListener;
import app.storage.ImageLoader;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.GiftInfo;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.databinding.GiftItemTopGiftBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

import java.util.Iterator;
import java.util.List;

public final class TopGiftViewHolder extends GiftAdapter.ViewHolder {
    public final GiftAdapter.GiftClickListener eventListener;
    public final GiftItemTopGiftBinding binding;

    public TopGiftViewHolder(GiftItemTopGiftBinding binding, GiftAdapter.GiftClickListener eventListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.binding = binding;
        this.eventListener = eventListener;
        this.itemView.setOnClickListener(new ViewClickListener(this));
        this.binding.svgaView.setClearsAfterDetached(true);
    }

    @Override
    public void bind(GiftEvent o, List payloads) {
        // The argument is only cast and null-checked, so anything that is not a GiftEvent throws
        // ClassCastException; the text below comes from item, not from o.
        Intrinsics.checkNotNullParameter((GiftEvent) o, "user");
        boolean full;
        // A null or empty payload list means a full rebind; a non-empty list starts with full set
        // to false and lets the loop decide.
        if (payloads == null) {
            full = true;
        } else {
            full = payloads.isEmpty();
        }
        // A "number" payload only refreshes the counter with a pulse; any other payload needs a full rebind
        if (!full && payloads != null) {
            Iterator iterator = payloads.iterator();
            // Every entry is checked: each "number" entry restarts the pulse, and any other entry
            // sets full, so a list such as ["number", "other"] plays the pulse and then redraws
            // the whole row as well.
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next(), "number")) {
                    GiftItemTopGiftBinding binding = this.binding;
                    TextView countText = binding.countText;
                    GiftEvent current = item;
                    // A null item shows the text "null", because String.valueOf receives a null
                    // Integer.
                    countText.setText(String.valueOf(current == null ? null : Integer.valueOf(current.getNumber())));
                    // The animated value goes 1.0, 1.5, 1.5, 1.0 over 400 ms with an overshoot
                    // curve, and each frame is handed to AnimatorUpdateHandler along with the
                    // binding.
                    ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 1.5F, 1.5F, 1.0F);
                    animator.setDuration(400L);
                    animator.setInterpolator(new OvershootInterpolator());
                    animator.addUpdateListener(new AnimatorUpdateHandler(binding));
                    animator.start();
                    continue;
                }
                full = true;
            }
        }

        if (full) {
            GiftItemTopGiftBinding binding = this.binding;
            TextView nameText = binding.nameText;
            GiftEvent current = item;
            UserInfo from;
            String nickName;
            // A missing item or sender still calls setText, with null, so a reused row never keeps
            // the previous name.
            if (current != null && (from = current.getFrom()) != null) {
                nickName = from.getNickName();
            } else {
                nickName = null;
            }
            nameText.setText(nickName);

            CircleImageView header = binding.header;
            GiftEvent avatarEvent = item;
            UserInfo avatarUser;
            String headAvatar;
            if (avatarEvent != null && (avatarUser = avatarEvent.getFrom()) != null) {
                headAvatar = avatarUser.getHeadAvatar();
            } else {
                headAvatar = null;
            }
            ImageLoader.loadImage(header, headAvatar, 0, 0, 6);

            GiftEvent targetEvent = item;
            UserInfo to;
            String toNickName;
            if (targetEvent != null && (to = targetEvent.getTo()) != null) {
                toNickName = to.getNickName();
            } else {
                toNickName = null;
            }
            // The recipient line is built only for a non-empty recipient nickname; otherwise it is
            // cleared so a recycled row shows no old recipient.
            if (!(toNickName == null || toNickName.length() == 0)) {
                TextView messageText = binding.messageText;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Only the gift_to prefix gets the colour, because the span ends at the builder
                // length right after that append; the space and the name stay uncoloured.
                int color = binding.messageText.getResources().getColor(R.color.color_ffab00);
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                int start = builder.length();
                builder.append(binding.messageText.getContext().getString(R.string.gift_to));
                builder.setSpan(span, start, builder.length(), 17);
                builder.append(" ");
                GiftEvent receiverEvent = item;
                UserInfo receiver;
                String receiverName;
                if (receiverEvent != null && (receiver = receiverEvent.getTo()) != null) {
                    receiverName = receiver.getNickName();
                } else {
                    receiverName = null;
                }
                builder.append(receiverName);
                messageText.setText(new SpannedString(builder));
            } else {
                binding.messageText.setText((CharSequence) null);
            }

            TextView countText = binding.countText;
            GiftEvent countEvent = item;
            countText.setText(String.valueOf(countEvent == null ? null : Integer.valueOf(countEvent.getNumber())));
            SvgaView svgaView = binding.svgaView;
            svgaView.setOnLoadedPlay(true);
            GiftEvent giftEvent = item;
            GiftInfo giftInfo;
            String svgaUrl;
            if (giftEvent != null && (giftInfo = giftEvent.getGiftInfo()) != null) {
                svgaUrl = giftInfo.getSvgaUrl();
                // Only a null SVGA URL falls back to the image URL; an empty string is passed on
                // unchanged.
                if (svgaUrl == null) {
                    svgaUrl = giftInfo.getImgUrl();
                }
            } else {
                svgaUrl = null;
            }
            SvgaView.loadUrlDefault(svgaView, svgaUrl, null, 2, null);
        }
    }

    @Override
    public void release() {
        View llNum = this.binding.llNum;
        // 0 is View.VISIBLE, so after release the count area is always shown.
        llNum.setVisibility(0);
    }

}
