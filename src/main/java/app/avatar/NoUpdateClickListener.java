/*
 * Click handler on the settings screen that shows the no_update text as a toast, using the
 * activity to resolve the string.
 */
package app.avatar;

import android.view.View;

import app.util4.ToastUtils;

import com.fentedex.news.user.SettingActivity;
import com.galviza.britenex.R;

public class NoUpdateClickListener implements View.OnClickListener{

    public final SettingActivity activity;

    public NoUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast(activity.getString(R.string.no_update));
    }
}
