/*
 * Loads the video channel list once and keeps it in a static list shared by the whole app. The
 * first call reads the JSON stored under "video_channel" in the news preferences, or a hard-coded
 * list chosen by the current language if nothing is stored. It parses that JSON with Gson and
 * copies the result into the cache, and later calls return the cache directly.
 * ChannelConfigSubscriber saves under the same key and refills the same cache list, keeping the
 * stored JSON and the in-memory list in step.
 */
package app.config3;

import com.fentedex.news.data.ChannelData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.country.CountryManager;
import app.util9.PrefsCache;

/**
 * All state is static, so there is one channel list per process and no instance is needed. Both
 * fields are public and ChannelConfigSubscriber modifies them directly.
 */
public class ChannelCache {
    /**
     * Gson instance shared between parsing the stored list here and serializing the list that
     * ChannelConfigSubscriber saves.
     */
    public static Gson gson = new Gson();
    /**
     * An empty list is the only "not loaded yet" marker, so getChannels refills it from
     * preferences whenever it is empty. Its contents are replaced in place and the reference is
     * never reassigned, so a list handed out by the early return keeps showing the current data.
     */
    public static List<ChannelData> channels = new ArrayList<>();

    /**
     * Two return paths give different objects. Right after a load the caller gets the freshly
     * parsed list, a separate list holding the same ChannelData elements. Later calls get the
     * shared cache list itself, so a caller that changes the returned list changes the cache only
     * in that case.
     */
    public static List<ChannelData> getChannels() {
        // If the stored JSON is an empty array, nothing is ever cached and every call parses
        // preferences again.
        if (!channels.isEmpty()) {
            return channels;
        }

        String lan = CountryManager.getLanguage3();
        // This fails with NullPointerException before the switch when no language is available; a
        // switch on a null String would throw at that point anyway.
        Objects.requireNonNull(lan);
        String defaultJson;
        // built-in channel list per language, used when nothing is stored yet
        switch (lan) {
            // Each array lists channels in display order. Every entry has a channelId, a display
            // name, an asset icon path and show set to true, and no entry contains isNew.
            case "am":
                // Twelve entries, with names written as Unicode escapes; the one doubled backslash
                // leaves a JSON escape that Gson resolves while parsing.
                defaultJson = "[{\"channelId\":\"for_you\",\"channelName\":\"\u126a\u12f5\u12ee\",\"imgUrl\":\"file:///android_asset/videotab/icon_foryou.png\",\"show\":true},{\"channelId\":\"top\",\"channelName\":\"\u1260\u1218\u1273\u12e8\u1275 \u120b\u12ed\",\"imgUrl\":\"file:///android_asset/videotab/hot.png\",\"show\":true},{\"channelId\":\"entertainment\",\"channelName\":\"\u12dd\u1290\u129b \\u0026 \u1210\u121c\u1275\",\"imgUrl\":\"file:///android_asset/videotab/icon_star.png\",\"show\":true},{\"channelId\":\"news\",\"channelName\":\"\u12dc\u1293\u12ce\u127d\",\"imgUrl\":\"file:///android_asset/videotab/icon_news.png\",\"show\":true},{\"channelId\":\"football\",\"channelName\":\"\u12a5\u130d\u122d \u12b3\u1235\",\"imgUrl\":\"file:///android_asset/videotab/icon_ft.png\",\"show\":true},{\"channelId\":\"funny\",\"channelName\":\"\u12a0\u12dd\u1293\u129d\",\"imgUrl\":\"file:///android_asset/videotab/icon_fun.png\",\"show\":true},{\"channelId\":\"fashion_beauty\",\"channelName\":\"\u126e\u130d\",\"imgUrl\":\"file:///android_asset/videotab/icon_beauty.png\",\"show\":true},{\"channelId\":\"food_drink\",\"channelName\":\"\u121d\u130d\u1265\",\"imgUrl\":\"file:///android_asset/videotab/icon_food.png\",\"show\":true},{\"channelId\":\"relationship\",\"channelName\":\"\u12dd\u121d\u12f5\u1293\",\"imgUrl\":\"file:///android_asset/videotab/icon_relationship.png\",\"show\":true},{\"channelId\":\"discovery\",\"channelName\":\"\u130d\u129d\u1275\",\"imgUrl\":\"file:///android_asset/videotab/icon_disc.png\",\"show\":true},{\"channelId\":\"lifestyle\",\"channelName\":\"\u12e8\u1205\u12ed\u12c8\u1275 \u12d8\u1218\u1295\",\"imgUrl\":\"file:///android_asset/videotab/icon_sun.png\",\"show\":true},{\"channelId\":\"sports\",\"channelName\":\"\u1235\u1356\u122d\u1276\u127d\",\"imgUrl\":\"file:///android_asset/videotab/icon_sports.png\",\"show\":true}]";
                break;
            case "ar":
                // Eight entries, the shortest list, and the only one with an anime channel.
                defaultJson = "[{\"channelId\":\"for_you\",\"channelName\":\"فيديو\",\"imgUrl\":\"file:///android_asset/videotab/icon_foryou.png\",\"show\":true},{\"channelId\":\"top\",\"channelName\":\" الأبرز \",\"imgUrl\":\"file:///android_asset/videotab/hot.png\",\"show\":true},{\"channelId\":\"lifestyle\",\"channelName\":\"لايف ستايل\",\"imgUrl\":\"file:///android_asset/videotab/icon_sun.png\",\"show\":true},{\"channelId\":\"entertainment\",\"channelName\":\"تسلية\",\"imgUrl\":\"file:///android_asset/videotab/icon_star.png\",\"show\":true},{\"channelId\":\"football\",\"channelName\":\"كرة القدم\",\"imgUrl\":\"file:///android_asset/videotab/icon_sport.png\",\"show\":true},{\"channelId\":\"funny\",\"channelName\":\"مضحك\",\"imgUrl\":\"file:///android_asset/videotab/icon_fun.png\",\"show\":true},{\"channelId\":\"food_drink\",\"channelName\":\"اغذية ومشروبات \",\"imgUrl\":\"file:///android_asset/videotab/icon_food.png\",\"show\":true},{\"channelId\":\"anime\",\"channelName\":\"رسوم متحركة \",\"imgUrl\":\"file:///android_asset/videotab/icon_anim.png\",\"show\":true}]";
                break;
            case "sw":
                // Thirteen entries, and the key order inside each object differs from the lists
                // above, which Gson ignores. Ids such as "odd world" contain a space and are
                // compared exactly as written against server ids.
                defaultJson = "[{\"channelId\": \"for_you\",\"imgUrl\": \"file:///android_asset/videotab/icon_foryou.png\",\"show\": true,\"channelName\": \"video\"},{\"channelId\": \"top\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/hot.png\",\"channelName\": \"Zinazovuma\"},{\"channelId\": \"funny\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_fun.png\",\"channelName\": \"Kuchekesha\"},{\"channelId\": \"entertainment\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_enterta.png\",\"channelName\": \"Burudani\"},{\"channelId\": \"football\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_sport.png\",\"channelName\": \"Kandanda\"},{\"channelId\": \"music_dance\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_music.png\",\"channelName\": \"Muziki na Densi\"},{\"channelId\": \"fashion_beauty\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_beauty.png\",\"channelName\": \"Mtindo na Uzuri\"},{\"channelId\": \"food_drink\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_food.png\",\"channelName\": \"Chakula na Vinywaji\"},{\"channelId\": \"relationship\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_relationship.png\",\"channelName\": \"Mahusiano\"},{\"channelId\": \"lifestyle\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_life.png\",\"channelName\": \"Mtindo wa maisha\"},{\"channelId\": \"film_tv\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_film.png\",\"channelName\": \"Filamu na TV\"},{\"channelId\": \"sports\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_ft.png\",\"channelName\": \"Michezo\"},{\"channelId\": \"odd world\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_odd.png\",\"channelName\": \"Dunia Isiyo ya Kawaida\"}]";
                break;
            case "fr":
                // The same thirteen ids as the sw list, in a different order.
                defaultJson = "[{\"channelId\": \"for_you\",\"imgUrl\": \"file:///android_asset/videotab/icon_foryou.png\",\"show\": true,\"channelName\": \"Vidéo\"},{\"channelId\": \"top\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/hot.png\",\"channelName\": \"TENDANCE\"},{\"channelId\": \"funny\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_fun.png\",\"channelName\": \"DRÔLE\"},{\"channelId\": \"football\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_sport.png\",\"channelName\": \"FOOTBALL\"},{\"channelId\": \"film_tv\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_film.png\",\"channelName\": \"FILM&FEUILLETON\"},{\"channelId\": \"entertainment\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_enterta.png\",\"channelName\": \"DIVERTISSEMENT\"},{\"channelId\": \"sports\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_ft.png\",\"channelName\": \"SPORTS\"},{\"channelId\": \"music_dance\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_music.png\",\"channelName\": \"MUSIQUE&DANSE\"},{\"channelId\": \"odd world\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_odd.png\",\"channelName\": \"ETRANGE MONDE\"},{\"channelId\": \"fashion_beauty\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_beauty.png\",\"channelName\": \"MODE&BEAUTE\"},{\"channelId\": \"food_drink\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_food.png\",\"channelName\": \"GASTRONOMIE\"},{\"channelId\": \"relationship\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_relationship.png\",\"channelName\": \"RELATION\"},{\"channelId\": \"lifestyle\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_life.png\",\"channelName\": \"LIFESTYLE\"}]";
                break;
            default:
                // Any other language code, including an unrecognised one, gets this fourteen-entry
                // list: the sw ids plus "short clips".
                defaultJson = "[{\"channelId\": \"for_you\",\"imgUrl\": \"file:///android_asset/videotab/icon_foryou.png\",\"show\": true,\"channelName\": \"VIDEO\"},{\"channelId\": \"top\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/hot.png\",\"channelName\": \"TRENDING\"},{\"channelId\": \"funny\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_fun.png\",\"channelName\": \"FUNNY\"},{\"channelId\": \"entertainment\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_enterta.png\",\"channelName\": \"ENTERTAINMENT\"},{\"channelId\": \"football\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_sport.png\",\"channelName\": \"FOOTBALL\"},{\"channelId\": \"music_dance\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_music.png\",\"channelName\": \"MUSIC&DANCE\"},{\"channelId\": \"short clips\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_clip.png\",\"channelName\": \"SHORT CLIPS\"},{\"channelId\": \"fashion_beauty\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_beauty.png\",\"channelName\": \"FASHION&BEAUTY\"},{\"channelId\": \"food_drink\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_food.png\",\"channelName\": \"FOOD&DRINK\"},{\"channelId\": \"relationship\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_relationship.png\",\"channelName\": \"RELATIONSHIP\"},{\"channelId\": \"lifestyle\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_life.png\",\"channelName\": \"LIFESTYLE\"},{\"channelId\": \"film_tv\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_film.png\",\"channelName\": \"FILM&TV\"},{\"channelId\": \"sports\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_ft.png\",\"channelName\": \"SPORTS\"},{\"channelId\": \"odd world\",\"show\": true,\"imgUrl\": \"file:///android_asset/videotab/icon_odd.png\",\"channelName\": \"ODD WORLD\"}]";
                break;
        }

        // A value already stored under this key always wins, whatever the language. The language
        // therefore only matters before anything has been saved, and a later change of language
        // does not bring in another default list.
        String channelJson = PrefsCache.getNewsPrefs().getString("video_channel", defaultJson);
        // The anonymous TypeToken subclass captures List<ChannelData> so Gson builds ChannelData
        // elements. Malformed stored JSON makes Gson throw, and nothing is cached.
        List<ChannelData> dataList = gson.fromJson(channelJson, new TypeToken<List<ChannelData>>() {
        }.getType());

        // Gson gives null when the input holds no JSON value. An empty list is returned and the
        // cache stays empty, so the next call tries again.
        if (dataList == null) {
            return Collections.emptyList();
        }

        // The cache was empty on entry, so clear changes nothing here, but it keeps the refill an
        // exact replacement.
        channels.clear();
        channels.addAll(dataList);
        // Returns the parsed list rather than the cache list, though both now hold the same
        // elements.
        return dataList;
    }
}
