/*
 * Displays one gift as a tile: the constructor inflates the tile layout and binds its child views,
 * then setData fills them from a Gift. The currency code on the gift picks the mode. Currency 5
 * hides the tip badges, price and currency icon and shows a name and quantity instead. Other codes
 * load up to two tip images, a currency icon and a price. setSelected plays a short scale
 * animation only when the view changes from unselected to selected. The Gift passed in is kept so
 * callers can read it back later.
 */
package com.galviza.gift.widght;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.storage.ImageLoader;
import app.ui.anim.AnimatorUpdateHandler;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.data.Gift;
import com.galviza.gift.data.GiftAndEquipment;
import com.galviza.gift.data.Tip;
import com.galviza.gift.databinding.ViewGiftBinding;
import com.galviza.britenex.R;

import collections.ListUtils;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public final class GiftView extends ConstraintLayout {

    /**
     * Paired with formatter below, which writes into this builder using US locale rules.
     */
    public final StringBuilder formatBuilder;

    public final Formatter formatter;

    public Gift gift;

    /**
     * Each lookup stores its resource id in id before searching, so when a child is missing the
     * chain falls through with id naming that first missing view.
     */
    public GiftView(Context context) {
        super(context);

        this.formatBuilder = new StringBuilder();
        this.formatter = new Formatter(this.formatBuilder, Locale.US);
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_gift, this);

        int id = R.id.currency;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, id);
        if (imageView != null) {
            id = R.id.free_count;
            TextView freeCountView = (TextView) ViewBindings.findChildViewById(this, id);
            if (freeCountView != null) {
                id = R.id.free_name;
                TextView freeNameView = (TextView) ViewBindings.findChildViewById(this, id);
                if (freeNameView != null) {
                    id = com.appsflyer.R.id.image;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(this, id);
                    if (frameLayout != null) {
                        id = R.id.imageView;
                        ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(this, id);
                        if (imageView1 != null) {
                            id = R.id.name;
                            TextView nameView = (TextView) ViewBindings.findChildViewById(this, id);
                            if (nameView != null) {
                                id = R.id.price;
                                TextView priceView = (TextView) ViewBindings.findChildViewById(this, id);
                                if (priceView != null) {
                                    id = R.id.svga;
                                    SvgaView svgaView = (SvgaView) ViewBindings.findChildViewById(this, id);
                                    if (svgaView != null) {
                                        id = com.appsflyer.R.id.time;
                                        TextView timeView = (TextView) ViewBindings.findChildViewById(this, id);
                                        if (timeView != null) {
                                            id = R.id.tip1;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, id);
                                            if (imageView2 != null) {
                                                id = R.id.tip2;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(this, id);
                                                if (imageView3 != null) {
                                                    // The binding is only set once every required child
                                                    // has been found; otherwise the constructor throws
                                                    // and no GiftView is produced.
                                                    this.setBinding(new ViewGiftBinding(((ConstraintLayout) this), imageView, freeCountView, freeNameView, frameLayout, imageView1, nameView, priceView, svgaView, timeView, imageView2, imageView3));
                                                    this.setBackground(this.getResources().getDrawable(R.drawable.selector_gift_bg));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // Reached only when some lookup returned null; id still holds that view's id, so the
        // message names exactly the view absent from the layout.
        String missingId = this.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public ViewGiftBinding binding;

    @Override
    public void setSelected(boolean selected) {
        // Compare against the current state before calling super, since super changes isSelected;
        // repeated setSelected(true) calls therefore never restart the animation.
        boolean dealSelect = selected != isSelected();
        super.setSelected(selected);
        if (dealSelect) {
            if (selected) {
                // Briefly scales the view up and back when it becomes selected
                ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
                animator.setDuration(500L);
                animator.setInterpolator(new OvershootInterpolator());
                animator.addUpdateListener(new AnimatorUpdateHandler(this));
                animator.start();
            }
        }
    }

    /**
     * Rebinds every child from the gift, so the same view can be filled again with another gift;
     * the gift is stored first so getData reflects it even if a later step throws.
     */
    public final void setData(Gift gift) {
        String url;
        Integer type;
        Intrinsics.checkNotNullParameter(gift, "gift");
        this.gift = gift;
        // With a null url no load is started, so the image view keeps whatever it showed before.
        if ((url = gift.getUrl()) != null) {
            ImageView imageView = this.getBinding().imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
            ImageLoader.load(imageView, url, R.drawable.ic_default_transparent, R.drawable.ic_default_transparent);
        }

        Integer currency = gift.getCurrency();
        // The null check guards the unboxing; currency 5 is the free-gift mode, where tip badges
        // are always hidden.
        if (currency != null && currency == 5) {
            View tip1 = this.getBinding().tip1;
            Intrinsics.checkNotNullExpressionValue(tip1, "binding.tip1");
            tip1.setVisibility(View.GONE);

            View tip2 = this.getBinding().tip2;
            Intrinsics.checkNotNullExpressionValue(tip2, "binding.tip2");
            tip2.setVisibility(View.GONE);
        } else {
            ImageView tip1 = this.getBinding().tip1;
            Intrinsics.checkNotNullExpressionValue(tip1, "binding.tip1");
            List<Tip> tips;
            // Tips at index 0 and 1 feed tip1 and tip2 respectively; a null tips list passes a
            // null url to loadOptional.
            Tip tip = (tips = gift.getTips()) != null ? ListUtils.getOrNull(tips, 0) : null;
            ImageLoader.loadOptional(tip1, tip != null ? tip.getTipUrl() : null, 0, 0);

            ImageView tip2 = this.getBinding().tip2;
            Intrinsics.checkNotNullExpressionValue(tip2, "binding.tip2");
            tip = (tips = gift.getTips()) != null ? ListUtils.getOrNull(tips, 1) : null;
            ImageLoader.loadOptional(tip2, tip != null ? tip.getTipUrl() : null, 0, 0);
        }

        ViewGiftBinding viewGiftBinding = this.getBinding();
        ImageView imageView = viewGiftBinding.currency;
        currency = gift.getCurrency();
        // Maps currency codes to icons: 1 gives coins, 2 diamonds, 3 game coin, 4 red diamond,
        // anything else including null or 5 gives resource 0. For example currency 3 falls through
        // the first two tests and picks icon_game_coin.
        imageView.setImageResource((currency == null || currency != 1) ? ((currency == null || currency != 2) ? ((currency == null || currency != 3)?
                ((currency == null || currency != 4) ? 0 : R.drawable.ic_red_diamond) : R.drawable.icon_game_coin ) : R.drawable.icon_diamonds) : R.drawable.ic_coins);
        // Runs after the currency icon is set so that, for type 0 gifts whose equipment type is 1,
        // the time icon replaces it.
        if (gift.getType() == 0) {
            GiftAndEquipment giftAndEquipment = gift.getGiftAndEquipment();
            if (giftAndEquipment != null && (type = giftAndEquipment.getType()) != null && type == 1) {
                viewGiftBinding.currency.setImageResource(R.drawable.ic_gift_time);
            }
        }
        viewGiftBinding.price.setText(gift.getPriceText());

        currency = gift.getCurrency();
        // Visibility is set in both branches every time, so a view rebound from a free gift to a
        // paid one, or back, shows the right set of children.
        if (currency == null || currency != 5) {
            ImageView imageView2 = viewGiftBinding.currency;
            Intrinsics.checkNotNullExpressionValue(imageView2, "currency");
            imageView2.setVisibility(View.VISIBLE);
            TextView textView = viewGiftBinding.price;
            Intrinsics.checkNotNullExpressionValue(textView, "price");
            textView.setVisibility(View.VISIBLE);

            textView = viewGiftBinding.freeName;
            Intrinsics.checkNotNullExpressionValue(textView, "freeName");
            textView.setVisibility(View.GONE);
            textView = viewGiftBinding.freeCount;
            Intrinsics.checkNotNullExpressionValue(textView, "freeCount");
            textView.setVisibility(View.GONE);
        } else {
            ImageView imageView3 = viewGiftBinding.currency;
            Intrinsics.checkNotNullExpressionValue(imageView3, "currency");
            imageView3.setVisibility(View.GONE);
            TextView textView = viewGiftBinding.price;
            Intrinsics.checkNotNullExpressionValue(textView, "price");
            textView.setVisibility(View.GONE);
            textView = viewGiftBinding.freeName;
            Intrinsics.checkNotNullExpressionValue(textView, "freeName");
            textView.setVisibility(View.VISIBLE);
            textView = viewGiftBinding.freeName;
            textView.setText(gift.getDisplayName());

            textView = viewGiftBinding.freeCount;
            Intrinsics.checkNotNullExpressionValue(textView, "freeCount");
            textView.setVisibility(View.VISIBLE);
            TextView textView2 = viewGiftBinding.freeCount;
            // The count reads as the quantity prefixed with x, so a quantity of 3 is shown as x3.
            textView2.setText(Intrinsics.stringPlus("x", gift.getQuantity()));
        }
    }

    /**
     * Only replaces the stored gift; unlike setData, no child view is updated.
     */
    public final void setGift(Gift gift) {
        this.gift = gift;
    }

    /**
     * Returns the same field as getGift, including a gift stored through setGift without
     * rebinding.
     */
    public final Gift getData() {
        return this.gift;
    }

    public final Gift getGift() {
        return this.gift;
    }

    /**
     * Throws if binding was never set; the constructor always sets it or fails, so this only
     * triggers if the public field was cleared.
     */
    public final ViewGiftBinding getBinding() {
        ViewGiftBinding viewGiftBinding = this.binding;
        if (viewGiftBinding != null) {
            return viewGiftBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setBinding(ViewGiftBinding viewGiftBinding) {
        Intrinsics.checkNotNullParameter(viewGiftBinding, "<set-?>");
        this.binding = viewGiftBinding;
    }
}
