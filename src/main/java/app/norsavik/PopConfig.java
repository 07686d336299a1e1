/*
 * Holds the remote settings and locally saved counters for automatically popping the mini card.
 * Every value is read once, when the class first loads. The four Firebase Remote Config values are
 * final, so config fetched later is not seen by this class. The three pop counters are mutable
 * statics read from the no_point_config preferences and default to 0 when absent.
 */
package app.norsavik;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.support.SharedPrefsHelper;

import markers.ConstructorMarker;

/**
 * 自动弹二图的远程配置和本地记录
 */
public final class PopConfig {

    public static final Companion companion = new Companion(null);

    /**
     * 自动弹二图开关
     */
    public static final boolean autoPopMiniCard = FirebaseRemoteConfig.getInstance().getBoolean("auto_pop_mini_card");

    /**
     * 自动弹窗延迟时间
     */
    public static final long autoPopDelayTime = FirebaseRemoteConfig.getInstance().getLong("auto_pop_delay_time");

    /**
     * 每天几次自动弹窗
     */
    public static final long autoPopDayTimes = FirebaseRemoteConfig.getInstance().getLong("auto_pop_day_times");

    /**
     * 新用户天数
     */
    public static final long autoPopNewbieDay = FirebaseRemoteConfig.getInstance().getLong("auto_pop_newbie_day");

    /**
     * 使用SharedPreferences储存的弹窗记录
     */
    public static long popStart = SharedPrefsHelper.getInstance("no_point_config").preferences.getLong("POP_START", 0L);

    public static long popTimesToday = SharedPrefsHelper.getInstance("no_point_config").preferences.getLong("POP_TIMES_TODAY", 0L);

    public static long popTimesLastDay = SharedPrefsHelper.getInstance("no_point_config").preferences.getLong("POP_TIMES_LAST_DAY", 0L);

    /**
     * Empty companion holder with no members.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }

    }
}
