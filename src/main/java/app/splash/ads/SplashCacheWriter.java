/*
 * Stores a list of splash ads as JSON in the ad cache under the given key, optionally appending it
 * to the list already stored there, and reports whether the write went through.
 */
package app.splash.ads;

import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.DiskAdBean;
import com.galviza.britenex.R;

import app.device.CommonUtils;
import app.ads.handler.AdsResultHandler;
import ads.TaskLauncher;
import logging.AdLogger;
import core.AppContext;
import app.support.GsonUtils;

import java.util.List;

public class SplashCacheWriter {

    public String cacheKey;

    public AdsResultHandler splashListener;

    public SplashCacheWriter(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public static boolean cacheSplashList(String pAdsTypeId, List<AdsDTO> pCacheList, boolean isCache)  {
        // A null list writes nothing but still returns true, so callers cannot tell it apart from
        // a successful write.
        if (pCacheList != null) {
            try {
                DiskAdBean builder = new DiskAdBean();
                List<AdsDTO> imageList = pCacheList;
                if(isCache) {
                    // Merging reads the stored JSON first and puts the new ads after the old ones;
                    // for example, 3 cached ads plus 2 new ones stores 5.
                    String cacheJson = CommonUtils.getAdCache().getStringWithDefault(pAdsTypeId, null);
                    if (!TextUtils.isEmpty(cacheJson)) {
                        try {
                            DiskAdBean cacheBuilder = GsonUtils.fromJson(cacheJson, DiskAdBean.class);
                            List<AdsDTO> cacheList = cacheBuilder.getList();
                            if (cacheList != null) {
                                AdLogger.getInstance().log(3, "ssp_splash","*----> cacheSplashList - data cache before - ad in splash pool list="+cacheList.size());
                                cacheList.addAll(pCacheList);
                                imageList = cacheList;
                            }
                        } catch (Throwable e) {
                            // A corrupt cached entry is logged and skipped, so the new list alone
                            // overwrites it and the write still goes ahead.
                            AdLogger.getInstance().logError("ssp_splash","cacheSplashList --> getSplashItem --> Parsing exception msg=" + Log.getStackTraceString(e));
                        }

                    }
                }

                builder.setList(imageList);
                // The pool size is formatted into a message resource and submitted to TaskLauncher
                // before the list is serialized.
                TaskLauncher.submit(String.format(AppContext.get().getString(R.string.ssp_log_msg12),builder.getList().size()), 2);
                AdLogger.getInstance().log(3, "ssp_splash","*----> ad in splash pool list="+builder.getList().size());
                String json = GsonUtils.toJson(builder);
                CommonUtils.getAdCache().putString(pAdsTypeId,json);
            } catch (Throwable e) {
                // Any failure while building, serializing or storing returns false, which
                // NetworkSplashLoader reports to its listener as a cache error.
                e.printStackTrace();
                AdLogger.getInstance().logError("ssp_splash","cacheSplashList - data cache fail --> msg="+Log.getStackTraceString(e));
                return false;
            }
        } else {
            AdLogger.getInstance().log(3, "ssp_splash","cacheSplashList - The data to be cached is empty");
        }
        return true;
    }

}
