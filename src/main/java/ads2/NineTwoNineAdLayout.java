/*
 * Ad layout variant that inflates its own view tree with a Facebook ad view, a Google template
 * view and two images, and binds them once. inflateLayout must run before inflateAd or
 * onNativeAdBound, because only it sets binding and both of them throw without it. When a Google
 * native ad is bound, its main image is blurred and shown in the binding's primary image, while
 * inflateAd wires a click handler carrying the ad id onto the secondary image.
 */
package ads2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galviza.ad.AdLayout;
import com.galviza.ad.FacebookAdView;
import com.galviza.ad.databinding.NineTwoNineLayoutAdBinding;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import app.search.click.DispatchingClickListener;

import app.util9.BlurUtils;
import app.util9.ImageLoader;

public final class NineTwoNineAdLayout extends AdLayout {
    public static final int $stable = 0;

    public NineTwoNineLayoutAdBinding binding;

    public interface OnAdItemClickListener {
        void onItemClick(int position, String id, View view);
    }

    /**
     * The attribute set is dropped and null is passed up. The style is 0 when bit 4 of i11 is set
     * and i10 otherwise, so (ctx, attrs, 7, 4) uses 0 and (ctx, attrs, 7, 0) uses 7.
     */
    public NineTwoNineAdLayout(Context context, AttributeSet attributeSet, int i10, int i11) {
        super(context, (AttributeSet) null, (i11 & 4) != 0 ? 0 : i10);
    }

    @Override // com.galviza.ad.AdLayout
    public void inflateAd(String id) {
        super.inflateAd(id);
        NineTwoNineLayoutAdBinding nineTwoNineLayoutAdBinding = this.binding;
        // Throws if inflateLayout has not yet created the binding, so the null assignment after it
        // never takes effect.
        if (nineTwoNineLayoutAdBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nineTwoNineLayoutAdBinding = null;
        }
        nineTwoNineLayoutAdBinding.secondaryImage.setOnClickListener(new DispatchingClickListener(this, id));
    }

    @Override // com.galviza.ad.AdLayout
    public void onNativeAdBound(NativeAd nativeAd) {
        Drawable mainImage;
        MediaContent mediaContent = nativeAd == null ? null : nativeAd.getMediaContent();
        // No ad, no media content or no main image leaves the primary image unchanged.
        if (mediaContent == null || (mainImage = mediaContent.getMainImage()) == null) {
            return;
        }
        Bitmap bitmapDrawableToBitmap = ImageLoader.drawableToBitmap(mainImage);
        // The blurred copy is built from the ad's main image, with arguments 5 and false.
        Bitmap bitmapBlur = BlurUtils.blur(bitmapDrawableToBitmap, 5, false);
        NineTwoNineLayoutAdBinding nineTwoNineLayoutAdBinding = this.binding;
        if (nineTwoNineLayoutAdBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nineTwoNineLayoutAdBinding = null;
        }
        nineTwoNineLayoutAdBinding.primaryImage.setImageDrawable(new BitmapDrawable(getContext().getResources(), bitmapBlur));
    }

    @Override // com.galviza.ad.AdLayout
    public void inflateLayout() {
        FrameLayout.inflate(getContext(), R.layout.nine_two_nine_layout_ad, this);
        // i10 always holds the id being looked up, so the error below names the first child view
        // that is missing.
        int i10 = R.id.facebook_ad_view;
        FacebookAdView facebookAdView = (FacebookAdView) ViewBindings.findChildViewById(this, i10);
        if (facebookAdView != null) {
            i10 = R.id.google_ad_view;
            TemplateView templateView = (TemplateView) ViewBindings.findChildViewById(this, i10);
            if (templateView != null) {
                i10 = R.id.iv_background;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(this, i10);
                if (appCompatImageView != null) {
                    i10 = R.id.iv_close;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(this, i10);
                    if (appCompatImageView2 != null) {
                        NineTwoNineLayoutAdBinding nineTwoNineLayoutAdBinding = new NineTwoNineLayoutAdBinding(this, facebookAdView, templateView, appCompatImageView, appCompatImageView2);
                        this.binding = nineTwoNineLayoutAdBinding;
                        // Both ad views are switched to their new-layout mode only once all four
                        // children exist.
                        templateView.newAdLayout = true;
                        facebookAdView.setNewAdLayout(true);
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(i10);
        // Raised when the inflated layout lacks any of the four required views.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
