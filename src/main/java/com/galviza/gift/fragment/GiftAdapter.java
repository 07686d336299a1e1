/*
 * Feeds a RecyclerView list of GiftEvent items and picks one of four row layouts per item from its
 * type field, building each view binding by hand. The constructor hands SimpleAdapter a DiffUtil
 * callback, so list updates are diffed against the previous list. getItemViewType turns each
 * item's type into an int, and onCreateViewHolder passes that int to the static createViewHolder
 * factory. The factory inflates the matching layout, checks every required child view and wraps
 * the binding in a holder. Every holder receives the same GiftClickListener given to the
 * constructor, and unknown or missing types fall back to an empty holder.
 */
package com.galviza.gift.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.databinding.GiftItemEquipmentBinding;
import com.galviza.gift.databinding.GiftItemGiftBinding;
import com.galviza.gift.databinding.GiftItemTopGiftBinding;
import com.galviza.gift.databinding.GiftItemVipBinding;
import com.galviza.gift.widght.NumTextView;
import com.galviza.britenex.R;
import com.galviza.ui_component.adapter.SimpleAdapter;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;

import java.util.List;
import java.util.Objects;

import app.bridge.GiftEvent;

public final class GiftAdapter extends SimpleAdapter<GiftEvent> {

    /**
     * Given to every holder that onCreateViewHolder creates; it is the only state besides the list
     * that all rows share.
     */
    public final GiftClickListener eventListener;

    public GiftAdapter(Fragment fragment, GiftClickListener eventListener) {
        // Row identity is decided by GiftEvent.equals, while the field-by-field test below decides
        // whether a matched row must be redrawn. DiffUtil only calls areContentsTheSame for pairs
        // that areItemsTheSame accepted.
        super(new DiffUtil.ItemCallback<GiftEvent>() {
            @Override
            public boolean areItemsTheSame(GiftEvent oldItem, GiftEvent newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(GiftEvent oldItem, GiftEvent newItem) {
                // The same reference is trivially equal, which skips the eight field comparisons.
                if (oldItem == newItem) {
                    return true;
                }
                // giftId, senderId and receiverId go through Objects.equals, so a null on both
                // sides counts as equal. Any field left out of this chain can change without the
                // row being redrawn.
                return Objects.equals(giftId(oldItem), giftId(newItem))
                        && Objects.equals(userId(oldItem.getFrom()), userId(newItem.getFrom()))
                        && oldItem.getNumber() == newItem.getNumber()
                        && Objects.equals(userId(oldItem.getTo()), userId(newItem.getTo()))
                        && oldItem.getFromNum() == newItem.getFromNum()
                        && oldItem.getRemoveTime() == newItem.getRemoveTime()
                        && oldItem.getPriority() == newItem.getPriority()
                        && Objects.equals(oldItem.getType(), newItem.getType());
            }

            // Only called for pairs whose contents differ.
            @Override
            public Object getChangePayload(GiftEvent oldItem, GiftEvent newItem) {
                // A payload is produced only when the count changed, so the holder can refresh
                // just the number. For example, going from 3 to 5 yields "number" even if combo or
                // time changed too. Returning null makes RecyclerView bind with an empty payload
                // list, which is a full rebind.
                if (oldItem.getNumber() != newItem.getNumber()) {
                    return "number";
                }
                return null;
            }
        });
        this.eventListener = eventListener;
    }

    @Override
    public int getItemViewType(int position) {
        // type is a boxed Integer, so it is checked before unboxing. A null type maps to -1, which
        // no branch of createViewHolder matches, so the row gets an EmptyViewHolder.
        Integer type = getItem(position).getType();
        return type != null ? type : -1;
    }

    @Override
    public SimpleAdapter.BaseViewHolder<GiftEvent> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType returned, so an item always lands in the holder
        // class built for its type.
        return (SimpleAdapter.BaseViewHolder<GiftEvent>) createViewHolder(parent, viewType, eventListener);
    }

    private static String giftId(GiftEvent event) {
        return event.getGiftInfo() == null ? null : event.getGiftInfo().getGiftId();
    }

    private static String userId(com.galviza.audiolive.common.data.UserInfo user) {
        return user == null ? null : user.getUserId();
    }

    /**
     * A single callback for taps on every row kind; holders receive it when they are constructed.
     */
    public interface GiftClickListener {
        void onItemClick(GiftEvent gift);
    }

    /**
     * Common base for this adapter's holders. release is abstract, so every holder must define how
     * it lets go of what it holds.
     */
    public static abstract class ViewHolder extends SimpleAdapter.BaseViewHolder<GiftEvent> {
        public ViewHolder(View view) {
            super(view);
        }

        public abstract void release();
    }

    /**
     * Backs rows whose type matches no branch. An unexpected type renders as a blank row instead
     * of throwing.
     */
    public static final class EmptyViewHolder extends ViewHolder {

        public EmptyViewHolder(Context context) {
            // A bare View with no size or content of its own.
            super(new View(context));
        }

        /**
         * There is nothing to draw, so the item and any payload are ignored.
         */
        @Override
        public void bind(GiftEvent item, List payload) {
        }

        /**
         * Holds no resources, so there is nothing to free.
         */
        @Override
        public void release() {

        }
    }


    // View types: 1 gift, 2 vip, 3 equipment, 10 top gift; anything else gets an empty holder.
    private static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType, GiftClickListener eventListener) {
        // Inflating from the parent's context keeps the RecyclerView's theme for the rows.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView adds the item view itself. The parent is
            // still passed so the layout params declared in the XML are kept.
            View itemView = inflater.inflate(R.layout.gift_item_gift, parent, false);
            int id;
            // Each required child is looked up in turn. The first missing one aborts with a
            // NullPointerException naming its resource, so a layout that drops a view fails when
            // the holder is created rather than later during bind.
            ConstraintLayout card = ViewBindings.findChildViewById(itemView, R.id.card);
            if (card == null) {
                id = R.id.card;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            MarqueeTextView fromName = ViewBindings.findChildViewById(itemView, R.id.from_name);
            if (fromName == null) {
                id = R.id.from_name;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            Guideline guideline = ViewBindings.findChildViewById(itemView, R.id.guideline);
            if (guideline == null) {
                id = R.id.guideline;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            CircleImageView header = ViewBindings.findChildViewById(itemView, R.id.header);
            if (header == null) {
                id = R.id.header;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            LinearLayout llNum = ViewBindings.findChildViewById(itemView, R.id.ll_num);
            if (llNum == null) {
                id = R.id.ll_num;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            NumTextView num = ViewBindings.findChildViewById(itemView, R.id.num);
            if (num == null) {
                id = R.id.num;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            NumTextView num_x = ViewBindings.findChildViewById(itemView, R.id.num_x);
            if (num_x == null) {
                id = R.id.num_x;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            SvgaView svga = ViewBindings.findChildViewById(itemView, R.id.svga);
            if (svga == null) {
                id = R.id.svga;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            MarqueeTextView toName = ViewBindings.findChildViewById(itemView, R.id.to_name);
            if (toName == null) {
                id = R.id.to_name;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            // The root is cast to ConstraintLayout, so gift_item_gift must have a ConstraintLayout
            // root or this throws ClassCastException.
            GiftItemGiftBinding binding = new GiftItemGiftBinding((ConstraintLayout) itemView, card, fromName, guideline, header, llNum, num,
                    num_x, svga, toName);
            return new GiftViewHolder(binding, eventListener);
        }
        // VIP rows need only a name and an animation view.
        if (viewType == 2) {
            View itemView = inflater.inflate(R.layout.gift_item_vip, parent, false);
            int id;
            MarqueeTextView name = ViewBindings.findChildViewById(itemView, R.id.name);
            if (name == null) {
                id = R.id.name;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            SvgaView svga = ViewBindings.findChildViewById(itemView, R.id.svga);
            if (svga == null) {
                id = R.id.svga;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            // As with type 1, the root must be a ConstraintLayout for this cast to succeed.
            GiftItemVipBinding binding = new GiftItemVipBinding((ConstraintLayout) itemView, name, svga);
            return new VipViewHolder(binding, eventListener);
        }
        // Equipment rows show sender and receiver images around a central image.
        if (viewType == 3) {
            View itemView = inflater.inflate(R.layout.gift_item_equipment, parent, false);
            int id;

            CircleImageView bg = ViewBindings.findChildViewById(itemView, R.id.bg);
            if (bg == null) {
                id = R.id.bg;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            ConstraintLayout card = ViewBindings.findChildViewById(itemView, R.id.card);
            if (card == null) {
                id = R.id.card;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            CircleImageView from = ViewBindings.findChildViewById(itemView, R.id.from);
            if (from == null) {
                id = R.id.from;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            ImageView image = ViewBindings.findChildViewById(itemView, com.appsflyer.R.id.image);
            if (image == null) {
                id = com.appsflyer.R.id.image;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            CircleImageView to = ViewBindings.findChildViewById(itemView, R.id.to);
            if (to == null) {
                id = R.id.to;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            // Unlike the other three layouts, this root is cast to FrameLayout, so
            // gift_item_equipment must have a FrameLayout root.
            GiftItemEquipmentBinding binding = new GiftItemEquipmentBinding((FrameLayout) itemView, bg, card, from, image, to);
            return new SendEquipmentViewHolder(binding, eventListener);
        }
        // The top-gift layout has the same children as type 1 minus the guideline.
        if (viewType == 10) {
            View itemView = inflater.inflate(R.layout.gift_item_top_gift, parent, false);
            int id;

            // card is taken as a plain View here, while type 1 requires a ConstraintLayout under
            // the same ID.
            View card = ViewBindings.findChildViewById(itemView, R.id.card);
            if (card == null) {
                id = R.id.card;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            MarqueeTextView fromName = ViewBindings.findChildViewById(itemView, R.id.from_name);
            if (fromName == null) {
                id = R.id.from_name;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            CircleImageView header = ViewBindings.findChildViewById(itemView, R.id.header);
            if (header == null) {
                id = R.id.header;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            LinearLayout llNum = ViewBindings.findChildViewById(itemView, R.id.ll_num);
            if (llNum == null) {
                id = R.id.ll_num;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            NumTextView num = ViewBindings.findChildViewById(itemView, R.id.num);
            if (num == null) {
                id = R.id.num;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            NumTextView num_x = ViewBindings.findChildViewById(itemView, R.id.num_x);
            if (num_x == null) {
                id = R.id.num_x;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            SvgaView svga = ViewBindings.findChildViewById(itemView, R.id.svga);
            if (svga == null) {
                id = R.id.svga;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            MarqueeTextView toName = ViewBindings.findChildViewById(itemView, R.id.to_name);
            if (toName == null) {
                id = R.id.to_name;
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(id)));
            }
            // Built with the same argument order as type 1 minus the guideline; the binding
            // constructor's order must match the field list.
            GiftItemTopGiftBinding binding = new GiftItemTopGiftBinding((ConstraintLayout) itemView, card, fromName, header, llNum, num,
                    num_x, svga, toName);
            return new TopGiftViewHolder(binding, eventListener);
        }
        // Reached for -1 from a null type and for any other value not matched above.
        return new EmptyViewHolder(parent.getContext());
    }
}
