/*
 * Runnable acting on one download row, chosen by mode. Mode 0 asks the row's adapter to redraw the
 * item, and DownloadTaskCallback posts it to the main thread. Mode 1 deletes the download: it
 * cancels the task, deletes its file, drops its dispatcher entry and removes its database row, and
 * DeleteConfirmListener runs it in the background.
 */
package app.download3;

import com.fentedex.news.download.common.CommonViewHolder;
import com.fentedex.news.download.common.DownloadTaskAdapter;

import app.download2.DownloadUtils;
import app.download5.DownloadDatabaseProvider;
import app.model2.DownloadEntity;
import app.task3.DownloadTaskManager;
import breakpoint.BreakPointEntity;

public final class ItemTask implements Runnable {

    public final DownloadEntity item;

    public final CommonViewHolder holder;
    public final int mode;

    public ItemTask(CommonViewHolder vh, DownloadEntity item, int mode) {
        this.mode = mode;
        this.holder = vh;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CommonViewHolder vh = this.holder;
                DownloadEntity item = this.item;
                DownloadTaskAdapter adapter = (DownloadTaskAdapter) vh.getAdapter();
                // A holder with no adapter is skipped, so no redraw happens.
                if (adapter != null) {
                    adapter.notifyTaskChanged(item, null);
                }
                return;

            default:
                CommonViewHolder holder = this.holder;
                DownloadEntity item2 = this.item;
                DownloadTaskManager dm = holder.getDownloadManager();
                dm.cancelTask(item2.url);
                String url = item2.url;
                BreakPointEntity entity = item2.breakPoint;
                // With no breakpoint state, the path argument is null.
                DownloadUtils.deleteDownloadedFile(url, entity != null ? entity.path : null);
                holder.getDownloadManager().getTaskDispatcher().deleteByUrl(item2.url);

                // db 删除 内容
                DownloadDatabaseProvider.getDatabase().downloadDao().deleteByUrl(item2.url);
                return;
        }
    }
}
