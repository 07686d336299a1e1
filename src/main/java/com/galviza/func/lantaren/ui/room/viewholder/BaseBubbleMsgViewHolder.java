/*
 * Base row for chat messages drawn inside the shared bubble layout. The constructor inflates that
 * layout and asks the subclass for its content view through createContentView, before any subclass
 * field is assigned. bind fills the name, avatar and bubble background from a MsgEntity and keeps
 * it for onClick. A click on the avatar opens a MiniUserCardDialogFragment for that message's
 * user.
 */
package com.galviza.func.lantaren.ui.room.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.func.lantaren.databinding.TrtcvoiceroomItemMsgBubbleBinding;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.britenex.R;

import app.support.GlideImageLoader;
import app.support.NinePatchImageListener;
import app.user.UserInfoService;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseBubbleMsgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Binds again on itemView on first use; the binding made in the super call only supplies the
     * root view.
     */
    public final Lazy bindingLazy;
    
    /**
     * Null until the first bind, which is why onClick checks it.
     */
    public MsgEntity msgEntity;
    
    public final Context context;

    public BaseBubbleMsgViewHolder(ViewGroup parent) {
        super(TrtcvoiceroomItemMsgBubbleBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.trtcvoiceroom_item_msg_bubble, parent, false)).rootLayout);
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return TrtcvoiceroomItemMsgBubbleBinding.bind(BaseBubbleMsgViewHolder.this.itemView);
            }

            public BindingInitializer() {
                super(0);
            }
        }
        this.bindingLazy = LazyKt.lazy(new BindingInitializer());
        this.context = parent.getContext();
        // createContentView runs here, during construction, so subclass fields initialised in
        // their own constructors are still unset. The -2 values are WRAP_CONTENT for both
        // dimensions.
        getBinding().contentFrame.addView(createContentView(), new ViewGroup.LayoutParams(-2, -2));
        getBinding().avatarView.setOnClickListener(this);
    }

    public final TrtcvoiceroomItemMsgBubbleBinding getBinding() {
        return (TrtcvoiceroomItemMsgBubbleBinding) this.bindingLazy.getValue();
    }

    public abstract View createContentView();

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    public void bind(final MsgEntity data) {
        this.msgEntity = data;
        TrtcvoiceroomItemMsgBubbleBinding binding = getBinding();
        TextView textView = binding.userNameView;
        String str = data.userId;
        UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
        // Shows the localized "me" string when the sender id equals the current user's id.
        // TextUtils.equals treats two nulls as equal, so a null sender id with no current user
        // also matches.
        textView.setText(TextUtils.equals(str, userInfo == null ? null : userInfo.getUserId()) ? this.itemView.getContext().getString(R.string.trtcvoiceroom_me) : data.userName);
        binding.avatarView.setVisibility(0);
        binding.avatarView.setHeaderUrl(data.userAvatar);
        binding.avatarView.setEffectsUrl(data.effectsUrl);
        String str2 = data.bubbleUrl;
        // With no bubble URL, the bubble frame is hidden and the default item background applies.
        // Otherwise the image is preloaded as a file, the frame is passed to
        // NinePatchImageListener, and the plain background is cleared.
        if (str2 == null || str2.length() == 0) {
            binding.bubbleFrame.setVisibility(8);
            binding.contextLayout.setBackgroundResource(R.drawable.trtcvoiceroom_bg_msg_item);
        } else {
            binding.bubbleFrame.setVisibility(0);
            View frameLayout = binding.bubbleFrame;
            try {
                // Glide.with is only reached when GlideImageLoader accepts the frame's context.
                // Any exception from loading is printed and does not stop bind.
                if (GlideImageLoader.isContextValid(frameLayout.getContext())) {
                    Glide.with(frameLayout.getContext()).asFile().load(str2).addListener(new NinePatchImageListener(frameLayout)).preload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.contextLayout.setBackground(null);
        }
    }

    @Override
    public void onClick(View v) {
        Integer valueOf = v == null ? null : Integer.valueOf(v.getId());
        // Reacts only to the avatar, only after a bind, and only when the holder's context is an
        // AppCompatActivity that can supply a FragmentManager.
        if (valueOf != null && valueOf.intValue() == getBinding().avatarView.getId() && this.msgEntity != null) {
            Context context = this.context;
            MsgEntity msgEntity = this.msgEntity;
            if ((context instanceof AppCompatActivity) && msgEntity != null) {
                String userId = msgEntity.userId;
                String userAvatar = msgEntity.userAvatar;
                String userName = msgEntity.userName;
                FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                // 32 & 2 and 32 & 4 are both 0, so the avatar and name from the message are kept.
                if ((32 & 2) != 0) {
                    userAvatar = null;
                }
                if ((32 & 4) != 0) {
                    userName = null;
                }
                
                // No dialog is shown for a message without a user id. The dialog receives its data
                // through the "extraInfo" parcelable in its arguments.
                if (userId != null) {
                    MiniUserCardDialogFragment miniUserCardDialog = new MiniUserCardDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extraInfo", new MiniUserCardDialogFragment.ExtraInfo(userId, userAvatar, userName, false, false));
                    miniUserCardDialog.setArguments(bundle);
                    Intrinsics.checkNotNull(supportFragmentManager);
                    miniUserCardDialog.show(supportFragmentManager, "");
                }
            }
        }
    }
}
