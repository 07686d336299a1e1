/*
 * Reacts to an Observable notification by switching the app to the country already held in
 * FeedManager.country. When that value is non-empty, it looks up a Country2 for it and the device
 * language, sets one of two keys chosen by region through i_2.a, then calls
 * CountryManager.switchCountry with the match. Nothing happens when the country is empty or has no
 * match.
 */
package app.network3;

import android.text.TextUtils;

import androidx.constraintlayout.core.state.i_2;

import com.fentedex.news.receiver.ConnectReceiver;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import app.config3.FeedManager;
import app.country.Country2;
import app.country.CountryManager;

public class NetworkObserver implements Observer {

    public final ConnectReceiver receiver;

    public NetworkObserver(ConnectReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void update(Observable observable, Object o) {
        ConnectReceiver receiver1 = receiver;
        String country = FeedManager.country;
        int defaultValue = ConnectReceiver.DEFAULT_VALUE;
        Objects.requireNonNull(receiver1);
        if (!TextUtils.isEmpty(country)) {
            // A null result means no known pairing for this country and device language, so no key
            // is set and no switch is made.
            Country2 fit = CountryManager.findCountry(country, CountryManager.getDeviceLanguage());
            if (fit == null) {
                return;
            }

            if (CountryManager.isArabicRegion()) {
                i_2.a("show_select_pop", true);
            } else {
                i_2.a("common_show_select_window", true);
            }
            CountryManager.switchCountry(fit.countryCode, fit.language, false);

        }

    }
}
