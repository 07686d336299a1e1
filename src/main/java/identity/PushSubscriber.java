/*
 * Subscribes the device again to the push topic of its country and language (the topic that the
 * splash screen and a country switch subscribe), e.g. after the push client's token changed.
 */
package identity;

import com.fentedex.common.account.AccountHelper;

import app.core2.AppConfig;
import app.country.CountryManager;

public final class PushSubscriber {
    private PushSubscriber() {
    }

    public static void resubscribe() {
        AccountHelper.getInstance().subscribeTopic(CountryManager.getStoredCountry() + "-"
                + CountryManager.getLanguage3() + (AppConfig.IS_TEST ? "-test" : ""));
    }
}
