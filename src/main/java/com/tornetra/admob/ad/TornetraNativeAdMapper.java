/*
 * Adapts a loaded NativeAdData to the Google Mobile Ads UnifiedNativeAdMapper. The constructor
 * copies the text assets, parses the rating and price, wraps the icon and the main image in
 * TornetraNativeMappedImage objects, and creates the MediaView handed to the mapper. When the ad
 * is shown, trackViews reuses that MediaView in a TNativeView, adds a small AdChoicesView to the
 * container and registers the clickable asset views with the AdRequest2 the ad came from.
 */
package com.tornetra.admob.ad;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cloud.hisavana.sdk.api.view.AdChoicesView;
import com.cloud.hisavana.sdk.api.view.MediaView;
import com.cloud.hisavana.sdk.api.view.TNativeView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.tornetra.admob.util.AdapterUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Map;

import app.ads2.AdRequest2;

import nativead.NativeAdData;

import app.bundle.AppUtils;

import core.AppContext;

public class TornetraNativeAdMapper extends UnifiedNativeAdMapper {

    public final NativeAdData taNativeInfo;
    public final AdRequest2 tNative;
    public MediaView mediaView;

    public TornetraNativeAdMapper(NativeAdData taNativeInfo, NativeAdOptions nativeAdOptions, AdRequest2 tNative) {
        super();
        this.taNativeInfo = taNativeInfo;
        this.tNative = tNative;
        setHeadline(taNativeInfo.headline);
        setAdvertiser(taNativeInfo.advertiser);
        setCallToAction(taNativeInfo.callToAction);
        // Rating and price share one try block, and empty strings are skipped without parsing. If
        // starRating is not a number, the exception skips the price as well and is only logged.
        try {
            if (!TextUtils.isEmpty(taNativeInfo.starRating)) {
                setStarRating(Double.parseDouble(taNativeInfo.starRating));
            }
            if (!TextUtils.isEmpty(taNativeInfo.price)) {
                // The price is formatted in the default-locale currency; for example, "9.99"
                // becomes "$9.99" under a US locale.
                NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
                setPrice(currencyFormat.format(Double.parseDouble(taNativeInfo.price)));
            }
        } catch (Exception e) {
            AdapterUtil.logE("TornetraNativeAdMapper ---->" + e.getMessage());
        }
        setIcon(new TornetraNativeMappedImage(taNativeInfo.icon.drawable, Uri.parse(taNativeInfo.icon.url)));
        ArrayList<NativeAd.Image> list = new ArrayList<>();
        NativeAd.Image tornetraNativeMappedImage = new TornetraNativeMappedImage(taNativeInfo.image.drawable, Uri.parse(taNativeInfo.image.url));
        list.add(tornetraNativeMappedImage);
        setImages(list);
        mediaView = new MediaView(AppContext.getContext(), null);
        setMediaView(mediaView);
        ImageView adIcon = new ImageView(AppContext.getContext());
        setAdChoicesContent(adIcon);
        // Both overrides are false, so the mapper does not take over click handling or impression
        // recording from the Google Mobile Ads SDK.
        setOverrideClickHandling(false);
        setOverrideImpressionRecording(false);

    }

    @Override
    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
        // Only a ViewGroup container is handled, because the AdChoicesView must be added to it.
        // Any other view type leaves the ad untracked.
        if (containerView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) containerView;
            TNativeView tNativeView = new TNativeView(AppContext.getContext(),null);
            AdChoicesView adIcon = new AdChoicesView(AppContext.getContext());
            // The AdChoicesView is 12 dp square and is pinned to the container's top-right corner
            // by these layout params.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    AppUtils.dpToPx(12.0F), AppUtils.dpToPx(12.0F));
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            tNativeView.a = mediaView;
            tNativeView.e = ImageView.ScaleType.FIT_XY;
            tNativeView.setAdChoiceView(adIcon);
            tNativeView.setupViews(taNativeInfo);
            viewGroup.addView(adIcon, params);
            // Eight asset views are collected from clickableAssetViews by fixed keys, in the order
            // of the gets below. A key with no view adds a null entry to the list.
            ArrayList<View> clickView = new ArrayList<>();
            clickView.add(clickableAssetViews.get("3001"));
            clickView.add(clickableAssetViews.get("3003"));
            clickView.add(clickableAssetViews.get("3002"));
            clickView.add(clickableAssetViews.get("3005"));
            clickView.add(clickableAssetViews.get("3007"));
            clickView.add(clickableAssetViews.get("3009"));
            clickView.add(clickableAssetViews.get("3010"));
            clickView.add(clickableAssetViews.get("3011"));
            tNative.registerViews(viewGroup, clickView, taNativeInfo);
        }
    }

    @Override
    public void untrackView(View view) {
        super.untrackView(view);
    }
}
