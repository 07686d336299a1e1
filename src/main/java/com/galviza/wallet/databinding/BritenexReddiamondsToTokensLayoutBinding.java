/*
 * Finds and wraps the views of a layout whose LinearLayout root contains two ConstraintLayout
 * sections, each with its own button row, type row, price texts and icons. The static bind method
 * looks up every required child by resource ID in a fixed order and stops at the first one that is
 * missing. It then either builds the binding or throws with that ID's resource name. Only the root
 * and the two section layouts are kept as fields for callers to use.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class BritenexReddiamondsToTokensLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the view found under R.id.rd_to_token_layout. The field name differs from that
     * ID, so search for the ID when tracing this view in the layout XML.
     */
    @NonNull
    public final ConstraintLayout britenexRedToTokenLayout;

    /**
     * Filled from the view found under R.id.token_to_rd_layout, the first lookup of the second
     * section in bind.
     */
    @NonNull
    public final ConstraintLayout britenexTokenToRedLayout;

    @NonNull
    public final LinearLayout ttrLayout;

    @NonNull
    public final ConstraintLayout rttLayout;

    @NonNull
    public final LinearLayout root;

    /**
     * Argument order mirrors the order in which bind looks the views up. Many arguments share a
     * type such as TextView or ImageView, so reordering them would still compile but would
     * silently swap views.
     */
    public BritenexReddiamondsToTokensLayoutBinding(@NonNull LinearLayout rootView,
                                                     @NonNull ConstraintLayout britenexRedToTokenLayout, @NonNull LinearLayout rttBtnLl,
                                                     @NonNull LinearLayout rttLlType, @NonNull TextView rttPrice,
                                                     @NonNull ImageView rttPriceIcon,
                                                     @NonNull TextView rttPriceTv,
                                                     @NonNull ImageView rttSmallPriceIcon,
                                                     @NonNull TextView rttSmallPriceTv,
                                                     @NonNull ImageView rttSmallProductIcon,
                                                     @NonNull TextView rttSmallProductTv,
                                                     @NonNull ConstraintLayout britenexTokenToRedLayout, @NonNull LinearLayout ttrBtnLl,
                                                     @NonNull LinearLayout ttrLlType,
                                                     @NonNull TextView ttrPrice,
                                                     @NonNull ImageView ttrPriceIcon,
                                                     @NonNull TextView ttrPriceTv,
                                                     @NonNull TextView ttrSmallPriceCount,
                                                     @NonNull ImageView ttrSmallPriceIcon,
                                                     @NonNull ImageView ttrSmallProductIcon,
                                                     @NonNull TextView ttrSmallProductTv
    ) {
        this.rootView = rootView;
        this.britenexRedToTokenLayout = britenexRedToTokenLayout;
        this.britenexTokenToRedLayout = britenexTokenToRedLayout;
        this.ttrLayout = rootView;
        this.rttLayout = britenexRedToTokenLayout;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The caller passes the already inflated root, and it must be a LinearLayout because it is
     * cast to one when the binding is built. A root of another type fails with ClassCastException,
     * but only after every child lookup has succeeded.
     */
    @NonNull
    public static BritenexReddiamondsToTokensLayoutBinding bind(@NonNull View rootView) {
        // Set before each search, so after a break it names exactly the view that was not found.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path below with a
        // single break, instead of nesting twenty null checks.
        missingId:
        {
            id = R.id.rd_to_token_layout;
            // ViewBindings.findChildViewById searches the root's descendants and returns null when
            // the ID is absent. The result is cast to the declared local type, so a view of a
            // different class under this ID throws ClassCastException rather than reaching the
            // null check.
            ConstraintLayout britenexRedToTokenLayout = ViewBindings.findChildViewById(rootView, id);
            if (britenexRedToTokenLayout == null) {
                break missingId;
            }

            id = R.id.rtt_btn_ll;
            LinearLayout rttBtnLl = ViewBindings.findChildViewById(rootView, id);
            if (rttBtnLl == null) {
                break missingId;
            }

            id = R.id.rtt_ll_type;
            LinearLayout rttLlType = ViewBindings.findChildViewById(rootView, id);
            if (rttLlType == null) {
                break missingId;
            }

            id = R.id.rtt_price;
            TextView rttPrice = ViewBindings.findChildViewById(rootView, id);
            if (rttPrice == null) {
                break missingId;
            }

            id = R.id.rtt_price_icon;
            ImageView rttPriceIcon = ViewBindings.findChildViewById(rootView, id);
            if (rttPriceIcon == null) {
                break missingId;
            }

            id = R.id.rtt_price_tv;
            TextView rttPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (rttPriceTv == null) {
                break missingId;
            }

            id = R.id.rtt_small_price_icon;
            ImageView rttSmallPriceIcon = ViewBindings.findChildViewById(rootView, id);
            if (rttSmallPriceIcon == null) {
                break missingId;
            }

            id = R.id.rtt_small_price_tv;
            TextView rttSmallPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (rttSmallPriceTv == null) {
                break missingId;
            }

            id = R.id.rtt_small_product_icon;
            ImageView rttSmallProductIcon = ViewBindings.findChildViewById(rootView, id);
            if (rttSmallProductIcon == null) {
                break missingId;
            }

            id = R.id.rtt_small_product_tv;
            TextView rttSmallProductTv = ViewBindings.findChildViewById(rootView, id);
            if (rttSmallProductTv == null) {
                break missingId;
            }

            // The second section's lookups start here and follow the same pattern; a view missing
            // from either section aborts the whole bind.
            id = R.id.token_to_rd_layout;
            ConstraintLayout britenexTokenToRedLayout = ViewBindings.findChildViewById(rootView, id);
            if (britenexTokenToRedLayout == null) {
                break missingId;
            }

            id = R.id.ttr_btn_ll;
            LinearLayout ttrBtnLl = ViewBindings.findChildViewById(rootView, id);
            if (ttrBtnLl == null) {
                break missingId;
            }

            id = R.id.ttr_ll_type;
            LinearLayout ttrLlType = ViewBindings.findChildViewById(rootView, id);
            if (ttrLlType == null) {
                break missingId;
            }

            id = R.id.ttr_price;
            TextView ttrPrice = ViewBindings.findChildViewById(rootView, id);
            if (ttrPrice == null) {
                break missingId;
            }

            id = R.id.ttr_price_icon;
            ImageView ttrPriceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ttrPriceIcon == null) {
                break missingId;
            }

            id = R.id.ttr_price_tv;
            TextView ttrPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (ttrPriceTv == null) {
                break missingId;
            }

            // The rtt group looks up rtt_small_price_tv, but this group looks up
            // ttr_small_price_count here, so the two sections do not use mirrored IDs.
            id = R.id.ttr_small_price_count;
            TextView ttrSmallPriceCount = ViewBindings.findChildViewById(rootView, id);
            if (ttrSmallPriceCount == null) {
                break missingId;
            }

            id = R.id.ttr_small_price_icon;
            ImageView ttrSmallPriceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ttrSmallPriceIcon == null) {
                break missingId;
            }

            id = R.id.ttr_small_product_icon;
            ImageView ttrSmallProductIcon = ViewBindings.findChildViewById(rootView, id);
            if (ttrSmallProductIcon == null) {
                break missingId;
            }

            id = R.id.ttr_small_product_tv;
            TextView ttrSmallProductTv = ViewBindings.findChildViewById(rootView, id);
            if (ttrSmallProductTv == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null. The root is cast here, and
            // the views are passed in the same order they were found.
            return new BritenexReddiamondsToTokensLayoutBinding((LinearLayout) rootView, britenexRedToTokenLayout,
                    rttBtnLl, rttLlType, rttPrice, rttPriceIcon, rttPriceTv, rttSmallPriceIcon, rttSmallPriceTv,
                    rttSmallProductIcon, rttSmallProductTv, britenexTokenToRedLayout, ttrBtnLl, ttrLlType, ttrPrice, ttrPriceIcon,
                    ttrPriceTv, ttrSmallPriceCount, ttrSmallPriceIcon, ttrSmallProductIcon, ttrSmallProductTv);
        }
        // Reached only through a break, with id holding the missing view's ID. getResourceName
        // turns that integer into its package:type/entry form, so the message names the view
        // instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers need no try block, and binding fails at
        // setup instead of later when a null view would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
