/*
 * Forwards a click on the avatar view to onAvatarClicked of the ChangeAvatarActivity it holds for
 * as long as the listener lives.
 */
package app.avatar;

import android.view.View;

import com.fentedex.news.user.ChangeAvatarActivity;

public class AvatarClickListener implements View.OnClickListener{

    public final ChangeAvatarActivity activity;

    public AvatarClickListener(ChangeAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onAvatarClicked();
    }
}
