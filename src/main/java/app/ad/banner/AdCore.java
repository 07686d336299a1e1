/*
 * The banner loader behind an AdView2 (a stand-in for the ad SDK's banner core; ad services are
 * not rebuilt here). AdLoader2 runs the request; the first ad received becomes the current ad,
 * and the views that show it keep their click handling here: a tap on the banner counts as an ad
 * click and opens the ad's click link, a tap on the AdChoices icon opens the AdChoices page.
 */
package app.ad.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;

import java.util.List;

import ad.ssp.AdLoader2;
import ads.request.AdxAdLoader;
import app.ads2.AdView2;

public class AdCore extends AdLoader2 {
    public final Context context;
    public final ViewGroup container;
    public AdsDTO ad;
    public AdsProtocolBean adsProtocolBean;
    public AdxAdLoader adxAdLoader;
    public View adView;
    public ImageView bannerImage;
    public View.OnClickListener clickListener;

    public AdCore(Context context, AdView2 view, String placementId) {
        super(placementId);
        this.context = context;
        this.container = view;
        this.clickListener = new ClickListener(null);
    }

    /** The ad whose impression request the view reads. */
    public AdsDTO getAdxRequest() {
        return ad;
    }

    @Override
    public boolean isReady() {
        return loaded && ad != null;
    }

    @Override
    public void onAdsReceived(List<AdsDTO> adsList) {
        if (adsList != null && !adsList.isEmpty()) {
            ad = adsList.get(0);
        }
    }

    @Override
    public int getSourceType() {
        return 2;
    }

    @Override
    public AdsDTO getCurrentAd() {
        return ad;
    }

    void open(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
            // No app opens the link.
        }
    }

    public class TouchListener implements View.OnTouchListener {
        public TouchListener(Object unused) {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return false;
        }
    }

    public class ClickListener implements View.OnClickListener {
        public ClickListener(Object unused) {
        }

        @Override
        public void onClick(View view) {
            nativeListener.onAdClicked();
            if (ad != null) {
                open(ad.getClickUrl());
            }
        }
    }

    public class AdChoicesClickListener implements View.OnClickListener {
        public AdChoicesClickListener(Object unused) {
        }

        @Override
        public void onClick(View view) {
            if (ad != null) {
                open(ad.getAdChoiceClickUrl());
            }
        }
    }
}
