/*
 * Shows a lucky-number interaction message. The first bind of an unplayed message shows the
 * animation and marks it played, and later binds show the result number instead. The animation
 * view reports back through the c_2 callback methods. D() uses the msgEntity field together with
 * the view's tag to re-bind only the message that started the animation.
 */
package com.galviza.func.lantaren.ui.room.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.data.custommsg.HudongInfo;
import com.galviza.audiolive.common.widget.NumTextView;
import com.galviza.func.lantaren.databinding.RoomMsgChatLuckyNumberBinding;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import vg.c_2;

public final class MsgChatLuckyNumberViewHolder extends com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder
        implements c_2 {
    public com.galviza.func.lantaren.databinding.RoomMsgChatLuckyNumberBinding binding;
    public android.view.ViewGroup parent;

    /**
     * Holds the last bound message. D() reads it, so it must be set before the animation's
     * callback can fire.
     */
    public com.galviza.func.lantaren.ui.base.MsgEntity msgEntity;

    public MsgChatLuckyNumberViewHolder(android.view.ViewGroup parent) {
        super(parent);
        this.parent = parent;

    }


    @Override
    public android.view.View createContentView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.room_msg_chat_lucky_number, parent, false);
        int i = R.id.svga_view;
        SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(inflate, i);
        if (svgaView != null) {
            i = R.id.tv_result;
            NumTextView tvResult = (NumTextView) ViewBindings.findChildViewById(inflate, i);
            if (tvResult != null) {
                FrameLayout root = (FrameLayout) inflate;
                binding = new RoomMsgChatLuckyNumberBinding(root, svgaView, tvResult);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public void bind(com.galviza.func.lantaren.ui.base.MsgEntity msgEntity) {

        super.bind(msgEntity);

        this.msgEntity = msgEntity;
        binding.luckyAnim.setVisibility(View.GONE);
        binding.numberText.setVisibility(View.GONE);
        HudongInfo hudong = msgEntity.hudong;
        if (hudong == null) {
            return;
        }

        HudongInfo hudongInfo = hudong;

        // Played state is stored on the HudongInfo itself, so a message scrolled back into view
        // shows its result rather than replaying.
        if (hudongInfo.isPlayedNow()) {
            binding.luckyAnim.setVisibility(View.GONE);
            binding.numberText.setVisibility(View.VISIBLE);
            // The result index is shown as a plain number; for example, 7 becomes "7".
            binding.numberText.setText(String.valueOf(hudongInfo.getResultIndex()));
        }else{
            binding.luckyAnim.setVisibility(View.VISIBLE);
            binding.numberText.setVisibility(View.GONE);

            // The message is marked played before the animation runs, so the re-bind from D()
            // takes the result branch instead of starting again.
            hudongInfo.setPlayed(1);

            // The hash code tag lets D() tell whether this holder was re-bound to another message
            // while the animation ran.
            binding.luckyAnim.setTag(msgEntity.hashCode());

            binding.luckyAnim.e();
            binding.luckyAnim.setCallback(this);
        }
    }


    // Re-binds once the animation started for this message has played, to show the result.
    @Override
    public void D(){
        Object tag = binding.luckyAnim.getTag();
        com.galviza.func.lantaren.ui.base.MsgEntity msgEntity = this.msgEntity;
        if (Intrinsics.areEqual(tag, msgEntity.hashCode())){
            bind(msgEntity);
        }
    }

    /**
     * Left empty, so only D() does work on callbacks from the animation view.
     */
    @Override
    public void i() {

    }

    @Override
    public void f(int i, double v) {

    }
}
