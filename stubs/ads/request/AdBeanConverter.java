/*
 * Stand-in: the Hisavana ad SDK's ad bean helper (not served) under the code's name: the app's
 * native ad data of a loaded ad (title, text, button, rating, icon and first image), and where an
 * ad resource downloaded from a url lies on the device (pages under offline_html, other resources
 * under offline_res, in the app's storage folder, named from the url).
 */
package ads.request;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.NativeBean;

import java.io.File;
import java.util.List;

import app.storage.FileUtils;
import app.storage.ResourceNames;
import core.AppContext;
import nativead.NativeAdData;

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

    public static String getLocalPath(String url, boolean html) {
        return FileUtils.getStorageDir(AppContext.get()) + File.separator + (html ? "offline_html" : "offline_res")
                + File.separator + ResourceNames.fromUrl(url);
    }
}
