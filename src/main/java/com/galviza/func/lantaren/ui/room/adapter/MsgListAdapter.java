/*
 * Renders a room's message stream, choosing each row's layout from the MsgEntity's numeric type.
 * getItemViewType returns that type, and onCreateViewHolder maps it to a holder class.
 * onBindViewHolder fills plain text rows itself and hands the other kinds to their holder's bind
 * method. Attach and detach events are also forwarded to bubble holders, so those holders see when
 * their row enters or leaves the window.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder;
import com.galviza.func.lantaren.ui.room.viewholder.MsgChatDiceViewHolder;
import com.galviza.func.lantaren.ui.room.viewholder.MsgChatEmojiViewHolder;
import com.galviza.func.lantaren.ui.room.viewholder.MsgChatLuckyNumberViewHolder;
import com.galviza.func.lantaren.ui.room.viewholder.MsgChatPicViewHolder;
import com.galviza.func.lantaren.ui.room.viewholder.MsgChatRoshamboViewHolder;
import com.galviza.func.lantaren.ui.room.viewholder.MsgGiftViewHolder;
import com.galviza.func.lantaren.ui.room.viewholder.MsgTextViewHolder;
import com.galviza.func.lantaren.ui.room.viewholder.RoomMsgBubbleViewHolder;
import com.galviza.britenex.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MsgListAdapter extends ListAdapter<MsgEntity, RecyclerView.ViewHolder> {
    public MsgListAdapter(Context mContext) {
        super(new DiffUtil.ItemCallback<MsgEntity>() {
            @Override
            public boolean areItemsTheSame(MsgEntity oldItem, MsgEntity newItem) {
                // Identity and content both use full equality, so an edited message is not matched
                // to its old entry; DiffUtil treats it as one removal and one insertion.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(MsgEntity oldItem, MsgEntity newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        MsgEntity item = (MsgEntity) this.getItem(position);
        // A null item fails here, before its type is read.
        Intrinsics.checkNotNull(item);
        MsgEntity msgEntity = item;
        return msgEntity.type;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MsgEntity item = (MsgEntity) this.getItem(position);
        if (item == null) {
            // A null entry leaves the holder showing whatever it was last bound to.
            return;
        }
        // Holder classes are tested in the order written, so a holder matching several checks
        // takes the first branch; RoomMsgBubbleViewHolder is tried before BaseBubbleMsgViewHolder.
        if (holder instanceof MsgTextViewHolder) {
            MsgTextViewHolder msgHolder = (MsgTextViewHolder) holder;
            if (msgHolder.contentView != null) {
                // Reset to opaque white first (-1 as an ARGB int), so a recycled row never keeps
                // the previous message's color.
                msgHolder.contentView.setTextColor(-1);
            }

            String color = item.textColor;
            if (color != null) {
                // Color.parseColor throws on a string it cannot read; the exception is swallowed
                // and the text stays white.
                try {
                    if (msgHolder.contentView != null) {
                        msgHolder.contentView.setTextColor(Color.parseColor(color));
                    }
                } catch (Exception ignored) {
                }
            }
            if (msgHolder.contentView != null) {
                msgHolder.contentView.setText(item.content);
            }
        } else if (holder instanceof MsgChatPicViewHolder) {
            ((MsgChatPicViewHolder) holder).bind(item);
        } else if (holder instanceof MsgChatLuckyNumberViewHolder) {
            ((MsgChatLuckyNumberViewHolder) holder).bind(item);
        } else if (holder instanceof MsgChatRoshamboViewHolder) {
            ((MsgChatRoshamboViewHolder) holder).bind(item);
        } else if (holder instanceof MsgChatDiceViewHolder) {
            ((MsgChatDiceViewHolder) holder).bind(item);
        } else if (holder instanceof RoomMsgBubbleViewHolder) {

            ((RoomMsgBubbleViewHolder) holder).bind(item);
        } else if (holder instanceof BaseBubbleMsgViewHolder) {

            ((BaseBubbleMsgViewHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 1002 and 1007 share RoomMsgBubbleViewHolder, and any code not listed, such as 0, gets an
        // empty frame row, so an unknown message type still produces a holder instead of failing.
        switch (viewType) {
            case 1001: {
                View view = inflater.inflate(R.layout.room_msg_text_, (ViewGroup) null, false);
                FrameLayout layout;
                // Checks that the text view exists and otherwise fails with its resource name; the
                // layout root must be a FrameLayout for the cast below.
                if (ViewBindings.findChildViewById(view, R.id.tv_msg_content) != null) {
                    layout = (FrameLayout) view;
                    Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                    return new MsgTextViewHolder(layout);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_msg_content)));
            }
            case 1003:
                return new MsgChatPicViewHolder(parent);
            case 1004:
                return new MsgChatLuckyNumberViewHolder(parent);
            case 1005:
                return new MsgChatRoshamboViewHolder(parent);
            case 1006:
                return new MsgChatDiceViewHolder(parent);
            case 1009:
                return new MsgChatEmojiViewHolder(parent);
            case 1002:
            case 1007:
                return new RoomMsgBubbleViewHolder(parent);
            case 1008:
                return new MsgGiftViewHolder(parent);
            default:
                // The fallback layout's root is cast to FrameLayout, so that layout must keep a
                // FrameLayout root.
                View view = inflater.inflate(R.layout.room_msg_item_empty, (ViewGroup) null, false);
                Objects.requireNonNull(view, "rootView");
                FrameLayout frameLayout = (FrameLayout) view;
                return new EmptyViewHolder(frameLayout);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Only bubble holders take part in window events; every other holder gets just the default
        // handling from super.
        if (holder instanceof BaseBubbleMsgViewHolder) {
            ((BaseBubbleMsgViewHolder) holder).onViewAttachedToWindow();
        }

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // Mirrors the attach hook, so a bubble holder is also told when its row leaves the window.
        if (holder instanceof BaseBubbleMsgViewHolder) {
            ((BaseBubbleMsgViewHolder) holder).onViewDetachedFromWindow();
        }

    }

    /**
     * Holds a bare view for message types with no layout of their own; nothing is ever bound to
     * it.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
