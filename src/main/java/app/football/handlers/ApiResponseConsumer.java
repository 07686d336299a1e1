/*
 * Shared callbacks selected by type. Some validate a response and throw to fail the stream, and
 * one hands checking to FullScreenVideoModel. One applies remote configuration to
 * GameConfigManager, and the rest accept the value with no effect. Each constant is created once,
 * and accept casts the value to whatever its branch expects, so an instance must only receive that
 * type. In the configuration branch each key is parsed in its own try block, so one malformed
 * entry is reported and skipped while the others still apply.
 */
package app.football.handlers;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.video.model.FullScreenVideoModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galviza.audiolive.common.data.ResponseEntity;

import app.gameconfig.ConfigItemListTypeToken;
import app.gameconfig.GameConfigManager;
import app.gameconfig.StringListTypeToken;
import app.support.SharedPrefsHelper;
import model.GameConfig;
import io.reactivex.functions.Consumer;

public final class ApiResponseConsumer implements Consumer {
    /**
     * FixtureLoader attaches this in doOnNext, so a bizCode other than 10000 ends the fixture
     * request with an error before any mapping runs.
     */
    public static final ApiResponseConsumer FIXTURE_CHECK = new ApiResponseConsumer(0);
    public static final ApiResponseConsumer TEAM_PLAYER_CHECK = new ApiResponseConsumer(1);
    public static final ApiResponseConsumer PLAYLIST_CHECK = new ApiResponseConsumer(2);
    public static final ApiResponseConsumer ERROR_LOG_A = new ApiResponseConsumer(3);
    public static final ApiResponseConsumer AUDIO_LOG = new ApiResponseConsumer(4);
    public static final ApiResponseConsumer ERROR_LOG_B = new ApiResponseConsumer(5);
    public static final ApiResponseConsumer ERROR_LOG_C = new ApiResponseConsumer(6);
    public static final ApiResponseConsumer WALLET_CONFIG = new ApiResponseConsumer(7);
    public static final ApiResponseConsumer ERROR_LOG_D = new ApiResponseConsumer(8);
    public static final ApiResponseConsumer RANK_LOG = new ApiResponseConsumer(9);
    public static final ApiResponseConsumer ERROR_LOG_E = new ApiResponseConsumer(10);
    public static final ApiResponseConsumer MATISSE_LOG = new ApiResponseConsumer(11);
    /**
     * Picks the branch in accept; types 3, 5, 6, 8, 9, 10 and anything above 10 do nothing.
     */
    public final int type;

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0:
                // 10000 is the only bizCode accepted; any other value throws from accept, so the
                // caller's stream gets an error instead of the data.
                if (((BaseResponse) value).bizCode != 10000) {
                    throw new RuntimeException("bizCode err");
                }
                break;
            case 1:
                if ((((BaseResponse) value).bizCode != 10000)) {
                    throw new RuntimeException("code err");
                }
                break;
            case 2:
                BaseResponse response = (BaseResponse) value;
                // Fails when the data payload or its audio list is null; an empty audio list still
                // passes.
                if (response.data == null || ((AuthorAudio) response.data).getAudios() == null) {
                    throw new RuntimeException();
                }
                break;
            case 3:
                break;
            case 4:
                FullScreenVideoModel.checkRelatedResponse((BaseResponse) value);
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:

                // The body must be a JsonObject; any other type makes this cast throw outside the
                // per-key try blocks, so none of the keys are applied.
                JsonObject body = (JsonObject) ((ResponseEntity) value).body;
                try {
                    // The value is itself a JSON string that is parsed again, and its url field
                    // goes into gameConfigKey; a missing key leaves the previous value in place.
                    JsonElement feedBackAddress = body.get("wallet_help_center");
                    //钱包帮助中心网址
                    if (feedBackAddress != null) {
                        GameConfigManager.gameConfigKey = new Gson().fromJson(feedBackAddress.getAsString(), JsonObject.class).get("url").getAsString();
                    }
                } catch (Exception e) {
                    GameConfigManager.reportConfigException("wallet_help_center");
                }
                try {
                    //debug白名单
                    JsonElement configKeys = body.get("debug_white_list");
                    if (configKeys != null) {
                        // The string is parsed as a list of strings through StringListTypeToken,
                        // replacing configKeys only when the key is present.
                        GameConfigManager.configKeys = new Gson().fromJson(configKeys.getAsString(), new StringListTypeToken().getType());
                    }
                } catch (Exception e) {
                    GameConfigManager.reportConfigException("debug_white_list");
                }
                try {
                    //充值反馈渠道
                    JsonElement feedBackAddress = body.get("pay_feedback_option");
                    if (feedBackAddress != null) {
                        // The string is parsed as a config item list through
                        // ConfigItemListTypeToken into configItems.
                        GameConfigManager.configItems = new Gson().fromJson(feedBackAddress.getAsString(), new ConfigItemListTypeToken().getType());
                    }
                } catch (Exception e) {
                    GameConfigManager.reportConfigException("pay_feedback_option");
                }
                try {
                    //充值反馈客服
                    JsonElement debugConfigKey = body.get("pay_feedback_customer");
                    if (debugConfigKey != null) {
                        String targetGameConfigKey = debugConfigKey.getAsString();
                        // canUse stays true only for a null or empty string, so "" is stored as
                        // null while "abc" is stored as "abc".
                        boolean canUse = true;
                        if (targetGameConfigKey != null && targetGameConfigKey.length() != 0) {
                            canUse = false;
                        }
                        //空值保存为 null
                        GameConfigManager.debugConfigKey = canUse ? null : debugConfigKey.getAsString();
                    }
                } catch (Exception e) {
                    GameConfigManager.reportConfigException("pay_feedback_customer");
                }

                try {
                    //保存到 apollo 本地缓存
                    JsonElement gameConfigInfoJson = body.get("game.config.info");
                    if (gameConfigInfoJson != null) {
                        // The raw JSON is parsed into GameConfig, posted to observers of
                        // gameConfigLiveData, and cached under the same key in the apollo
                        // preferences.
                        String json = gameConfigInfoJson.getAsString();
                        GameConfigManager.gameConfig = new Gson().fromJson(json, GameConfig.class);
                        GameConfigManager.gameConfigLiveData.postValue(GameConfigManager.gameConfig);
                        SharedPrefsHelper
                                .getInstance("apollo")
                                .putString("game.config.info",
                                        json,
                                        true);
                    }
                    // Only the cached copy is removed in this case; the in-memory gameConfig keeps
                    // its last value.
                    if (gameConfigInfoJson == null) {
                        //服务器未返回该配置时清除本地缓存
                        SharedPrefsHelper
                                .getInstance("apollo")
                                .preferences.edit().remove("game.config.info").apply();
                    }
                } catch (Exception e) {
                    GameConfigManager.reportConfigException("game.config.info");
                }
                try {
                    // getAsInt throws on non-numeric text, which is reported and leaves
                    // maxVersionCode unchanged.
                    JsonElement versionAndroidJsonElement = body.get("online_max_version_android");
                    if (versionAndroidJsonElement != null) {
                        GameConfigManager.maxVersionCode = versionAndroidJsonElement.getAsInt();
                    }
                } catch (Exception e) {
                    GameConfigManager.reportConfigException("online_max_version_android");
                }
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            default:
                break;
        }
    }


    public ApiResponseConsumer(int type) {
        this.type = type;
    }
}
