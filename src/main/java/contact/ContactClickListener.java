/*
 * The "contact now" button of a VIP right that the user holds: opens the right's contact page
 * through the UI bus router (nothing opens without a router or a page address).
 */
package contact;

import android.text.TextUtils;
import android.view.View;

import com.netease.tech.uibus.UIBusService;

import app.util5.ServiceLocator;
import billing2.UserProfile;

public final class ContactClickListener implements View.OnClickListener {
    public final UserProfile.TagInfo right;

    public ContactClickListener(UserProfile.TagInfo right) {
        this.right = right;
    }

    @Override
    public void onClick(View view) {
        String url = right.getClickUrl();
        UIBusService router = ServiceLocator.getService(UIBusService.class);
        if (router != null && !TextUtils.isEmpty(url)) {
            router.openUri(url, null);
        }
    }
}
