/*
 * Chat row for dice messages, built on BaseBubbleMsgViewHolder. A dice that has not yet played
 * shows an SVGA animation; it is marked played at once, and the animation view is tagged with the
 * message's hashCode. When onFinished fires and the tag still matches the holder's current
 * message, bind runs again; the message now reads as played, so one of six static faces is shown.
 * bind therefore depends on createContentView having set binding, and onFinished depends on bind
 * having set mMsgEntity.
 */
package com.galviza.func.lantaren.ui.room.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.data.custommsg.HudongInfo;
import com.galviza.func.lantaren.databinding.RoomMsgChatDiceBinding;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import svga.SvgaCallback;

public final class MsgChatDiceViewHolder extends BaseBubbleMsgViewHolder implements SvgaCallback {

    /**
     * Message from the latest bind, compared against the animation tag in onFinished.
     */
    public MsgEntity mMsgEntity;
    /**
     * Assigned in createContentView during the base constructor; every later access checks it and
     * throws if it is unset.
     */
    public RoomMsgChatDiceBinding binding;
    /**
     * Assigned only after super returns, so it is still null while createContentView runs.
     */
    public ViewGroup container;

    public MsgChatDiceViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        this.container = viewGroup;
    }


    /**
     * The tag check covers a holder recycled mid-animation. If it was rebound to another message,
     * that message's hashCode no longer equals the tag, so no rebind happens.
     */
    @Override
    public void onFinished() {
        RoomMsgChatDiceBinding roomMsgChatDiceBinding = this.binding;
        if (roomMsgChatDiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomMsgChatDiceBinding = null;
        }
        Object tag = roomMsgChatDiceBinding.diceAnim.getTag();
        MsgEntity msgEntity = this.mMsgEntity;
        if (msgEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMsgEntity");
            msgEntity = null;
        }
        // Rebinding now sees isPlayedNow() true, because bind set it before starting the animation,
        // so the static result face replaces the animation.
        if (Intrinsics.areEqual(tag, Integer.valueOf(msgEntity.hashCode()))) {
            MsgEntity msgEntity2 = this.mMsgEntity;
            if (msgEntity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMsgEntity");
                msgEntity2 = null;
            }
            bind(msgEntity2);
        }
    }

    /**
     * With a null container the inflated root takes no layout params from a parent; the base
     * constructor adds it with WRAP_CONTENT params. Each child is looked up in order, and id names
     * the first one missing in the exception.
     */
    @Override 
    public View createContentView() {
        // Called from the base constructor, before container is assigned
        View view = LayoutInflater.from(this.context).inflate(R.layout.room_msg_chat_dice, this.container, false);
        int id = R.id.iv_result;
        AppCompatImageView resultImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_result);
        if (resultImage != null) {
            id = R.id.svga_view;
            SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(view, R.id.svga_view);
            if (svgaView != null) {
                FrameLayout root = (FrameLayout) view;
                this.binding = new RoomMsgChatDiceBinding(root, resultImage, svgaView);
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override 
    public void bind(MsgEntity msgEntity) {
        // The base bind first fills the name, avatar and bubble; then both dice views are hidden,
        // so a message with no HudongInfo shows neither.
        super.bind(msgEntity);
        this.mMsgEntity = msgEntity;
        RoomMsgChatDiceBinding roomMsgChatDiceBinding = this.binding;
        RoomMsgChatDiceBinding roomMsgChatDiceBinding2 = null;
        if (roomMsgChatDiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomMsgChatDiceBinding = null;
        }
        roomMsgChatDiceBinding.diceAnim.setVisibility(8);
        RoomMsgChatDiceBinding roomMsgChatDiceBinding3 = this.binding;
        if (roomMsgChatDiceBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomMsgChatDiceBinding3 = null;
        }
        roomMsgChatDiceBinding3.iconImage.setVisibility(8);
        HudongInfo hudongInfo = msgEntity.hudong;
        if (hudongInfo != null) {
            if (hudongInfo.isPlayedNow()) {
                RoomMsgChatDiceBinding roomMsgChatDiceBinding4 = this.binding;
                if (roomMsgChatDiceBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    roomMsgChatDiceBinding4 = null;
                }
                roomMsgChatDiceBinding4.diceAnim.setVisibility(8);
                RoomMsgChatDiceBinding roomMsgChatDiceBinding5 = this.binding;
                if (roomMsgChatDiceBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    roomMsgChatDiceBinding5 = null;
                }
                roomMsgChatDiceBinding5.iconImage.setVisibility(0);
                // resultIndex 0 to 5 maps to the drawables touzi_1 to touzi_6. Any other value
                // sets no drawable, and the visible image keeps whatever drawable it last had.
                int resultIndex = hudongInfo.getResultIndex();
                if (resultIndex == 0) {
                    RoomMsgChatDiceBinding roomMsgChatDiceBinding6 = this.binding;
                    if (roomMsgChatDiceBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        roomMsgChatDiceBinding2 = roomMsgChatDiceBinding6;
                    }
                    roomMsgChatDiceBinding2.iconImage.setImageResource(R.drawable.touzi_1);
                } else if (resultIndex == 1) {
                    RoomMsgChatDiceBinding roomMsgChatDiceBinding7 = this.binding;
                    if (roomMsgChatDiceBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        roomMsgChatDiceBinding2 = roomMsgChatDiceBinding7;
                    }
                    roomMsgChatDiceBinding2.iconImage.setImageResource(R.drawable.touzi_2);
                } else if (resultIndex == 2) {
                    RoomMsgChatDiceBinding roomMsgChatDiceBinding8 = this.binding;
                    if (roomMsgChatDiceBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        roomMsgChatDiceBinding2 = roomMsgChatDiceBinding8;
                    }
                    roomMsgChatDiceBinding2.iconImage.setImageResource(R.drawable.touzi_3);
                } else if (resultIndex == 3) {
                    RoomMsgChatDiceBinding roomMsgChatDiceBinding9 = this.binding;
                    if (roomMsgChatDiceBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        roomMsgChatDiceBinding2 = roomMsgChatDiceBinding9;
                    }
                    roomMsgChatDiceBinding2.iconImage.setImageResource(R.drawable.touzi_4);
                } else if (resultIndex == 4) {
                    RoomMsgChatDiceBinding roomMsgChatDiceBinding10 = this.binding;
                    if (roomMsgChatDiceBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        roomMsgChatDiceBinding2 = roomMsgChatDiceBinding10;
                    }
                    roomMsgChatDiceBinding2.iconImage.setImageResource(R.drawable.touzi_5);
                } else if (resultIndex == 5) {
                    RoomMsgChatDiceBinding roomMsgChatDiceBinding11 = this.binding;
                    if (roomMsgChatDiceBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        roomMsgChatDiceBinding2 = roomMsgChatDiceBinding11;
                    }
                    roomMsgChatDiceBinding2.iconImage.setImageResource(R.drawable.touzi_6);
                }
            } else {
                RoomMsgChatDiceBinding roomMsgChatDiceBinding12 = this.binding;
                if (roomMsgChatDiceBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    roomMsgChatDiceBinding12 = null;
                }
                roomMsgChatDiceBinding12.diceAnim.setVisibility(0);
                RoomMsgChatDiceBinding roomMsgChatDiceBinding13 = this.binding;
                if (roomMsgChatDiceBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    roomMsgChatDiceBinding13 = null;
                }
                roomMsgChatDiceBinding13.iconImage.setVisibility(8);
                // Marked played before the animation runs, so a later bind of the same message
                // (for example after scrolling) shows the result face instead of replaying.
                hudongInfo.setPlayed(1);
                RoomMsgChatDiceBinding roomMsgChatDiceBinding14 = this.binding;
                if (roomMsgChatDiceBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    roomMsgChatDiceBinding14 = null;
                }
                // The tag ties this run to the message, for the check in onFinished.
                roomMsgChatDiceBinding14.diceAnim.setTag(Integer.valueOf(msgEntity.hashCode()));
                RoomMsgChatDiceBinding roomMsgChatDiceBinding15 = this.binding;
                if (roomMsgChatDiceBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    roomMsgChatDiceBinding15 = null;
                }
                roomMsgChatDiceBinding15.diceAnim.e();
                RoomMsgChatDiceBinding roomMsgChatDiceBinding16 = this.binding;
                if (roomMsgChatDiceBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    roomMsgChatDiceBinding2 = roomMsgChatDiceBinding16;
                }
                // Registers this holder so that onFinished is delivered here.
                roomMsgChatDiceBinding2.diceAnim.setCallback(this);
            }
        }
    }

    /**
     * Step and repeat events are not used; only onFinished changes the row.
     */
    @Override 
    public void onStep(int frame, double percentage) {
    }

    @Override 
    public void onRepeat() {
    }
}
