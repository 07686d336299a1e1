/*
 * The mode given at construction picks the action: 0 finishes the activity, 1 replays a click on
 * the delete-all check, and any other value toggles edit mode. Toggling flips the adapter's
 * selected flag and redraws every row. Entering edit mode shows the bottom bar and the cancel text
 * and hides the delete-all check; leaving does the reverse.
 */
package app.download3;

import android.view.View;
import android.widget.RelativeLayout;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.fentedex.news.download.common.DownloadTaskAdapter;

/**
 * Click listener for the download center's back button, edit button and edit-mode toggle.
 */
public final class EditModeClickListener implements View.OnClickListener {

    public final DownloadCenterActivity activity;

    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BaseAccountAuthenticatorActivity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                DownloadCenterActivity activity = this.activity;
                // Delegates to the check view's own click listener rather than repeating its logic
                // here.
                activity.getDeleteAllCheck().callOnClick();
                return;
            }
            default: {
                // toggle the selection mode
                DownloadCenterActivity activity = this.activity;
                DownloadTaskAdapter t = activity.getTaskAdapter();
                // t.selected 代表 是否 处于 选中状态
                t.selected = !t.selected;
                DownloadTaskAdapter taskAdapter = activity.getTaskAdapter();
                // 更新显示
                taskAdapter.notifyDataSetChanged();
                // bottomBar is a lazy holder; getValue initialises it on first access, and the
                // result is cast to RelativeLayout.
                RelativeLayout l = (RelativeLayout) activity.bottomBar$delegate.getValue();
                // Read after the flip: entering edit mode gives VISIBLE and leaving gives GONE.
                int i3 = activity.getTaskAdapter().selected ? View.VISIBLE : View.GONE;
                if (activity.getTaskAdapter().selected) {
                    activity.getDeleteAllCheck().setVisibility(View.GONE);
                    activity.getCancelText().setVisibility(View.VISIBLE);
                } else {
                    activity.getDeleteAllCheck().setVisibility(View.VISIBLE);
                    activity.getCancelText().setVisibility(View.GONE);
                }
                l.setVisibility(i3);
                return;
            }
        }
    }

    public EditModeClickListener(DownloadCenterActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
}
