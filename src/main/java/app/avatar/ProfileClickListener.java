/*
 * Forwards any click on the attached view to the fragment's static onTopGuideClick with the
 * fragment and the value 1.
 */
package app.avatar;

import android.view.View;

import com.fentedex.news.user.UserProfileFragment;

public class ProfileClickListener implements View.OnClickListener {
    private final UserProfileFragment fragment;

    public ProfileClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserProfileFragment.onTopGuideClick(fragment, 1);
    }
}
