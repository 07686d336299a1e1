/*
 * Holds the remotely delivered game configuration. A static initializer restores the last cached
 * JSON from the "apollo" preferences into gameConfig and publishes it through gameConfigLiveData.
 * requestCommonConfig fetches a fixed set of common config keys over Retrofit and hands the result
 * to shared consumers. isVersionSupported checks the installed version code against
 * maxVersionCode, and reportConfigException sends an analytics event naming the failing key.
 */
package app.gameconfig;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.football.handlers.ApiResponseConsumer;
import app.support.SharedPrefsHelper;
import app.util5.PoolToSingleTransformer;
import app.util9.ThreadPools;
import com.fentedex.news.activity.ResultConsumer;
import com.google.gson.Gson;
import com.galviza.audiolive.common.network.IApi;
import com.galviza.audiolive.common.report.ReportBuilder;
import model.FeedbackOption;
import model.GameConfig;
import io.reactivex.Observable;
import network.RetrofitHolder;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class GameConfigManager {
    public static final GameConfigManager INSTANCE = null;
    // The same (static-only) holder under the name other readers use.
    public static final GameConfigManager instance = INSTANCE;

    public static String gameConfigKey;
    public static String debugConfigKey;
    public static List<String> configKeys;
    public static GameConfig gameConfig;
    public static List<FeedbackOption> configItems;

    //version 管控，默认是-1
    public static int maxVersionCode = -1;

    /**
     * postValue is used to fill this because the static block runs on whichever thread first
     * touches the class, not necessarily the main thread.
     */
    public static final MutableLiveData<GameConfig> gameConfigLiveData = new MutableLiveData<>();


    static {
        SharedPrefsHelper helper = SharedPrefsHelper.getInstance("apollo");
        String config = helper.preferences.getString("game.config.info", "");
        // An empty default means nothing is cached yet, so gameConfig stays null and no value is
        // posted.
        if (config != null && !config.isEmpty()) {
            try {
                gameConfig = new Gson().fromJson(config, GameConfig.class);
                gameConfigLiveData.postValue(gameConfig);
            } catch (Exception e) {
                // A malformed cached string is reported as "init_game.config.info" and otherwise
                // ignored, leaving gameConfig null.
                reportConfigException("init_" + "game.config.info");
            }
        }
    }

    /**
     * 判断当前app版本号是否在1到maxVersionCode之间
     */
    public static boolean isVersionSupported(Context context) {
        int code = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup fails, code stays 0 and the result is false; with the default
        // maxVersionCode of -1 every code fails the upper bound, e.g. 120 <= -1 is false.
        return code >= 1 && code <= maxVersionCode;
    }

    public static void requestCommonConfig() {
        String[] keys = new String[]{"wallet_help_center", "debug_white_list", "pay_feedback_option",
                "pay_feedback_customer", "online_max_version_android", "game.config.info"};
        Observable configMap =
                RetrofitHolder.createService(IApi.class).getCommonConfigObservable(keys);
        ThreadPoolExecutor executor = ThreadPools.executor;
        configMap.compose(PoolToSingleTransformer.INSTANCE)
                .subscribe(ApiResponseConsumer.WALLET_CONFIG, ResultConsumer.rxErrorHandler);
    }

    public static void reportConfigException(final String configKey) {
        new ReportBuilder().eventName("config_exception").itemId(configKey).send();
    }

    public interface ConfigKey {
    }

    /** Receives a config request's reply (the game store list's JSON), or null when loading failed. */
    public interface ConfigItem {
        void onResult(@Nullable String data);
    }
}
