/*
 * Stand-in: the Hisavana ad SDK's ad bean helper (not served) under the code's name: the app's
 * native ad data of a loaded ad (title, text, button, rating, icon and first image); where an ad
 * resource downloaded from a url lies on the device (pages under offline_html, other resources
 * under offline_res, in the app's storage folder, named from the url) and whether it is there;
 * a loaded ad's report, and a click's report (the click url with the touch points) followed by
 * the click url opened in the browser, as the SDK's landing step.
 */
package ads.request;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.NativeBean;

import java.io.File;
import java.util.List;

import app.ad.report.AdTracker;
import app.storage.FileUtils;
import app.storage.ResourceNames;
import core.AppContext;
import nativead.NativeAdData;
import ssp.track.DownUpPointBean;
import ssp.track.TrackingUtils;

public final class AdBeanConverter {
    private AdBeanConverter() {
    }

    public static NativeAdData convert(AdsDTO ad) {
        NativeAdData data = new NativeAdData();
        if (ad == null) {
            return data;
        }
        NativeBean bean = ad.getNativeObject();
        data.icon = new NativeAdData.AdImage();
        data.icon.url = ad.getLogoUrl();
        data.image = new NativeAdData.AdImage();
        data.image.url = ad.getAdImgUrl();
        if (bean != null) {
            data.headline = bean.getTitleTxt();
            data.body = bean.getDescriptionTxt();
            data.callToAction = bean.getButtonTxt(ad.getInstallApk());
            data.starRating = bean.getRating() == null ? null : String.valueOf(bean.getRating());
            if (bean.getLogo() != null) {
                data.icon.url = bean.getLogo().getUrl();
            }
            List<NativeBean.MainImagesDTO> images = bean.getMainImages();
            if (images != null && !images.isEmpty() && images.get(0) != null) {
                data.image.url = images.get(0).getUrl();
            }
        }
        return data;
    }

    public static void reportLoaded(AdsDTO ad) {
        AdTracker.Reporter.report(ad, "loaded", 0, "");
    }

    public static void reportClick(Context context, AdsDTO ad, DownUpPointBean point) {
        String url = TrackingUtils.buildPointUrl(point, ad, true);
        AdTracker.trackClick(url, ad);
        if (TextUtils.isEmpty(ad.getClickUrl())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no browser on the device: the click stays reported
        }
    }

    /** Whether the resource downloaded from url is in the local store (as a page or a file). */
    public static boolean isDownloaded(String url, boolean offlineAd) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return new File(getLocalPath(url, false)).exists() || new File(getLocalPath(url, true)).exists();
    }

    public static String getLocalPath(String url, boolean html) {
        return FileUtils.getStorageDir(AppContext.get()) + File.separator + (html ? "offline_html" : "offline_res")
                + File.separator + ResourceNames.fromUrl(url);
    }
}
