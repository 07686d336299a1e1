/*
 * Shows an emoji chat message inside a bubble, either as an animation from a dynamic URL or as a
 * static image loaded with Glide. createContentView inflates the layout and fills the binding
 * field, which bind and the window attach and detach hooks then use. bind hides both views before
 * choosing one, so a recycled holder never keeps the previous message's view visible.
 */
package com.galviza.func.lantaren.ui.room.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.data.EmojiInfo;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.func.lantaren.databinding.RoomMsgChatEmojiBinding;
import com.galviza.britenex.R;

import app.support.GlideImageLoader;

public final class MsgChatEmojiViewHolder extends com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder {
    public com.galviza.func.lantaren.databinding.RoomMsgChatEmojiBinding binding;
    public android.view.ViewGroup parent;

    public MsgChatEmojiViewHolder(android.view.ViewGroup parent) {
        super(parent);
        this.parent = parent;

        // binding must already be assigned when super(parent) returns, or this line throws.
        // Turning off clearing keeps the loaded animation on the view while it is detached.
        binding.emojiAnim.setClearsAfterDetached(false);

    }


    @Override
    public android.view.View createContentView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.room_msg_chat_emoji, parent, false);
        // i holds the id of the lookup in progress, so the exception below names the first missing
        // child. For example, if iv_pic is found but svga_view is missing, the message names
        // svga_view.
        int i = R.id.iv_pic;
        AppCompatImageView ivPic = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
        if (ivPic != null) {
            i = R.id.svga_view;
            SvgaView svgaView = (SvgaView) ViewBindings.findChildViewById(inflate, i);
            if (svgaView != null) {
                // The layout root must be a FrameLayout, or this cast fails.
                FrameLayout root = (FrameLayout) inflate;
                binding = new RoomMsgChatEmojiBinding(root, ivPic, svgaView);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public void bind(com.galviza.func.lantaren.ui.base.MsgEntity msgEntity) {

        super.bind(msgEntity);
        binding.emojiAnim.setVisibility(View.GONE);
        binding.iconImage.setVisibility(View.GONE);
        EmojiInfo emojiInfo = msgEntity.emojiInfo;
        if (emojiInfo == null) {
            return;
        }

        com.galviza.audiolive.common.data.EmojiInfo emojiInfo2 = emojiInfo;
        String str = emojiInfo2.dynamicUrl;
        // An empty or null dynamicUrl falls to the static branch. A message carrying both URLs
        // only ever shows the animation.
        if (!android.text.TextUtils.isEmpty(str)) {
            //加载动图
            binding.emojiAnim.setOnLoadedPlay(true);//设置加载后动画自动播放
            binding.emojiAnim.loadUrl(str, null);
            binding.emojiAnim.setVisibility(View.VISIBLE);
        }else{
            //加载静态图
            String str2 = emojiInfo2.url;
            if (str2 != null) {
                // ic_default serves as both the placeholder and the error image.
                GlideImageLoader.loadImageWithPlaceholder(binding.iconImage.getContext(), str2, binding.iconImage, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
            }
            binding.iconImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        binding.emojiAnim.e();
    }


    @Override
    public void onViewDetachedFromWindow() {
        SVGAImageView sVGAImageView = binding.emojiAnim;

        sVGAImageView.f(sVGAImageView.d);
    }
}
