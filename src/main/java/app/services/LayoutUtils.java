/*
 * Helpers the news screens call under one name: the layout direction, image loads (the
 * five-argument forms take a mask of defaulted arguments, as app.storage.ImageLoader's do), the
 * children of a view, the home tabs' fixed channels and the names of the channels, the tablet
 * check, and the ad store's key-value file.
 */
package app.services;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fentedex.common.BaseApp;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.ChannelItem;
import com.galviza.britenex.R;
import com.galviza.framework.base.FwApp;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ads.filter.SharedPrefs;
import app.config3.ChannelCache;
import app.storage.ImageLoader;
import app.util9.DensityUtils;
import app.util9.PrefsCache;

public final class LayoutUtils {

    private LayoutUtils() {
    }

    // ---- layout direction ----

    public static boolean isRtl(Context context) {
        return context != null
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Whether the app's language is written right to left. */
    public static boolean isRtl() {
        return isLocaleRtl();
    }

    public static boolean isRtlLayout() {
        return isLocaleRtl();
    }

    public static boolean isLayoutRtl(Context context) {
        return isRtl(context);
    }

    public static boolean isLocaleRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /** A tablet is a screen at least 600 dp wide in its narrower direction. */
    public static boolean isTabletLayout() {
        Configuration configuration = BaseApp.getAppContext2().getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    // ---- images ----

    public static void loadImage(ImageView view, String url, int placeholder, int error) {
        ImageLoader.loadImage(view, url, placeholder, error);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error, int defaultsMask) {
        ImageLoader.loadImage(view, url, placeholder, error, defaultsMask);
    }

    /** The picture with 4 dp rounded corners. */
    public static void loadCornerImage(ImageView view, String url, int placeholder, int error, int defaultsMask) {
        if (view == null || !app.util9.ImageLoader.isContextValid(view.getContext())) {
            return;
        }
        Glide.with(view.getContext()).load(url)
                .apply(new RequestOptions()
                        .placeholder((defaultsMask & 2) != 0 ? R.drawable.ic_default : placeholder)
                        .error((defaultsMask & 4) != 0 ? R.drawable.ic_default : error)
                        .transform(new RoundedCorners(DensityUtils.dp2px(view.getContext(), 4))))
                .into(view);
    }

    /** The picture cut to a circle. */
    public static void loadAvatar(ImageView view, String url, int placeholder, int error) {
        if (view == null || !app.util9.ImageLoader.isContextValid(view.getContext())) {
            return;
        }
        Glide.with(view.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error).transform(new CircleCrop()))
                .into(view);
    }

    // ---- views and streams ----

    /** The direct children of a view group, in order; none for another view. */
    public static List<View> getChildren(View view) {
        List<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
        }
        return children;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing more to do with a stream that won't close
            }
        }
    }

    // ---- channels ----

    /** The name of a news or video channel, or the id itself when no list knows it. */
    public static String getChannelName(String channelId) {
        for (List<ChannelData> list : new List[]{ChannelItem.getChannelItems(), ChannelCache.getChannels()}) {
            for (ChannelData channel : list) {
                if (channel != null && TextUtils.equals(channel.channelId, channelId)) {
                    return channel.channelName;
                }
            }
        }
        return channelId;
    }

    /** The home screen's first tab: the news feed picked for the user. */
    public static ChannelData getForYouChannel() {
        return new ChannelData("for_you", FwApp.application.getString(R.string.news), true, "", 0,
                R.drawable.selector_foryou_bottom);
    }

    /** The home screen's tab of live chat rooms. */
    public static ChannelData getChatroomChannel() {
        return new ChannelData("chatroom", FwApp.application.getString(R.string.chat_rooms), true, "", 0,
                R.drawable.selector_chatroom_bottom);
    }

    /** The video tab; isNew until the tab has been opened once. */
    public static ChannelData getVideoChannel() {
        ChannelData channel = new ChannelData("video", null);
        channel.isNew = PrefsCache.getNewsPrefs().getBoolean("sp_key_video_channel_is_new", true);
        return channel;
    }

    // ---- other ----

    /** The ad store's key-value file. */
    public static SharedPrefs getInstance() {
        return SharedPrefs.getInstance("tornetra_ad_config");
    }

    /** Google Play services' text for a connection result code, such as SERVICE_MISSING. */
    public static String getStatusString(int code) {
        return GoogleApiAvailability.getInstance().getErrorString(code);
    }
}
