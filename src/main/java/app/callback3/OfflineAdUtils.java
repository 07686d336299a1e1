/*
 * Decides whether a cached offline ad may be shown, and also holds unrelated static helpers for
 * observer signalling, a byte-level timestamp parser and argument checks. getOfflineAdStatus runs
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
import app.logging.AdLogger;
import app.storage.ResourceNames;

import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.VideoSourceApp;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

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
        downloadImgState = AdBeanConverter.isDownloaded(img, adsDTO.isOfflineAd());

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
                downloadResState = !TextUtils.isEmpty(h5) && AdBeanConverter.isDownloaded(h5, adsDTO.isOfflineAd());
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
     * p.z_2.c(authorId, id) returns true, or null when none does. articleSource must be non-null.
     */
    public static final VideoSourceApp findVideoSourceApp(ArticleSource articleSource) {
        List<VideoSourceApp> videoSourceApps = FeedManager.videoSources;
        for (VideoSourceApp listVideoSource : videoSourceApps) {
            if (p.z_2.c(articleSource.authorId, listVideoSource.getId())) {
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
     * A zero from getAndIncrement means no emitNext is in progress, so the terminal signal is sent
     * here. Otherwise the running emitNext sees the raised count after its decrement and sends it
     * itself.
     */
    public static void emitComplete(mr.v_2<?> observer, AtomicInteger wip, fs.c_2 error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = fs.f_2.b(error);
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    public static void emitError(mr.v_2<?> observer, Throwable e, AtomicInteger wip, fs.c_2 error) {
        // Only when fs.f_2.a(error, e) returns true is the error routed to the observer. Otherwise
        // e goes to is.a_2.b.
        if (fs.f_2.a(error, e)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(fs.f_2.b(error));
            }
        } else {
            is.a_2.b(e);
        }

    }

    public static <T> void emitNext(mr.v_2<? super T> observer, T item, AtomicInteger wip, fs.c_2 error) {
        // The item is delivered only when the count goes from 0 to 1 here. An item that arrives
        // while another call holds the count is not delivered.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(item);
            // A non-zero count after the decrement means a terminal call ran during onNext, so
            // this thread delivers onError or onComplete on its behalf.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = fs.f_2.b(error);
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    /**
     * Every rejection returns the same sentinel constant. A value is returned only when the header
     * word passes the bit checks, the extracted field equals conditionalSkipOverflowPID, the 0x20
     * flag is set, and the 0x10 flag is set.
     */
    public static long parseTimestamp(ub.x_2 resetBuffer, int firstPID, int conditionalSkipOverflowPID) {
        resetBuffer.D(firstPID);
        if (resetBuffer.a() < 5) {
            return -9223372036854775807L;
        }
        int headerWord = resetBuffer.f();
        if ((0x800000 & headerWord) != 0) {
            return -9223372036854775807L;
        }
        // Bits 8 through 20 of the header word. Example: header 0x012310 gives (0x012300) >> 8 =
        // 0x123.
        int pid = (headerWord & 0x1FFF00) >> 8;
        if (pid != conditionalSkipOverflowPID) {
            return -9223372036854775807L;
        }
        boolean hasAdaptationField = ((headerWord & 0x20) != 0);
        if (!hasAdaptationField) {
            return -9223372036854775807L;
        }
        if (resetBuffer.s() >= 7 && resetBuffer.a() >= 7) {
            boolean containsPcr = (resetBuffer.s() & 0x10) == 0x10;
            if (containsPcr) {
                byte[] pcrData = new byte[6];
                // Six bytes are copied from resetBuffer.a at offset resetBuffer.b, and b is
                // advanced by six so later reads continue after them.
                System.arraycopy(resetBuffer.a, resetBuffer.b, pcrData, 0, 6);
                resetBuffer.b += 6;
                // Builds a 33-bit value from the first four bytes plus the top bit of the fifth.
                // Example: bytes 00 00 00 01 80 give (1 << 1) | 1 = 3. The sixth byte is not used.
                long pcr = (pcrData[0] & 0xFFL) << 25
                        | (pcrData[1] & 0xFFL) << 17
                        | (pcrData[2] & 0xFFL) << 9
                        | (pcrData[3] & 0xFFL) << 1
                        | (pcrData[4] & 0xFFL) >> 7;
                return pcr;
            }
        }
        return -9223372036854775807L;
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
