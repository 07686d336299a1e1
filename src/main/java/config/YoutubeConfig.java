/*
 * The YouTube player's developer key, from the app's resources (youtube_developer_key, empty
 * until one is configured for the build).
 */
package config;

import com.fentedex.common.BaseApp;
import com.galviza.britenex.R;

public final class YoutubeConfig {
    private YoutubeConfig() {
    }

    public static String getDeveloperKey() {
        return BaseApp.getAppContext2().getString(R.string.youtube_developer_key);
    }
}
