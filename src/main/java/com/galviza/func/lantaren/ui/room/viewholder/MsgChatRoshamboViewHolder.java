/*
 * Shows a roshambo interaction message. An unplayed message plays the animation once and is marked
 * played, while a played one shows a result drawable chosen by its result index. bind, the D()
 * callback and the animation view share the msgEntity field and the view's tag, so D() re-binds
 * only the message that started the animation. createContentView must run first, since every other
 * method uses the binding it sets.
 */
package com.galviza.func.lantaren.ui.room.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.data.custommsg.HudongInfo;
import com.galviza.func.lantaren.databinding.RoomMsgChatRoshamboBinding;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import vg.c_2;

public final class MsgChatRoshamboViewHolder extends com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder
        implements c_2 {
    public com.galviza.func.lantaren.databinding.RoomMsgChatRoshamboBinding binding;
    public android.view.ViewGroup parent;

    public com.galviza.func.lantaren.ui.base.MsgEntity msgEntity;

    public MsgChatRoshamboViewHolder(android.view.ViewGroup parent) {
        super(parent);
        this.parent = parent;

    }


    @Override
    public android.view.View createContentView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.room_msg_chat_roshambo, parent, false);
        // i tracks the lookup in progress, so a missing svga_view is reported by that id even
        // though iv_result was found.
        int i = R.id.iv_result;
        AppCompatImageView ivResult = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
        if (ivResult != null) {
            i = R.id.svga_view;
            SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(inflate, i);
            if (svgaView != null) {
                FrameLayout root = (FrameLayout) inflate;
                binding = new RoomMsgChatRoshamboBinding(root, ivResult, svgaView);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public void bind(com.galviza.func.lantaren.ui.base.MsgEntity msgEntity) {

        super.bind(msgEntity);

        this.msgEntity = msgEntity;
        // Both views start hidden so a recycled holder drops the previous message's state. With no
        // interaction info they stay hidden.
        binding.roshamboAnim.setVisibility(View.GONE);
        binding.iconImage.setVisibility(View.GONE);
        HudongInfo hudong = msgEntity.hudong;
        if (hudong == null) {
            return;
        }

        HudongInfo hudongInfo = hudong;

        if (hudongInfo.isPlayedNow()) {

            binding.roshamboAnim.setVisibility(View.GONE);
            binding.iconImage.setVisibility(View.VISIBLE);
            // Index 0, 1 and 2 select roshambo_s, roshambo_j and roshambo_b. Any other index
            // matches no case and sets no image.
            switch (hudongInfo.getResultIndex()){
                case 0:
                    binding.iconImage.setImageResource(R.drawable.roshambo_s);
                    break;
                case 1:
                    binding.iconImage.setImageResource(R.drawable.roshambo_j);
                    break;
                case 2:
                    binding.iconImage.setImageResource(R.drawable.roshambo_b);
                    break;
            }
        } else {

            binding.roshamboAnim.setVisibility(View.VISIBLE);
            binding.iconImage.setVisibility(View.GONE);

            // The message is marked played before the animation starts, so the re-bind triggered
            // from D() lands in the result branch above.
            hudongInfo.setPlayed(1);

            // Tagging with the message hash code lets D() check that the holder still shows this
            // message after the animation has played.
            binding.roshamboAnim.setTag(msgEntity.hashCode());

            binding.roshamboAnim.e();
            binding.roshamboAnim.setCallback(this);
        }
    }


    // Re-binds once the animation started for this message has played, to show the result.
    @Override
    public void D() {

        Object tag = binding.roshamboAnim.getTag();
        com.galviza.func.lantaren.ui.base.MsgEntity msgEntity = this.msgEntity;
        if (Intrinsics.areEqual(tag, msgEntity.hashCode())) {
            bind(msgEntity);
        }
    }

    /**
     * Left empty, as is f; neither callback does any work here.
     */
    @Override
    public void i() {

    }

    @Override
    public void f(int i, double v) {

    }
}
