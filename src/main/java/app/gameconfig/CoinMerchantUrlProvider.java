/*
 * Builds the coin merchant page URL from ServerConfig's scheme and wap host and the current
 * channel and language at each invoke, so host changes made later are picked up; String.valueOf
 * turns a null scheme or host into the text null.
 */
package app.gameconfig;

import app.util5.AppLanguage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoinMerchantUrlProvider extends Lambda implements Function0 {
    public static final CoinMerchantUrlProvider instance = new CoinMerchantUrlProvider();
    public CoinMerchantUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return String.valueOf(ServerConfig.scheme) + "://" + String.valueOf(ServerConfig.wapHost) + "/coin_merchant?" +
                "country=" + AppLanguage.instance.getChannelName() + "&" +
                "lang=" + AppLanguage.instance.getLanguage2();
    }
}
