/*
 * Reloads the profile's user info through the fragment's presenter whenever an event arrives,
 * using the fragment's userId and isMe. The event object itself is ignored.
 */
package app.avatar;

import com.fentedex.news.user.presenter.UserInfoPresenter;
import com.fentedex.news.user.UserProfileFragment;

public final class ProfileEventConsumer implements io.reactivex.functions.Consumer {

    @Override
    public final void accept(Object obj) {
        // Both branches perform the same reload, so type does not change the outcome.
        switch (type) {
            case 0:
                UserProfileFragment fragment = this.fragment;
                ((UserInfoPresenter) fragment.mPresenter).loadAccountInfo(fragment.userId, fragment.isMe);
                break;
            default:
                UserProfileFragment fragment2 = this.fragment;
                ((UserInfoPresenter) fragment2.mPresenter).loadAccountInfo(fragment2.userId, fragment2.isMe);
                break;
        }
    }

    private final int type;
    private final UserProfileFragment fragment;

    public ProfileEventConsumer(UserProfileFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }
}
