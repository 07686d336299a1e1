/*
 * Decides whether an ad position may be loaded or shown before a subclass does the actual work.
 * tryLoad and tryShow resolve the position to an ad unit id through the shared mediationConfig and
 * report the attempt. They then run a fixed series of checks and dispatch one MediationError code
 * at the first check that fails. The daily show count is read from news preferences, and the
 * cached count comes from AdManager's shared adInfoList. createEntry wraps a loaded object into an
 * AdInfo whose createTime is later used by AdReporter.
 */
package ad.mediation;

import java.util.List;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.keyframe.BaseKeyframe;
import app.util9.PrefsCache;

import com.galviza.anansi.AdIdInfo;
import com.galviza.anansi.AdPositionInfo;
import com.galviza.anansi.MediationConfig;

import java.util.Calendar;
import java.util.Objects;

public abstract class AdController {
    /**
     * Must be assigned before tryLoad, tryShow or createEntry run, because positions, ad unit ids
     * and limits are all resolved through it.
     */
    public MediationConfig mediationConfig;

    /**
     * Returns true when one more ad of this position's unit may be cached. Every AdInfo in
     * AdManager's list with the same adId counts toward the limit. A missing config, map or unit
     * id gives false. Example: a limit of 2 with two matching entries gives 2 < 2, which is false;
     * a limit of 0 means no cap.
     */
    public boolean checkCacheLimit(String adPosition) {
        final MediationConfig config = mediationConfig;
        if (config == null) return false;
        if (mediationConfig.getAdPositionsToAdID() == null) return false;
        String adUnitId = mediationConfig.getAdPositionsToAdID().get(adPosition);
        if (TextUtils.isEmpty(adUnitId)) {
            return false;
        }

        final int limit = getCacheLimitByPos(adPosition);
        int count = 0;
        for (AdInfo adInfo : (List<AdInfo>) AdManager.getInstance().holder) {
            if(TextUtils.equals(adInfo.adId, adUnitId)) {
                count++;
            }
        }
        String.format("checkAdIdCacheLimit adPosition=%s; limit=%d; num=%d", adPosition,limit, count);
        return limit == 0 || count < limit;
    }
    /**
     * Returns true when the unit may still be shown today. It only reads the record kept under the
     * unit id plus a fixed suffix. Showing is allowed when there is no record, when the record
     * does not split into two parts, or when it was saved on a different day of the month.
     */
    public boolean checkShowLimit(String adPosition) {
        final MediationConfig config = mediationConfig;
        if (config == null) return false;
        String adUnitId = config.getAdPositionsToAdID().get(adPosition);
        if (TextUtils.isEmpty(adUnitId)) {
            return false;
        }

        final int limit = getShowLimitByPos(adPosition);
        int displayNum = 0;

        Calendar calendar = Calendar.getInstance();
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // stored as "<shown count>_<day of month>"
        final String field = adUnitId + "ad_id_show_limit_daily_suffix";
        String store = PrefsCache.getNewsPrefs().getString(field, null);
        if (!TextUtils.isEmpty(store)) {
            String[] result = store.split("_");
            if (result.length == 2) {
                // Example: a stored "3_14" with a limit of 3 blocks showing on the 14th, because 3
                // < 3 fails, but allows it on the 15th. A limit of 0 or below always allows.
                // Non-numeric parts make parseInt throw, and nothing here catches it.
                displayNum = Integer.parseInt(result[0]);
                int savedDay = Integer.parseInt(result[1]);
                if (savedDay != currentDay) {
                    return true;
                }
                if (displayNum < limit || limit <=0) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when loading must not go ahead, after dispatching exactly one load failure;
     * false means every check passed. The checks run in this order: SDK initialised (code 0),
     * arguments present (5), position enabled (6), daily show limit (7), cache limit (8). So a
     * unit that has reached its show cap is not loaded either.
     */
    public boolean tryLoad(Context context, String adPosition, AdEventDispatcher adEventDispatcher) {
        AdReporter.reportAction(adPosition, mediationConfig.getMediation(), "startLoadAd", null);
        if (!AdSdkManager.getInstance().isInitialized()) {
            adEventDispatcher.dispatchCheckLoadFailed(adPosition, mediationConfig.getMediation(), new AdError2(0));
            return true;
        }
        if (null == context || TextUtils.isEmpty(adPosition) || null == mediationConfig) {
            Objects.toString(context);
            Objects.toString(mediationConfig);
            adEventDispatcher.dispatchCheckLoadFailed(adPosition, mediationConfig.getMediation(), new AdError2(5));
            return true;
        }
        AdPositionInfo adPositionInfo = AdSdkManager.getInstance().getAdPositionInfo(adPosition);
        boolean loadEnable;
        // Position info from AdSdkManager takes precedence and enables loading only when enable is
        // exactly 2. Without it, the unit's AdIdInfo must exist with a cacheLimit of zero or more.
        if (adPositionInfo != null) {
            loadEnable = adPositionInfo.enable == 2;
        } else {
            if (null == mediationConfig) {
                loadEnable = false;
            } else {
                AdIdInfo adIdInfo = mediationConfig.getAdIdInfoByPosition(adPosition);
                loadEnable = adIdInfo != null && adIdInfo.cacheLimit>=0;
            }
        }

        if (!loadEnable) {
            // invalid config
            Objects.toString(mediationConfig);
            adEventDispatcher.dispatchCheckLoadFailed(adPosition, mediationConfig.getMediation(), new AdError2(6));
            return true;
        }

        if (!checkShowLimit(adPosition)) {
            adEventDispatcher.dispatchCheckLoadFailed(adPosition, mediationConfig.getMediation(), new AdError2(7));
            return true;
        }
        // limit on ads already cached for this ad id
        if (!checkCacheLimit(adPosition)) {
            adEventDispatcher.dispatchCheckLoadFailed(adPosition, mediationConfig.getMediation(), new AdError2(8));
            return true;
        }
        return false;
    }
    /**
     * Follows the same order as tryLoad with the same result (true means refused). It skips the
     * cache check and reports a disabled position as code 9.
     */
    public boolean tryShow(Object context, String adPosition, AdEventDispatcher adEventDispatcher) {
        AdReporter.reportAction(adPosition, mediationConfig.mediation, "startShowAd", null);
        if (!AdSdkManager.getInstance().isInitialized()) {
            adEventDispatcher.dispatchCheckShowFailed(adPosition, mediationConfig.getMediation(), new AdError2(0));
            return true;
        }
        if (null == context || TextUtils.isEmpty(adPosition) || null == mediationConfig) {
            adEventDispatcher.dispatchCheckShowFailed(adPosition, mediationConfig.getMediation(), new AdError2(5));
            return true;
        }
        AdPositionInfo adPositionInfo = AdSdkManager.getInstance().getAdPositionInfo(adPosition);
        boolean showEnable;
        // Any positive enable value allows showing, unlike the exact 2 that tryLoad needs. The
        // fallback tests showLimit instead of cacheLimit.
        if (adPositionInfo != null) {
            showEnable = adPositionInfo.enable > 0;
        } else {
            if (null == mediationConfig) {
                showEnable = false;
            } else {
                AdIdInfo adIdInfo = mediationConfig.getAdIdInfoByPosition(adPosition);
                showEnable = adIdInfo != null && adIdInfo.showLimit>=0;
            }
        }

        if (!showEnable) {
            // invalid config
            adEventDispatcher.dispatchCheckShowFailed(adPosition, mediationConfig.getMediation(), new AdError2(9));
            return true;
        }

        if (!checkShowLimit(adPosition)) {
            adEventDispatcher.dispatchCheckShowFailed(adPosition, mediationConfig.getMediation(), new AdError2(7));
            return true;
        }
        return false;
    }

    /**
     * Searches the config's AdIdInfo list in order for the position's unit id. It returns 0 when
     * the config, the list or a match is missing, and checkShowLimit treats 0 as unlimited.
     */
    private int getShowLimitByPos(String position) {
        MediationConfig mediationConfig = this.mediationConfig;
        if (null != mediationConfig && mediationConfig.getAdIdInfos() != null && mediationConfig.getAdIdInfos().size() > 0) {
            String adUnitId = mediationConfig.getAdPositionsToAdID().get(position);
            for (AdIdInfo adInfoInfo : mediationConfig.getAdIdInfos()) {
                if (TextUtils.equals(adUnitId, adInfoInfo.getId())) {
                    return adInfoInfo.getShowLimit();
                }
            }
        }
        return 0;
    }

    /**
     * Same lookup for the cache limit; the 0 fallback lets checkCacheLimit accept any count.
     */
    private int getCacheLimitByPos(String position) {
        MediationConfig mediationConfig = this.mediationConfig;
        if (null != mediationConfig && mediationConfig.getAdIdInfos() != null && mediationConfig.getAdIdInfos().size() > 0) {
            String adUnitId = mediationConfig.getAdPositionsToAdID().get(position);
            for (AdIdInfo adInfoInfo : mediationConfig.getAdIdInfos()) {
                if (TextUtils.equals(adUnitId, adInfoInfo.getId())) {
                    return adInfoInfo.getCacheLimit();
                }
            }
        }
        return 0;
    }

    /**
     * Builds the AdInfo for a loaded ad: value becomes keyframe, its simple class name is
     * recorded as type, state is set to 1, and createTime is stamped now. AdReporter.reportResult later
     * reports how long ago the entry was made.
     */
    public AdInfo createEntry(String position, BaseKeyframe value) {
        AdInfo entry = new AdInfo();
        final String adId = mediationConfig.getAdPositionsToAdID().get(position);
        entry.keyframe = value;
        entry.adId = adId;
        entry.type = value.getClass().getSimpleName();
        entry.state = 1;
        entry.position = position;
        entry.createTime = System.currentTimeMillis();
        return entry;
    }

    public abstract boolean isAdReady(String adPosition);
    public abstract void loadAd(Context activity, String adPosition, AdListener2 adListener);
    public abstract void showAd(Context activity, String adPosition, AdListener2 adListener);
    public abstract void loadAdForActivity(Activity activity, String adPosition, AdListener2 adListener);
    public abstract void showAdForActivity(Activity activity, String adPosition, AdListener2 adListener);
}
