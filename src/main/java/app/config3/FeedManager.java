/*
 * Holds process-wide feed settings in static fields and fills them from several sources:
 * preferences, a background HTTP request whose response header gives the country, Firebase Remote
 * Config, a batched common-config request, and bundled JSON asset files of preloaded articles.
 * Preloaded article lists are read from assets once per key (the country id when online, the
 * language when offline) and cached in preLoadArticles, which findArticleById searches. Publisher
 * flags live in two in-memory maps that callers query by name. Per-country preference keys are
 * built by appending CountryManager.getCountryId(), so values saved under one country are not seen
 * after the country changes.
 */
package app.config3;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.CommonConfigRequest;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.VideoSourceApp;
import com.fentedex.news.network.ApiService;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galviza.britenex.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import app.core2.AppConfig;
import app.core2.AppInfo;
import app.core2.PrefUtils;
import app.country.CountryManager;
import app.device.HashUtils;
import app.dispatch.ApiFactory;
import app.services.LayoutUtils;
import app.storage.ImageLoader;
import app.util9.ObservableTransformer;
import app.util9.PrefsCache;
import app.util9.PreferenceStoreImpl;

public class FeedManager {
    public static List<FollowLabelData> followLabels = new ArrayList<>();
    public static List<VideoSourceApp> videoSources = new ArrayList<>();
    public static boolean singleShowNewStyle = false;
    public static boolean remoteConfigReady = false;
    /**
     * Publisher names flagged as sensitive map to "1"; only the keys are ever read, through
     * isSensitivePublisher.
     */
    public static HashMap<String, String> sensitivePublishers = new HashMap<String, String>();
    /**
     * Only queried through isSpecialPublisher; nothing in this class adds entries.
     */
    public static HashMap<String, String> specialPublishers = new HashMap();
    /**
     * Parsed preloaded articles, keyed by country id when online or by "fr"/"en" when offline; a
     * list is stored only when non-empty, so a missing or empty asset is read again on every call.
     */
    public static Map<String, List<ListArticle>> preLoadArticles = new HashMap();//预加载的新闻，从本地文件读取
    public static String cacheKey = "kISiGhFUJMWu7XdL";
    /**
     * Read once from the news preferences when the class is initialized, defaulting to 0; later
     * writes to that preference do not update this field.
     */
    public static int offlineAdIntervalValue = PrefsCache.getNewsPrefs().getInt("for_you_offline_ad_interval_value", 0);
    public static long lastCountryFetchTime = 0L;
    public static int offlineAdSlot = 0;
    /**
     * Written from the worker thread in fetchCountryByIp and stays null until a lookup succeeds.
     */
    public static String country = null;

    /**
     * Stores the three parts joined with '|' under a per-country key, e.g. "a","b","c" becomes
     * "a|b|c"; if any part is null or empty the stored value is removed instead, so
     * getPushChannelTab then returns null.
     */
    public static void savePushChannelTab(String first, String second, String third) {
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(third) ||TextUtils.isEmpty(second)) {
            PrefsCache.getNewsPrefs().edit().remove("push_channel_tab_" + CountryManager.getCountryId()).apply();
            return;
        }
        PrefsCache.getNewsPrefs().edit().putString("push_channel_tab_" + CountryManager.getCountryId(), first + "|" + second + "|" + third).apply();
    }

    /**
     * The '|' is escaped because split takes a regex; each non-empty piece is marked, e.g. "x||y"
     * adds "x" and "y". Entries only accumulate here and duplicates just overwrite the same key.
     */
    public static void addSensitivePublishers(String publishers) {
        if (!TextUtils.isEmpty(publishers)) {
            for (String publisher : publishers.split("\\|")) {
                if (!TextUtils.isEmpty(publisher)) {
                    sensitivePublishers.put(publisher, "1");
                }
            }
        }
    }

    /**
     * The time stamp is saved on the calling thread before the request starts; the observer is
     * then called from the worker thread with the country on success, otherwise with null.
     */
    public static void fetchCountryByIp(final Observer observer) {
        PrefsCache.getNewsPrefs().edit().putLong("GET_COUNTRY_BY_IP_TIME", System.currentTimeMillis()).apply();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean notified = false;
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(AppConfig.HOME_URL).openConnection());
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(10000);
                    // Only a 200 response is used; the header value is cut at the first '-', e.g.
                    // "ab-cd" gives "ab".
                    if (httpURLConnection.getResponseCode() == 200) {
                        String headerField = httpURLConnection.getHeaderField("current-country");
                        if (!TextUtils.isEmpty(headerField)) {
                            String[] split = headerField.split("-");
                            if (split != null && split.length > 0) {
                                FeedManager.country = split[0];
                                if (observer != null) {
                                    observer.update(null, FeedManager.country);
                                    notified = true;
                                }
                            }
                        }
                    }
                    // Reported for every request that got a response, including non-200 ones, with
                    // the status code as refer; country may still hold an earlier value or null
                    // here.
                    AnalyticsReporter.report(new Report.Builder().action("get_ip_country").actionParam(FeedManager.country).followTopics(CountryManager.getDeviceLanguage()).refer("" + httpURLConnection.getResponseCode()).build());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                // Covers every failure path: an exception, a non-200 status or a missing header,
                // so the observer is never left waiting.
                if (!notified && observer != null) {
                    observer.update(null, null);
                }
            }
        }).start();
    }

    /**
     * The value handed to the settings builder is one hour in seconds, 3600. Any exception thrown
     * in these steps is caught and ignored.
     */
    public static void initRemoteConfig() {
        try {
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1L)).build();
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.setConfigSettingsAsync(settings);
            remoteConfig.setDefaultsAsync(R.xml.remote_rconfig_defaults);
            if (!AppConfig.IS_TEST && !TextUtils.isEmpty(remoteConfig.getString("domain_api"))) {
                remoteConfig.getString("domain_api");
            }
            remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(remoteConfig, 0));
        } catch(Exception e){}
    }

    /**
     * Reads a per-country preference flag with default false; it does not read the static
     * singleShowNewStyle field.
     */
    public static boolean isSingleShowNewStyle() {
        return PrefsCache.getNewsPrefs().getBoolean("feed_single_show_new_style_" + CountryManager.getCountryId(), false);
    }

    /**
     * Linear search of the preloaded list for the current mode; the first call loads the asset,
     * and null comes back when nothing matches or nothing is preloaded.
     */
    @Nullable
    public static ListArticle findArticleById(String id) {
        List<ListArticle> articles = getPreLoadArticles();
        if (articles != null) {
            for (ListArticle article : articles) {
                if (TextUtils.equals(article.id, id)) {
                    return article;
                }
            }
        }
        return null;
    }

    public static String getPreLoadFileName() {
        String countryId = CountryManager.getCountryId();
        String storedCountry = CountryManager.getStoredCountry();
        if(!TextUtils.equals("ke", "britenex")){
            // Example: country id "ke" gives "pre_load_news_ke.json".
            return "pre_load_news_" + countryId + ".json";
        }else{
            if(TextUtils.equals("ke", storedCountry)
                    || TextUtils.equals("ci",storedCountry)
                    || TextUtils.equals("ug",storedCountry)
                    || TextUtils.equals("sl",storedCountry))
                return "pre_load_news_" + countryId + ".json";

            if(TextUtils.equals("fr", CountryManager.getLanguage3()))
                return "pre_load_news_fr.json";

            return "";
        }
    }

    /**
     * Returns the "first|second|third" string saved by savePushChannelTab for the current country,
     * or null.
     */
    @Nullable
    public static String getPushChannelTab() {
        return PrefsCache.getNewsPrefs().getString("push_channel_tab_" + CountryManager.getCountryId(), null);
    }

    public static boolean isSpecialPublisher(String publisher) {
        return !TextUtils.isEmpty(publisher) && specialPublishers.containsKey(publisher);
    }

    public static boolean isSensitivePublisher(String publisher) {
        if (TextUtils.isEmpty(publisher)) {
            return false;
        }
        return sensitivePublishers.containsKey(publisher);
    }

    /**
     * 读取本地敏感发布者并拉取通用配置
     */
    public static void requestCommonConfigs() {
        // Locally saved names are added before the request is sent, so they are flagged even if
        // the request fails.
        if (BaseApp.getPreferences() != null) {
            String publishers = ((PreferenceStoreImpl) BaseApp.getPreferences()).getString3("sensitive_publisher", null);
            if (publishers != null) {
                addSensitivePublishers(publishers);
            }
        }

        // Each request names a config key; most are scoped to the current country, while the last
        // two use the single-argument constructor.
        List<CommonConfigRequest> requestList = new ArrayList<>();
        requestList.add(new CommonConfigRequest("sensitivePublisher", "common", "application", CountryManager.getCountryId()));
        requestList.add(new CommonConfigRequest("latest_news_ids", "common", "application", CountryManager.getCountryId()));
        requestList.add(new CommonConfigRequest("lannetro_ab_test", "common", "application", CountryManager.getCountryId()));
        requestList.add(new CommonConfigRequest("video_download_app", "common", "application", CountryManager.getCountryId()));
        requestList.add(new CommonConfigRequest("all_main_tab_icon_text2", "common", "application", CountryManager.getCountryId()));

        // Builds on the "ota" channel ask for push_channel_config; all other channels ask for
        // push_channel_config_google.
        if(!"ota".equals(AppInfo.channel)){
            requestList.add(new CommonConfigRequest("push_channel_config_google", "common", "application", CountryManager.getCountryId()));
        }else {
            requestList.add(new CommonConfigRequest("push_channel_config", "common", "application", CountryManager.getCountryId()));
        }
        requestList.add(new CommonConfigRequest("notification_hot_bar", "common", "application", CountryManager.getCountryId()));

        requestList.add(new CommonConfigRequest("user_hobby_config", "common", "application", CountryManager.getCountryId()));
        requestList.add(new CommonConfigRequest("more_ad_config_britenex", "common", "application", CountryManager.getCountryId()));
        requestList.add(new CommonConfigRequest("for_you_activity_icon_show_pre_time", "common", "application", CountryManager.getCountryId()));
        requestList.add(new CommonConfigRequest("all_banner_loop_time"));
        requestList.add(new CommonConfigRequest("for_you_offline_ad_interval_value"));

        // The whole list goes out as one JSON parameter; after ObservableTransformer.transformer
        // is applied, CommonConfigObserver handles the response.
        String jsonParam = new Gson().toJson(requestList);
        ApiFactory.getService(ApiService.class).getCommonConfigObsevable(jsonParam)
                .compose(ObservableTransformer.transformer)
                .subscribe(new CommonConfigObserver());
    }

    public static void saveLikeTeam(String team) {
        PrefUtils.saveString("like_team", team);
    }

    //预加载，读取本地数据
    public static List<ListArticle> getPreLoadArticles() {
        // Returns the cached list when present; otherwise reads the asset, parses it with Gson,
        // marks every article as preloaded, and caches it only if non-empty. Returns null when the
        // asset cannot be opened or read.
        List<ListArticle> listArticles = null;
        InputStream inputStream = null;
        if (ImageLoader.isOffline()) {
            //离线模式，按语言使用预加载数据（法语，其余为英文）
            String language3 = CountryManager.getLanguage3();
            // Any language other than "fr" falls back to "en", so offline the asset is
            // pre_load_news_fr.json or pre_load_news_en.json.
            if (!"fr".equals(language3)) {
                language3 = "en";
            }
            if (preLoadArticles.get(language3) != null) {
                listArticles = preLoadArticles.get(language3);
            } else {
                String fileName = "pre_load_news_" + language3 + ".json";
                String json = null;
                try {
                    inputStream = BaseApp.getAppContext().getResources().getAssets().open(fileName);
                    byte[] readBytes = HashUtils.readBytes(inputStream);
                    if (readBytes != null) {
                        // The bytes are decoded with the platform default charset.
                        json = new String(readBytes);
                    }
                } catch (Exception e) {
                } finally {
                    LayoutUtils.closeQuietly(inputStream);
                }
                if (json != null) {
                    listArticles = (List) new Gson().fromJson(json, new ArticleListTypeToken().getType());
                    if (listArticles != null && listArticles.size() > 0) {
                        Iterator<ListArticle> it = listArticles.iterator();
                        while (it.hasNext()) {
                            ListArticle next = it.next();
                            next.isPreLoad = true;
                            // Every article gets the same load time as postTime; a cached list
                            // keeps that time on later calls.
                            next.postTime = System.currentTimeMillis();
                        }
                    }
                }
                if (listArticles != null && listArticles.size() > 0) {
                    preLoadArticles.put(language3, listArticles);
                }
            }
        } else {
            String countryId = CountryManager.getCountryId();
            // Online the cache key is the country id, while the asset name comes from
            // getPreLoadFileName.
            if (preLoadArticles.get(countryId) != null) {
                return preLoadArticles.get(countryId);
            }
            String countryJson = null;
            try {
                inputStream = BaseApp.getAppContext().getResources().getAssets().open(getPreLoadFileName());
                byte[] countryBytes = HashUtils.readBytes(inputStream);
                if (countryBytes != null) {
                    countryJson = new String(countryBytes);
                }
            } catch (Exception e) {
            } finally {
                LayoutUtils.closeQuietly(inputStream);
            }
            if (countryJson != null) {
                listArticles = (List) new Gson().fromJson(countryJson, new TypeToken<List<ListArticle>>() {
                }.getType());
                if (listArticles != null && listArticles.size() > 0) {
                    Iterator<ListArticle> iterator = listArticles.iterator();
                    while (iterator.hasNext()) {
                        ListArticle article = iterator.next();
                        article.isPreLoad = true;
                        article.postTime = System.currentTimeMillis();
                    }
                }
            }
            if (listArticles != null && listArticles.size() > 0) {
                preLoadArticles.put(countryId, listArticles);
            }
        }
        return listArticles;
    }
}
