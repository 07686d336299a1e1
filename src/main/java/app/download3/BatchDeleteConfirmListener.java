/*
 * Confirm action of the batch-delete dialog. It resets the delete label and reports a
 * download_delete_clk analytics event carrying the selected count as text. If the select-all tag
 * is 1, it sends one DownloadCleanTask in mode 1 to the background to wipe everything. Otherwise
 * each flagged row gets its own background DispatchTask.
 */
package app.download3;

import android.content.res.Resources;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.galviza.britenex.R;

import java.util.Iterator;
import java.util.Objects;

import app.DispatchTask;
import app.model2.DownloadEntity;
import loader.HotListLoader;

/**
 * @description batch delete confirm action
 */
public final class BatchDeleteConfirmListener implements ConfirmDialog.ConfirmListener {

    public final DownloadCenterActivity activity;

    public BatchDeleteConfirmListener(DownloadCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // reset the delete button label
        Resources resources = this.activity.getResources();
        this.activity.getDeleteText().setText(resources.getString(R.string.delete));
        DownloadCenterActivity activity = this.activity;
        // Counted before any deletion is queued, so selecting 3 of 7 rows reports "3".
        String n = String.valueOf(activity.countSelected());
        Report report = new Report.Builder()
                .action("download_delete_clk")
                .actionParam(n)
                .build();
        AnalyticsReporter.report(report);
        if (Objects.equals(activity.getSelectAllIcon().getTag(), 1)) {
            HotListLoader.execute(new DownloadCleanTask(activity, 1));
            // Returning here keeps the per-item loop from also queuing tasks for rows the full
            // clean already covers.
            return;
        }
        // delete chosen items
        Iterator<DownloadEntity> iterator = activity.getTaskAdapter().tasks.iterator();
        while (iterator.hasNext()) {
            DownloadEntity next = iterator.next();
            if (next.flag) {
                HotListLoader.execute(new DispatchTask(next));
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
