/*
 * Binds a possibly null list of tribes into rows inflated from more_tribe_list_item, with row
 * content varying by channel id. For "popular_on_more" each row gets a numbered, coloured order
 * badge; for "my_tribes" containerAdmin shows only when the tribe's role is 11; new-post counts
 * appear only when showNewPost is set. onCreateViewHolder fixes the popular flag and showNewPost
 * into each ViewHolder once, and onBindViewHolder resets every view before filling it from the
 * TribeInfo at the position. It also stores that tribe and the channel id on the holder for its
 * click handler.
 */
package com.fentedex.news.tribe.adapter;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.click2.ClickHandler;
import app.util4.FormatUtils;
import app.util9.ImageLoader;
import app.callback3.InflateUtils;

import com.fentedex.news.databinding.MoreTribeListItemBinding;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.List;

public final class TribeListAdapter extends RecyclerView.Adapter {
    public final String channelId;
    /**
     * Kept as given, not copied, and may be null; getItemCount then reports 0 rows.
     */
    public final List<TribeInfo> tribes;
    /**
     * Read only when holders are created, where it is copied into each ViewHolder, so changing
     * behaviour needs new holders.
     */
    public final boolean showNewPost;

    public TribeListAdapter(String channelId, List<? extends TribeInfo> tribes, boolean showNewPost) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.channelId = channelId;
        this.tribes = (List<TribeInfo>) tribes;
        this.showNewPost = showNewPost;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<TribeInfo> list = this.tribes;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TribeInfo tribeInfo;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        List<TribeInfo> list = this.tribes;
        // A null list or an out-of-range position yields a null tribe instead of throwing, and the
        // row then keeps the reset defaults below.
        if (list == null || i < 0 || i >= list.size()) {
            tribeInfo = null;
        } else {
            tribeInfo = this.tribes.get(i);
        }
        String str = this.channelId;
        MoreTribeListItemBinding moreTribeListItemBinding = viewHolder.binding;
        // Badge text is position plus one and its colour follows the index: position 0 is
        // watermelon, 1 and 2 are orange, and the rest are bluey grey, e.g. position 4 shows "5"
        // on grey.
        if (viewHolder.isPopular) {
            moreTribeListItemBinding.tvOrder.setText(String.valueOf(i + 1));
            moreTribeListItemBinding.tvOrder.setVisibility(0);
            if (i == 0) {
                moreTribeListItemBinding.tvOrder.setBackgroundResource(R.drawable.bg_watermelon_8);
            } else if (i != 1 && i != 2) {
                moreTribeListItemBinding.tvOrder.setBackgroundResource(R.drawable.bg_bluey_grey_8);
            } else {
                moreTribeListItemBinding.tvOrder.setBackgroundResource(R.drawable.bg_orange_8);
            }
        } else {
            moreTribeListItemBinding.tvOrder.setVisibility(8);
        }
        // Holders are recycled, so every field is reset first and a previous tribe's logo, name,
        // admin marker or new-post count cannot leak into this row.
        moreTribeListItemBinding.ivLogo.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
        moreTribeListItemBinding.tvName.setText("");
        moreTribeListItemBinding.containerAdmin.setVisibility(8);
        moreTribeListItemBinding.tvNew.setVisibility(8);
        // The holder's click listener is created once in its constructor with the holder itself,
        // so these fields must be refreshed on every bind to point at the current row.
        viewHolder.tribeInfo = tribeInfo;
        viewHolder.channelId = str;
        if (tribeInfo != null) {
            moreTribeListItemBinding.tvName.setText(tribeInfo.name);
            ImageLoader.loadImageWithPlaceholder(viewHolder.itemView.getContext(), tribeInfo.logo, moreTribeListItemBinding.ivLogo, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            if (TextUtils.equals(str, "my_tribes")) {
                // Outside the "my_tribes" channel the admin container stays hidden from the reset
                // above.
                moreTribeListItemBinding.containerAdmin.setVisibility(tribeInfo.role == 11 ? 0 : 8);
            }
            if (!viewHolder.showNewPost || tribeInfo.getNewPost() <= 0) {
                moreTribeListItemBinding.tvNew.setVisibility(8);
            } else {
                TextView textView = moreTribeListItemBinding.tvNew;
                int newPost = tribeInfo.getNewPost();
                // Counts above 9 are capped, e.g. 7 shows "7" and 12 shows "9+"; zero or negative
                // counts keep the badge hidden.
                textView.setText(newPost < 10 ? String.valueOf(newPost) : "9+");
                moreTribeListItemBinding.tvNew.setVisibility(0);
            }
            if (tribeInfo.members > 0) {
                TextView textView2 = moreTribeListItemBinding.num;
                // Builds the text as the formatted member count in bold (StyleSpan(1) is
                // Typeface.BOLD), then four spaces, then the members_joined string; 17 is
                // SPAN_INCLUSIVE_EXCLUSIVE.
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                final String formatCountKM = FormatUtils.formatCountKM(tribeInfo.members);
                final StyleSpan styleSpan = new StyleSpan(1);
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(formatCountKM);
                spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
                spannableStringBuilder.append("    ");
                spannableStringBuilder.append(moreTribeListItemBinding.num.getResources().getString(R.string.members_joined));
                textView2.setText(new SpannedString(spannableStringBuilder));
                textView2.setVisibility(0);
                // Returning here skips the hiding step below, which applies only when there are no
                // members.
                return;
            }
            // With zero or negative members the count line is set GONE.
            TextView textView3 = moreTribeListItemBinding.num;
            Intrinsics.checkNotNullExpressionValue(textView3, "num");
            textView3.setVisibility(8);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The popular layout is chosen per adapter from the channel id, so every holder this
        // adapter creates shares the same isPopular value.
        return new ViewHolder(InflateUtils.inflate(viewGroup, R.layout.more_tribe_list_item, viewGroup, false, "from(parent.context).inf\u2026list_item, parent, false)"), TextUtils.equals(this.channelId, "popular_on_more"), this.showNewPost);
    }

    /**
     * Holds the row binding plus the per-row state that bind writes: the current tribe and channel
     * id.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final MoreTribeListItemBinding binding;
        public String channelId;
        public final boolean isPopular;
        public final boolean showNewPost;
        public TribeInfo tribeInfo;

        public ViewHolder(View view, boolean isPopular, boolean showNewPost) {
            super(view);
            this.isPopular = isPopular;
            this.showNewPost = showNewPost;
            // i always holds the id being looked up, so the exception below names the first
            // required child view that was not found.
            int i = R.id.container_admin;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container_admin);
            if (linearLayout != null) {
                i = R.id.iv_arrow_right;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow_right);
                if (appCompatImageView != null) {
                    i = R.id.iv_logo;
                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_logo);
                    if (circleImageView != null) {
                        i = R.id.num;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.num);
                        if (textView != null) {
                            i = R.id.tv_name;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                            if (textView2 != null) {
                                i = R.id.tv_new;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_new);
                                if (textView3 != null) {
                                    i = R.id.tv_order;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_order);
                                    if (textView4 != null) {
                                        MoreTribeListItemBinding moreTribeListItemBinding = new MoreTribeListItemBinding((ConstraintLayout) view, linearLayout, appCompatImageView, circleImageView, textView, textView2, textView3, textView4);
                                        this.binding = moreTribeListItemBinding;
                                        // Registered once per holder; it receives this holder,
                                        // whose tribeInfo and channelId are rewritten on every
                                        // bind.
                                        view.setOnClickListener(new ClickHandler(this, view));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returns null, which aborts holder creation.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
