/*
 * Login callback for a follow asked for before login: once the login succeeds it toggles the
 * follow of the label through the FollowManager, which answers on the listener; a failed login
 * tells the listener that nothing was followed.
 */
package follow;

import com.fentedex.common.account.AutoLoginHelper;
import com.fentedex.common.data.FollowLabelData;

import app.follow.FollowManager;

public class FollowLoginCallback implements AutoLoginHelper.LoginCallback {
    public final FollowManager manager;
    public final FollowLabelData data;
    public final FollowManager.FollowListener listener;

    public FollowLoginCallback(FollowManager manager, FollowLabelData data, FollowManager.FollowListener listener) {
        this.manager = manager;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        manager.toggleFollow(data, listener);
    }

    @Override
    public void onFailed() {
        listener.onFailure(null);
    }
}
