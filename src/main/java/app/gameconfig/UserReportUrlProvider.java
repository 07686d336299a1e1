/*
 * Builds the user report URL from the current scheme and wap host, country and lang, and appends
 * the String argument at the end; WebUrls exposes it as userReportUrl, and a null argument is
 * appended as the text null.
 */
package app.gameconfig;

import app.util5.AppLanguage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserReportUrlProvider extends Lambda implements Function1 {
    public static final UserReportUrlProvider instance = new UserReportUrlProvider();
    public UserReportUrlProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return String.valueOf(ServerConfig.scheme) + "://" + String.valueOf(ServerConfig.wapHost) + "/report/user?" +
                "country=" + AppLanguage.instance.getChannelName() + "&" +
                "lang=" + AppLanguage.instance.getLanguage2() + "" + str;
    }
}
