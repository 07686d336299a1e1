/*
 * Applies the server's common config list: onNext walks every entry, matches its key and writes
 * the value into FeedManager's static state, the preference stores, the event bus or other
 * managers. Each key is handled inside its own try block, so a bad value is reported or printed
 * and the loop moves on to the next entry. A local flag records whether a main tab config was
 * applied; if not, any stored main tab config is removed after the loop and a reset event is
 * posted. Nothing happens unless bizCode is 10000 and the data list is non-null.
 */
package app.config3;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.data.InterestEntity;
import com.fentedex.news.data.MainTabEvent;
import com.fentedex.news.data.ResetMainTabEvent;
import com.fentedex.news.data.VideoSourceApp;
import com.fentedex.news.receiver.CoreReceiver;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mr.v_2;
import or.c_2;

import app.util9.EventBus;
import app.util9.PreferenceStoreImpl;
import app.util9.PrefsCache;
import account2.PreferenceUtil;
import ads2.AdManager;
import app.interest.InterestHelper;
import app.click3.ReportSender;

public class CommonConfigObserver implements v_2<BaseResponse<List<CommonConfigResponse>>> {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(c_2 disposable) {
    }

    @Override
    public void onNext(BaseResponse<List<CommonConfigResponse>> baseResponse) {
        List list = (List) baseResponse.data;
        // Any other bizCode or a null list leaves all stored config as it is, including the main
        // tab config.
        if (baseResponse.bizCode == 10000 && list != null) {
            // Set to 1 only when a non-empty main tab config arrives; read after the loop to
            // decide on the reset.
            int i = 0;
            // Entries are handled in list order; a key that appears twice is simply processed
            // twice.
            for (int i2 = 0; i2 < list.size(); i2++) {
                CommonConfigResponse commonConfigResponse = (CommonConfigResponse) list.get(i2);
                String configKey = commonConfigResponse.getConfigKey();
                if ("sensitivePublisher".equals(configKey)) {
                    try {
                        String configValue = commonConfigResponse.getConfigValue();
                        // An empty value clears the in-memory publishers and stores an empty
                        // string; a non-empty value goes to FeedManager.addSensitivePublishers and
                        // is stored as given. The preference write is skipped when BaseApp has no
                        // preference store.
                        if (TextUtils.isEmpty(configValue)) {
                            FeedManager.sensitivePublishers.clear();
                            if (BaseApp.getPreferences() != null) {
                                ((PreferenceStoreImpl) BaseApp.getPreferences()).putString2("sensitive_publisher", "");
                            }
                        } else {
                            FeedManager.addSensitivePublishers(configValue);
                            if (BaseApp.getPreferences() != null) {
                                ((PreferenceStoreImpl) BaseApp.getPreferences()).putString2("sensitive_publisher", configValue);
                            }
                        }
                    } catch (Exception e) {
                        // Failures are reported with the config key and commonconfig_err; the loop
                        // continues with the next entry.
                        ReportSender.sendReport("sensitivePublisher", "commonconfig_err");
                    }
                } else if ("latest_news_ids".equals(configKey)) {
                    try {
                        String configValue2 = commonConfigResponse.getConfigValue();
                        // The value is a JSON array of objects with id and title, each put into
                        // specialPublishers as id to title; for example [{"id":"7","title":"Top"}]
                        // maps 7 to Top. An empty value clears the map. Otherwise the map is
                        // cleared only after the array parses, so malformed JSON keeps the old
                        // entries, while an element without id or title throws midway and keeps
                        // those added before it.
                        if (TextUtils.isEmpty(configValue2)) {
                            FeedManager.specialPublishers.clear();
                        } else {
                            // JsonParser throws on malformed text and getAsJsonArray throws when
                            // the top level is not an array; both land in the catch below.
                            JsonArray asJsonArray = new JsonParser().parse(configValue2).getAsJsonArray();
                            if (asJsonArray != null) {
                                FeedManager.specialPublishers.clear();
                                for (int i3 = 0; i3 < asJsonArray.size(); i3++) {
                                    JsonObject asJsonObject = asJsonArray.get(i3).getAsJsonObject();
                                    String asString = asJsonObject.get("id").getAsString();
                                    String asString2 = asJsonObject.get("title").getAsString();
                                    FeedManager.specialPublishers.put(asString, asString2);
                                }
                            }
                        }
                    } catch (Exception e2) {
                        ReportSender.sendReport("latest_news_ids", "commonconfig_err");
                    }
                } else if ("lannetro_ab_test".equals(configKey)) {
                    try {
                        // Only the exact string 1 enables the new style; any other value,
                        // including null, sets it to false.
                        FeedManager.singleShowNewStyle = "1".equals(commonConfigResponse.getConfigValue());
                    } catch (Exception e3) {
                        ReportSender.sendReport("lannetro_ab_test", "commonconfig_err");
                    }
                } else if ("video_download_app".equals(configKey)) {
                    try {
                        String configValue3 = commonConfigResponse.getConfigValue();
                        // Each array element becomes one VideoSourceApp; id, downloadUrl, logoUrl
                        // and appName are each optional, and a missing one is left unset rather
                        // than failing the entry. The list is cleared only after the array parses.
                        if (TextUtils.isEmpty(configValue3)) {
                            FeedManager.videoSources.clear();
                        } else {
                            JsonArray asJsonArray2 = new JsonParser().parse(configValue3).getAsJsonArray();
                            if (asJsonArray2 != null) {
                                FeedManager.videoSources.clear();
                                for (int i4 = 0; i4 < asJsonArray2.size(); i4++) {
                                    VideoSourceApp videoSourceApp = new VideoSourceApp();
                                    JsonObject asJsonObject2 = asJsonArray2.get(i4).getAsJsonObject();
                                    JsonElement jsonElement = asJsonObject2.get("id");
                                    if (jsonElement != null) {
                                        videoSourceApp.setId(jsonElement.getAsString());
                                    }
                                    JsonElement jsonElement2 = asJsonObject2.get("downloadUrl");
                                    if (jsonElement2 != null) {
                                        videoSourceApp.setDownloadUrl(jsonElement2.getAsString());
                                    }
                                    JsonElement jsonElement3 = asJsonObject2.get("logoUrl");
                                    if (jsonElement3 != null) {
                                        videoSourceApp.setLogoUrl(jsonElement3.getAsString());
                                    }
                                    JsonElement jsonElement4 = asJsonObject2.get("appName");
                                    if (jsonElement4 != null) {
                                        videoSourceApp.setAppName(jsonElement4.getAsString());
                                    }
                                    FeedManager.videoSources.add(videoSourceApp);
                                }
                            }
                        }
                    } catch (Exception e4) {
                        ReportSender.sendReport("video_download_app", "commonconfig_err");
                    }
                } else if ("user_hobby_config".equals(commonConfigResponse.getConfigKey())) {
                    try {
                        // Unlike the keys above, an empty value clears nothing; interests are
                        // saved only when the array yields at least one entry, and id, name and
                        // type are required on every element, since a missing one throws and none
                        // are saved.
                        if (!TextUtils.isEmpty(commonConfigResponse.getConfigValue())) {
                            JsonArray asJsonArray3 = new JsonParser().parse(commonConfigResponse.getConfigValue()).getAsJsonArray();
                            if (asJsonArray3 != null) {
                                ArrayList arrayList = new ArrayList();
                                for (int i5 = 0; i5 < asJsonArray3.size(); i5++) {
                                    JsonObject asJsonObject3 = asJsonArray3.get(i5).getAsJsonObject();
                                    InterestEntity interestEntity = new InterestEntity();
                                    interestEntity.id = asJsonObject3.get("id").getAsString();
                                    interestEntity.name = asJsonObject3.get("name").getAsString();
                                    interestEntity.type = asJsonObject3.get("type").getAsString();
                                    arrayList.add(interestEntity);
                                }
                                if (arrayList.size() > 0) {
                                    InterestHelper.saveInterests(arrayList);
                                }
                            }
                        }
                    } catch (Exception e5) {
                        ReportSender.sendReport("user_hobby_config", "commonconfig_err");
                    }
                } else if (!"push_channel_config".equals(configKey) && !"push_channel_config_google".equals(configKey)) {
                    if ("all_main_tab_icon_text2".equals(configKey)) {
                        try {
                            String configValue4 = commonConfigResponse.getConfigValue();
                            if (!TextUtils.isEmpty(configValue4)) {
                                // The flag is set before the value is stored or parsed, so even if
                                // Gson then throws, the reset after the loop is skipped and the
                                // stored string remains.
                                i = 1;
                                PrefsCache.getPrefs("navigation_icon", 0).edit().putString("mainTabConfig2", configValue4).apply();
                                // Subscribers get the parsed list through a MainTabEvent; the raw
                                // JSON is kept under mainTabConfig2 in the navigation_icon
                                // preferences.
                                EventBus.Holder.INSTANCE.subject.onNext(new MainTabEvent((List) new Gson().fromJson(configValue4, new MainTabConfigType(this).getType())));
                            }
                        } catch (Exception e6) {
                            ReportSender.sendReport("all_main_tab_icon_text", "commonconfig_err");
                        }
                    } else if ("notification_hot_bar".equals(configKey)) {
                        try {
                            String configValue5 = commonConfigResponse.getConfigValue();
                            // A non-empty value is passed as raw text to
                            // CoreReceiver.sendHotSearchList; an empty one is ignored.
                            if (!TextUtils.isEmpty(configValue5)) {
                                int defaultFlag = App.defaultFlag;
                                CoreReceiver.sendHotSearchList(BaseApp.getAppContext2(), configValue5);
                            }
                        } catch (Exception e7) {
                            ReportSender.sendReport("notification_hot_bar", "commonconfig_err");
                        }
                    } else if ("more_ad_config_britenex".equals(configKey)) {
                        try {
                            String configValue6 = commonConfigResponse.getConfigValue();
                            // The value is parsed before it is stored, so JSON that Gson rejects
                            // is reported and never saved. Preload starts only when no config was
                            // stored before, that is on the first save; later saves just replace
                            // the string.
                            List adPositionConfigs = (List) new Gson().fromJson(configValue6, new AdPositionConfigType(this).getType());
                            String savedConfig = ((PreferenceStoreImpl) BaseApp.getPreferences()).getString3("more_ad_config", null);
                            if (TextUtils.isEmpty(savedConfig)) {
                                ((PreferenceStoreImpl) BaseApp.getPreferences()).putString2("more_ad_config", configValue6);
                                AdManager.getInstance().startPreload();
                            } else {
                                ((PreferenceStoreImpl) BaseApp.getPreferences()).putString2("more_ad_config", configValue6);
                            }
                        } catch (Exception e8) {
                            ReportSender.sendReport("more_ad_config_britenex", "commonconfig_err");
                        }
                    } else if ("for_you_activity_icon_show_pre_time".equals(configKey)) {
                        try {
                            String configValue7 = commonConfigResponse.getConfigValue();
                            // A non-numeric value throws NumberFormatException, which is printed
                            // and leaves the stored int unchanged; the same holds for
                            // all_banner_loop_time.
                            if (!TextUtils.isEmpty(configValue7)) {
                                ((PreferenceStoreImpl) BaseApp.getPreferences()).putInt2("for_you_activity_icon_show_pre_time", Integer.parseInt(configValue7));
                            }
                        } catch (Exception e9) {
                            // Parse errors for these numeric keys are only printed, not sent
                            // through ReportSender.
                            e9.printStackTrace();
                        }
                    } else if ("all_banner_loop_time".equals(configKey)) {
                        try {
                            String configValue8 = commonConfigResponse.getConfigValue();
                            if (!TextUtils.isEmpty(configValue8)) {
                                ((PreferenceStoreImpl) BaseApp.getPreferences()).putInt2("all_banner_loop_time", Integer.parseInt(configValue8));
                            }
                        } catch (Exception e10) {
                            e10.printStackTrace();
                        }
                    } else if ("for_you_offline_ad_interval_value".equals(configKey)) {
                        try {
                            String configValue9 = commonConfigResponse.getConfigValue();
                            if (!TextUtils.isEmpty(configValue9)) {
                                // The value is a JSON object whose interval entry is a number in
                                // string form; for example {"interval":"4"} sets 4 in FeedManager
                                // and in the preferences, while a missing or empty interval
                                // changes nothing.
                                String str = (String) ((Map) new Gson().fromJson(configValue9, new StringMapType(this).getType())).get("interval");
                                if (!TextUtils.isEmpty(str)) {
                                    // parseInt throws on a non-integer such as 4.5, which is
                                    // printed and keeps the previous value.
                                    FeedManager.offlineAdIntervalValue = Integer.parseInt(str);
                                    ((PreferenceStoreImpl) BaseApp.getPreferences()).putInt2("for_you_offline_ad_interval_value", FeedManager.offlineAdIntervalValue);
                                }
                            }
                        } catch (Exception e11) {
                            e11.printStackTrace();
                        }
                    }
                } else {
                    try {
                        if (!TextUtils.isEmpty(commonConfigResponse.getConfigValue())) {
                            // Every element needs name, url and id; each is saved through
                            // FeedManager.savePushChannelTab in array order. An empty value
                            // instead calls it once with three nulls.
                            JsonArray asJsonArray4 = new JsonParser().parse(commonConfigResponse.getConfigValue()).getAsJsonArray();
                            if (asJsonArray4 != null) {
                                for (int i6 = 0; i6 < asJsonArray4.size(); i6++) {
                                    JsonObject asJsonObject4 = asJsonArray4.get(i6).getAsJsonObject();
                                    String asString3 = asJsonObject4.get("name").getAsString();
                                    String asString4 = asJsonObject4.get("url").getAsString();
                                    FeedManager.savePushChannelTab(asString3, asJsonObject4.get("id").getAsString(), asString4);
                                }
                            }
                        } else {
                            FeedManager.savePushChannelTab(null, null, null);
                        }
                    } catch (Exception e12) {
                        // Both push keys report under push_channel_config.
                        ReportSender.sendReport("push_channel_config", "commonconfig_err");
                    }
                }
            }
            // No main tab config came with this response, so a stored one is reset
            if (i == 0) {
                // The key is removed and the reset event posted only if a config is actually
                // stored, so repeated responses without one do not post repeated resets.
                SharedPreferences prefs = PrefsCache.getPrefs("navigation_icon", 0);
                if (prefs.contains("mainTabConfig2")) {
                    PreferenceUtil.removeKey(prefs, "mainTabConfig2");
                    EventBus.Holder.INSTANCE.subject.onNext(new ResetMainTabEvent());
                }
            }
        }
    }
}
