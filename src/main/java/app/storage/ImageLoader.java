/*
 * Helpers the live-room and wallet screens call under one name: Glide loads into image views
 * (the five-argument forms take a mask of defaulted arguments, bit 1 for the placeholder and bit
 * 2 for the error drawable, which then are ic_default), number and price texts, throttled
 * actions and clicks, the build's feature switches, the PK seat numbering and the fallback names.
 */
package app.storage;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fentedex.common.BaseApp;
import com.galviza.britenex.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import app.user.UserInfoService;
import app.util5.AppLanguage;
import kotlin.jvm.functions.Function0;

public final class ImageLoader {
    /** The wait of a throttled click whose interval argument is left at its default. */
    private static final long DEFAULT_CLICK_INTERVAL = 500L;
    private static final String BRITENEX_PACKAGE = "com.galviza.britenex";
    private static final Map<Object, Long> LAST_RUN = new WeakHashMap<>();

    private ImageLoader() {
    }

    // ---- images ----

    public static void loadImage(ImageView view, String url, int placeholder, int error) {
        if (view == null || !app.util9.ImageLoader.isContextValid(view.getContext())) {
            return;
        }
        Glide.with(view.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(view);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error, int defaultsMask) {
        loadImage(view, url, (defaultsMask & 2) != 0 ? R.drawable.ic_default : placeholder,
                (defaultsMask & 4) != 0 ? R.drawable.ic_default : error);
    }

    public static void loadImage(ImageView view, String url) {
        loadImage(view, url, 0, 0, 6);
    }

    public static void load(ImageView view, String url, int placeholder, int error) {
        loadImage(view, url, placeholder, error);
    }

    public static void load(ImageView view, String url, int placeholder, int error, int defaultsMask) {
        loadImage(view, url, placeholder, error, defaultsMask);
    }

    public static void loadUrl(ImageView view, String url, int placeholder, int error, int defaultsMask) {
        loadImage(view, url, placeholder, error, defaultsMask);
    }

    public static void loadImageWithDefaults(ImageView view, String url, int placeholder, int error, int defaultsMask) {
        loadImage(view, url, placeholder, error, defaultsMask);
    }

    /** Loads only when there is a url; otherwise the view keeps what it shows. */
    public static void loadOptional(ImageView view, String url, int placeholder, int error) {
        if (!TextUtils.isEmpty(url)) {
            loadImage(view, url, placeholder, error);
        }
    }

    // ---- numbers ----

    /** 1000 gives "1,000", 12.5 gives "12.5", 3.0 gives "3"; null gives "0". */
    public static String formatNumber(Number number) {
        DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(number == null ? 0 : number.doubleValue());
    }

    public static String formatAmount(Number number) {
        return formatNumber(number);
    }

    public static String formatPrice(Number price) {
        return formatNumber(price);
    }

    // ---- throttled actions ----

    /**
     * Runs action unless the last run for the same target was less than interval ms ago; a run
     * that is let through becomes the new last one.
     */
    public static void throttle(Object target, long interval, Function0<?> action) {
        long now = System.currentTimeMillis();
        synchronized (LAST_RUN) {
            Long last = LAST_RUN.get(target);
            if (last != null && now - last >= 0 && now - last < interval) {
                return;
            }
            LAST_RUN.put(target, now);
        }
        action.invoke();
    }

    public static void throttle(Object target, long interval, Function0<?> action, int defaultsMask) {
        throttle(target, (defaultsMask & 1) != 0 ? DEFAULT_CLICK_INTERVAL : interval, action);
    }

    public static void throttleClick(Object target, long interval, Function0<?> action) {
        throttle(target, interval, action);
    }

    public static void throttleClick(Object target, long interval, Function0<?> action, int defaultsMask) {
        throttle(target, interval, action, defaultsMask);
    }

    public static void clickWithDelay(Object target, long interval, Function0<?> action) {
        throttle(target, interval, action);
    }

    public static void onSingleClick(Object target, long interval, Function0<?> action, int defaultsMask) {
        throttle(target, interval, action, defaultsMask);
    }

    public static void setThrottledClick(Object target, long interval, Function0<?> action, int defaultsMask) {
        throttle(target, interval, action, defaultsMask);
    }

    // ---- the build and its switches ----

    /** True in the BriteNex build, which joins the live rooms to the news app. */
    public static boolean isBriteNex() {
        return BRITENEX_PACKAGE.equals(BaseApp.getAppContext2().getPackageName());
    }

    public static boolean isBriteNexEnabled() {
        return isBriteNex();
    }

    public static boolean isEnabled() {
        return isBriteNex();
    }

    /** Signing in through Facebook or Google stays allowed. */
    public static boolean isThirdPartyDisabled() {
        return false;
    }

    /** The games are part of the BriteNex build. */
    public static boolean isGameEnabled() {
        return isBriteNex();
    }

    /** Games are offered in the app's languages (English, Arabic, French) in every country. */
    public static boolean isGameSupported(String language, String countryId) {
        return "en".equals(language) || "ar".equals(language) || "fr".equals(language);
    }

    /** Installation ids get no build prefix. */
    public static boolean shouldPrefixId() {
        return false;
    }

    /** Pushes are shown without an extra url check. */
    public static boolean isUrlRequired() {
        return false;
    }

    /** The feed is fetched online, not from the bundled preload. */
    public static boolean isOffline() {
        return false;
    }

    /** Whether a live-room account is signed in. */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserInfoService.INSTANCE.getToken());
    }

    /** The news language type ("1" English, "2" Arabic, "4" French) becomes the rooms' language. */
    public static void setLanguage(String languageType) {
        String language = "2".equals(languageType) ? "ar" : "4".equals(languageType) ? "fr" : "en";
        AppLanguage.instance.setLanguage(language);
    }

    public static void setCountryCode(String language) {
        AppLanguage.instance.setLanguage(language);
    }

    // ---- PK seats: a grid of 4 columns, the blue team on the left half and the red on the right ----

    public static boolean isBlueSeat(int seat) {
        return (seat - 1) % 4 < 2;
    }

    /** Blue seats 1, 2, 5, 6 are the blue team's numbers 1 to 4. */
    public static int toBlueSeatNumber(int seat) {
        return (seat - 1) / 4 * 2 + (seat - 1) % 4 + 1;
    }

    /** Red seats 3, 4, 7, 8 are the red team's numbers 5 to 8. */
    public static int toRedSeatNumber(int seat) {
        return (seat - 1) / 4 * 2 + (seat - 1) % 4 - 2 + 5;
    }

    public static boolean hasIcon(int seat) {
        return isBlueSeat(seat);
    }

    public static int getIcon(int seat) {
        return toBlueSeatNumber(seat);
    }

    public static int getFallbackIcon(int seat) {
        return toRedSeatNumber(seat);
    }

    // ---- names, links, ads ----

    /** The name shown for an item without one. */
    public static String getDefaultName(Object id) {
        return "User" + (id == null ? "" : id);
    }

    public static String getNameByUserId(Object userId) {
        return getDefaultName(userId);
    }

    public static boolean isInvalidUri(String uri) {
        return TextUtils.isEmpty(uri) || Uri.parse(uri).getScheme() == null;
    }

    /** An ad is ready once its data has arrived. */
    public static boolean isAdReady(Object adBean) {
        return adBean != null;
    }
}
