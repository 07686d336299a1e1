/*
 * Opens the fixed community convention page through the UI router from ServiceLocator when
 * clicked. The view holder given to the constructor is not kept.
 */
package app.callbacks;

import app.core2.AppConfig;
import android.text.TextUtils;
import android.view.View;

import com.fentedex.news.adapter.holder.MicroBlogFeedBaseViewHolder;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import app.util9.ServiceLocator;

public class OpenUrlClickListener implements View.OnClickListener {

    public OpenUrlClickListener(MicroBlogFeedBaseViewHolder holder){}

    @Override
    public void onClick(View v) {
       UIBusService service= ServiceLocator.getService(UIBusService.class);
       UIRouter uiRouter= (UIRouter) service;
       String url=AppConfig.HOME_URL + "currency/community_convention";
        if (!TextUtils.isEmpty(url)) {
            // If the locator yields no router, the click does nothing.
            if (null != uiRouter) {
                uiRouter.openUri(url,null);
            }
        }
    }
}
