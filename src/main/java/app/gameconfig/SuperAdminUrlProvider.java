/*
 * Builds the super admin page URL at each call from ServerConfig's current scheme and wap host,
 * plus the channel as country and the language as lang, with no user or room parameter.
 */
package app.gameconfig;

import app.util5.AppLanguage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuperAdminUrlProvider extends Lambda implements Function0 {
    public static final SuperAdminUrlProvider instance = new SuperAdminUrlProvider();
    public SuperAdminUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return String.valueOf(ServerConfig.scheme) + "://" + String.valueOf(ServerConfig.wapHost) + "/super_admin?" +
                "country=" + AppLanguage.instance.getChannelName() + "&" +
                "lang=" + AppLanguage.instance.getLanguage2();
    }
}
