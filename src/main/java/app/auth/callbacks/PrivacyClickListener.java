/*
 * Click action for the privacy link in the login dialog's colored text: it builds an https address
 * from ApiFactory.host and the privacy-policy page path, and UIBusService, looked up through
 * ServiceLocator, opens it.
 */
package app.auth.callbacks;

import com.fentedex.news.auth.account.LoginDialogFragment;
import com.fentedex.news.util.ColoredTextBuilder;
import com.netease.tech.uibus.UIBusService;

import app.dispatch.ApiFactory;
import app.util9.ServiceLocator;

public class PrivacyClickListener implements ColoredTextBuilder.ActionClickListener {
    public PrivacyClickListener(LoginDialogFragment fragment) {
    }

    @Override
    public void onClick() {
        ServiceLocator.getService(UIBusService.class).openUri("https://" + ApiFactory.host + "/maker/policy/privacy-policy.html", null);
    }
}
