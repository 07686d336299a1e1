/*
 * Decides whether a cached offline ad may be shown, and also holds unrelated static helpers for
 * argument checks. getOfflineAdStatus runs
 * its checks in a fixed order. isOfflineAdExpired parses the start date and the launch bitmask and
 * stores the derived start time, bit string and expiry on the AdsDTO. prepareOfflineAd then checks
 * that the creatives are on disk. Only after that is the stored bit string indexed by today's day
 * offset, so the day check relies on values the expiry check wrote.
 */
package app.callback3;

import android.text.TextUtils;

import ads.request.AdBeanConverter;
import core.AppContext;
import app.config3.FeedManager;
import app.bundle.FileUtils;
import logging.AdLogger;
import app.storage.ResourceNames;

import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.VideoSourceApp;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class OfflineAdUtils {
    public static String tag;

    // 返回值: 0 可投放, 1 已过期, 2 今日不投放, 3 已达展示次数, 4 素材未就绪, 5 异常
    public static int getOfflineAdStatus(AdsDTO adsDTO) {
        // 是否在投放日期内
        if (isOfflineAdExpired(adsDTO)) {
            // The expiry check must run first, because it fills the start time and bit string that
            // the day check below reads from the AdsDTO.
            return 1;
        }

        // 离线素材是否已经下载完成
        if (!prepareOfflineAd(adsDTO)) {
            return 4;
        }

        boolean reachedDisplayTimes;
        // 今天是否在投放日内
        try {
            long offlineAdEndGmt8 = adsDTO.getOfflineAdStartDateLong();
            // Whole days elapsed since the start date, truncated toward zero. Example: 2.5 days
            // after the start gives 2, so character 2 of the bit string decides today.
            int pushDate = (int) ((System.currentTimeMillis() - offlineAdEndGmt8) / (1000 * 60 * 60 * 24));
            // 定投逻辑 根据定投离线广告日期 判断今天是否投放
            if (adsDTO.getOfflineAdLaunchDateStr().charAt(pushDate) != '1') {
                return 2;
            }
            reachedDisplayTimes = adsDTO.isReachedDisplayTimes();
        } catch (Exception e) {
            AdLogger.getInstance().logError("OfflineAdExpiredUtil", e.getMessage());
            return 5;
        }
        if (reachedDisplayTimes) {
            return 3;
        }

        return 0;
    }

    /**
     * An image and an optional H5 resource must both be present locally. A null ad or a missing
     * image gives false before the H5 is looked at.
     */
    public static boolean prepareOfflineAd(AdsDTO adsDTO) {
        if (adsDTO == null) {
            return false;
        }
        boolean downloadImgState;
        boolean downloadResState;

        String adImgUrl = adsDTO.getAdImgUrl();
        // Only for a request with adt 2 and one of the three B2030x material styles is the logo
        // URL checked instead of the main image URL.
        boolean fromFlashImgRequest = adsDTO.getImpBeanRequest() != null && adsDTO.getImpBeanRequest().adt == 2;
        boolean isBannerStyle = TextUtils.equals(adsDTO.getMaterialStyle(), "B20301")
                || TextUtils.equals(adsDTO.getMaterialStyle(), "B20302")
                || TextUtils.equals(adsDTO.getMaterialStyle(), "B20303");
        String img = (fromFlashImgRequest && isBannerStyle) ? adsDTO.getLogoUrl() : adImgUrl;
        // The image counts as downloaded when the ad SDK's offline store holds its file.
        downloadImgState = new File(AdBeanConverter.getLocalPath(img, false)).exists();

        if (!downloadImgState) {
            AdLogger.getInstance().log(3, "OfflineAdExpiredUtil", "adsDTO MainImages download fail");
            return false;
        }
        String h5 = adsDTO.getOfflineH5Url();
        // An ad with no offline H5 URL needs no extra resource, so it is ready once its image is.
        if (TextUtils.isEmpty(h5)) {
            downloadResState = true;
        } else {
            if (adsDTO.isH5Zip()) {
                // A zipped H5 counts as ready when a path named after the URL exists under the app
                // storage directory's offline_zip folder.
                String storageDir = app.storage.FileUtils.getStorageDir(AppContext.getContext());
                String targetDir = storageDir + File.separator + "offline_zip" + File.separator + ResourceNames.getName(h5);
                downloadResState = FileUtils.exists(targetDir);
                AdLogger.getInstance().log(3, "OfflineAdExpiredUtil", "adsDTO offline zip download status: " + downloadResState);
            } else {
                downloadResState = !TextUtils.isEmpty(h5) && new File(AdBeanConverter.getLocalPath(h5, true)).exists();
                AdLogger.getInstance().log(3, "OfflineAdExpiredUtil", "adsDTO offline res download status: " + downloadResState);
            }
        }
        return downloadResState;
    }

    /**
     * Null input, a missing start date or a missing launch value all count as expired. A parse
     * failure also returns true.
     */
    public static boolean isOfflineAdExpired(AdsDTO adsDTO) {
        if (adsDTO == null || adsDTO.getOfflineAdStartDate() == null || adsDTO.getOfflineAdLaunchDate() == null) {
            return true;
        }
        try {
            AdLogger.getInstance().log(3, "OfflineAdExpiredUtil", "idOfflineAdEnd  " + adsDTO.getId());
            // The date is parsed with the device's default time zone, so the start is local
            // midnight of that day.
            long offlineAdStart = new SimpleDateFormat("yyyy-MM-dd").parse(adsDTO.getOfflineAdStartDate()).getTime();
            adsDTO.setOfflineAdStartDateLong(offlineAdStart);
            String offlineAdLaunchStr = Long.toBinaryString(adsDTO.getOfflineAdLaunchDate());
            adsDTO.setOfflineAdLaunchDateStr(offlineAdLaunchStr);
            // The highest set bit marks the last launch day. Example: "1101" has its last '1' at
            // index 3, so the expiry is start plus 4 days. A launch value of 0 gives -1, which
            // makes the expiry equal to the start.
            int i = offlineAdLaunchStr.lastIndexOf("1");
            adsDTO.setOfflineAdExpireTime(offlineAdStart + (long) (i + 1) * 1000 * 60 * 60 * 24);
            // The comparison is inclusive, so the exact expiry instant still counts as not
            // expired.
            if (System.currentTimeMillis() <= adsDTO.getOfflineAdExpireTime()) {
                AdLogger.getInstance().log(3, "OfflineAdExpiredUtil", "adsDTO idOfflineAdEnd false");
                return false;
            }
        } catch (Exception e) {
            AdLogger.getInstance().logError("OfflineAdExpiredUtil", e.getMessage());
            return true;
        }
        return true;
    }

    /**
     * Linear scan of FeedManager.videoSources, returning the first entry for which
     * Intrinsics.areEqual(authorId, id) returns true, or null when none does. articleSource must be non-null.
     */
    public static final VideoSourceApp findVideoSourceApp(ArticleSource articleSource) {
        List<VideoSourceApp> videoSourceApps = FeedManager.videoSources;
        for (VideoSourceApp listVideoSource : videoSourceApps) {
            if (Intrinsics.areEqual(articleSource.authorId, listVideoSource.getId())) {
                return listVideoSource;
            }
        }
        return null;
    }

    /**
     * Calls toString only on a non-null object and discards the result.
     */
    public static void consumeObject(Object obj) {
        if (obj != null) {
            obj.toString();
        }

    }

    /**
     * String.valueOf turns a null message into the text "null" rather than failing.
     */
    public static <T> T requireNonNull(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;

    }

    public static String requireNotEmpty(String string, Object message) {
        // Both null and "" are rejected.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;

    }
}
