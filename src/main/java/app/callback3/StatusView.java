/*
 * Status overlay contract: empty, error and loading states using string resources, plus hide, a
 * Wi-Fi error and a city hint.
 */
package app.callback3;

import androidx.annotation.StringRes;

public interface StatusView {
    void showEmpty(@StringRes int i);
    void hide();
    void showLoading();
    void showErr(@StringRes int i);

    void showWifiError();

    void showChangeCityHint();
}
