/*
 * Taps on the rows of the user message list: a message's reposted content opens its link through
 * the app's router (nothing happens without a link); a recommended label opens the label's page.
 */
package callbacks;

import android.view.View;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.UserMessageAdapter;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import app.follow.ui.FollowLabelRouter;
import app.util9.ServiceLocator;

public final class HolderClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object data;

    public HolderClickListener(String rePostUrl, UserMessageAdapter.UserMessageViewHolder holder) {
        this.owner = holder;
        this.data = rePostUrl;
    }

    public HolderClickListener(UserMessageAdapter.FollowRecommendViewHolder holder, FollowLabelData label) {
        this.owner = holder;
        this.data = label;
    }

    @Override
    public void onClick(View view) {
        if (data instanceof FollowLabelData) {
            FollowLabelRouter.open(view.getContext(), (FollowLabelData) data);
        } else if (data != null) {
            UIRouter router = ServiceLocator.getService(UIBusService.class);
            if (router != null) {
                router.openUri((String) data, null);
            }
        }
    }
}
