/*
 * The debug switches as they are stored now (the debug screen shows them): whether feed rows show
 * their recommendation details, and the video codec chosen for playback ("" for the default).
 */
package debug;

import app.util9.PrefsCache;

public final class DebugSettings {
    /** Reads the stored settings each time load() is called. */
    public static final DebugSettings current = new DebugSettings(false, "");

    public final boolean recommendDebug;
    public final String codec;

    public DebugSettings(boolean recommendDebug, String codec) {
        this.recommendDebug = recommendDebug;
        this.codec = codec;
    }

    public DebugSettings load() {
        return new DebugSettings(PrefsCache.getNewsPrefs().getBoolean("recommend_debug", false),
                PrefsCache.getNewsPrefs().getString("debug_h265_h264", ""));
    }

    @Override
    public String toString() {
        return "recommend_debug=" + recommendDebug + "\ndebug_h265_h264=" + codec;
    }
}
