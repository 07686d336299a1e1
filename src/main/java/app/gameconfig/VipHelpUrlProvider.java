/*
 * Builds the VIP help page URL; unlike the other page URLs it puts lang before country, and it
 * reads ServerConfig's scheme and wap host at each call.
 */
package app.gameconfig;

import app.util5.AppLanguage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipHelpUrlProvider extends Lambda implements Function0 {
    public static final VipHelpUrlProvider instance = new VipHelpUrlProvider();
    public VipHelpUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return String.valueOf(ServerConfig.scheme) + "://" + String.valueOf(ServerConfig.wapHost) + "/vip_help?" +
                "lang=" + AppLanguage.instance.getLanguage2() + "&" +
                "country=" + AppLanguage.instance.getChannelName();
    }
}
