/*
 * On click, looks up the UI bus service through the service locator and asks its router to open
 * the community convention page.
 */
package app.callbacks;

import app.core2.AppConfig;
import android.text.TextUtils;
import android.view.View;

import com.fentedex.news.adapter.holder.ProfileCardListViewHolder;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import app.util9.ServiceLocator;

public class CommunityConventionClickListener implements View.OnClickListener {

    public CommunityConventionClickListener(ProfileCardListViewHolder holder) {

    }

    @Override
    public void onClick(View view) {
        // If no UIBusService is registered, the lookup gives null and the click does nothing.
        UIRouter uiRouter = (UIBusService) ServiceLocator.getService(UIBusService.class);
        if (!TextUtils.isEmpty(AppConfig.HOME_URL + "currency/community_convention")
                && uiRouter != null) {
            uiRouter.openUri(AppConfig.HOME_URL + "currency/community_convention", null);
        }
    }
}
