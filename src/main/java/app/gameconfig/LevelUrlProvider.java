/*
 * Builds the level page URL with hideTitle=true, the current channel and language, and the
 * signed-in user's id as the last parameter; the scheme and host come from ServerConfig at each
 * call.
 */
package app.gameconfig;

import app.user.UserInfoService;
import app.util5.AppLanguage;
import com.galviza.audiolive.common.data.UserInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LevelUrlProvider extends Lambda implements Function0 {
    public static final LevelUrlProvider instance = new LevelUrlProvider();
    public LevelUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String prefix = String.valueOf(ServerConfig.scheme) + "://" + String.valueOf(ServerConfig.wapHost) + "/level?" +
                "hideTitle=true&" +
                "country=" + AppLanguage.instance.getChannelName() + "&" +
                "lang=" + AppLanguage.instance.getLanguage2() + "&" +
                "userId=";
        UserInfo info = UserInfoService.INSTANCE.getUserInfo();
        // With no user info, string concatenation turns the null into the text null, so the URL
        // ends in userId=null.
        return prefix + (info == null ? null : info.getUserId());
    }
}
