/*
 * Reloads the profile's user info through the fragment's presenter each time accept is called,
 * with the fragment's userId and isMe. The incoming object is not read.
 */
package app.avatar;

import com.fentedex.news.user.presenter.UserInfoPresenter;
import com.fentedex.news.user.UserProfileFragment;

public final class ProfileRefreshConsumer implements io.reactivex.functions.Consumer {
    private final UserProfileFragment fragment;
    private final int type;

    @Override
    public final void accept(Object obj) {
        // Case 1 and the default branch run identical code, so the stored type has no effect on
        // the outcome.
        switch (type) {
            case 1:
                UserProfileFragment fragment1 = this.fragment;
                ((UserInfoPresenter) fragment1.mPresenter).loadAccountInfo(fragment1.userId, fragment1.isMe);
                break;
            default:
                UserProfileFragment fragment2 = this.fragment;
                ((UserInfoPresenter) fragment2.mPresenter).loadAccountInfo(fragment2.userId, fragment2.isMe);
                break;
        }
    }

    public ProfileRefreshConsumer(UserProfileFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }
}
