/*
 * Three click actions on DownloadCenterActivity, chosen by mode. Mode 0 toggles select-all,
 * keeping the state in the select-all icon's tag as Integer 0 or 1. It sets every task's flag,
 * swaps the icon, passes the new selected count to updateDeleteButton and then redraws the list.
 * Mode 1 forwards a click to the icon, and any other mode opens a batch-delete confirmation when
 * something is selected.
 */
package app.download3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.download.common.DownloadCenterActivity;
import com.galviza.britenex.R;

import java.util.Iterator;
import java.util.Objects;

import app.model2.DownloadEntity;

public final class SelectAllClickListener implements View.OnClickListener {

    public final DownloadCenterActivity activity;

    public final int mode;

    @Override
    public final void onClick(View view) {
        int m = this.mode;
        switch (m) {
            case 0: {
                DownloadCenterActivity activity = this.activity;
                Object tag = activity.getSelectAllIcon().getTag();
                Integer n2 = 0;
                // Objects.equals compares boxed values, so only a tag equal to Integer 0 selects
                // all; a null or never-set tag falls to the clearing branch.
                if (Objects.equals(tag, n2)) {
                    activity.getSelectAllIcon().setImageResource(R.drawable.ic_download_sel);
                    activity.getSelectAllIcon().setTag(1);
                    Iterator<DownloadEntity> iterator = activity.getTaskAdapter().tasks.iterator();
                    while (iterator.hasNext()) {
                        DownloadEntity t = iterator.next();
                        t.flag = true;
                    }
                    // Example: with 5 tasks and tag 0, all 5 flags become true, the tag becomes 1
                    // and the button is told 5.
                    activity.updateDeleteButton(activity.getTaskAdapter().tasks.size());
                } else {
                    activity.getSelectAllIcon().setImageResource(R.drawable.ic_download_unsel);
                    activity.getSelectAllIcon().setTag(n2);
                    for (DownloadEntity t : activity.getTaskAdapter().tasks) {
                        t.flag = false;
                    }
                    activity.updateDeleteButton(0);
                }
                activity.getTaskAdapter().notifyDataSetChanged();
                return;
            }

            case 1: {
                DownloadCenterActivity activity = this.activity;

                // Triggers whatever listener the icon has, so the toggle logic is kept in one
                // place.
                activity.getSelectAllIcon().performClick();
                return;
            }

            default: {
                DownloadCenterActivity activity = this.activity;
                // With nothing selected, the click is ignored and no dialog appears.
                if (activity.countSelected() != 0) {
                    final ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                    builder.colorResId = R.color.watermelon;
                    View contentView = LayoutInflater.from(activity)
                            .inflate(R.layout.more_dialog_content_download_del, null);
                    ((TextView) contentView.findViewById(R.id.tv_tips)).setText(activity.getResources().getString(R.string.are_you_sure_to_delete_these));
                    builder.view = contentView;
                    // Confirming goes to BatchDeleteConfirmListener, which reads the icon tag
                    // again to choose between a full clean and per-item deletion.
                    builder.listener = new BatchDeleteConfirmListener(activity);
                    final ConfirmDialog dialog = new ConfirmDialog(activity);
                    dialog.builder = builder;
                    dialog.show();
                }
                return;
            }
        }
    }

    public SelectAllClickListener(DownloadCenterActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
}
