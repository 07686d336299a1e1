/*
 * Runs the config lookup for one AdLoader2: it marks the loader as requesting and sends the result
 * to a ConfigResultCallback for that loader, either after a cloud config fetch or through a
 * precondition check on the cached map.
 */
package ad.ssp;

import android.os.Handler;
import android.util.Log;

import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;

import ads.LifecycleHost;

import ads.offline.CloudConfigTask;
import ads.offline.ImpressionModule;
import ads.offline.ManagerHolder;
import ads.offline.PreconditionCallback;

import java.util.Map;

import logging.AdLogger;

public class ConfigLoadTask implements LifecycleHost.DestroyCallback {

    public final AdLoader2 owner;

    public ConfigLoadTask(AdLoader2 adLoader) {
        owner = adLoader;
    }

    @Override
    public void execute() {
        // Set here rather than in loadAd, so loadAd only ignores repeats once this task has run.
        owner.requesting = true;


        ImpressionModule impressionModule = ImpressionModule.InstanceHolder.INSTANCE;
        String codeSeatId = owner.codeSeatId;
        ConfigResultCallback configResultCallback = new ConfigResultCallback(owner);

        AdLogger.getInstance().log(Log.DEBUG, "CloudProviderManager", "getConfigById " + codeSeatId);
        Map<String, ConfigCodeSeatDTO> configMap = impressionModule.configMap;
        // With no cached config at all, a cloud fetch is queued on the shared handler, and nothing
        // is posted if that handler is absent; a non-empty map goes through the precondition check
        // instead.
        if (configMap == null || configMap.isEmpty()) {
            // 本地没有配置缓存时，投递加载配置的任务
            ManagerHolder managerHolder = ManagerHolder.InstanceHolder.INSTANCE;
            CloudConfigTask cloudConfigTask = new CloudConfigTask(impressionModule, false, codeSeatId, configResultCallback);
            Handler handler = managerHolder.handler;
            if (handler != null) {
                handler.post(cloudConfigTask);
            }
        } else {
            LifecycleHost.dispatch(false, new PreconditionCallback(impressionModule, codeSeatId, configResultCallback));
        }
    }
}
