/*
 * Confirm action for deleting a single row: onConfirm hands ItemTask mode 1 to a background
 * thread, which cancels the download and removes its file and database row. onCancel does nothing
 * because ConfirmDialog dismisses itself.
 */
package app.download3;

import com.fentedex.news.download.common.CommonViewHolder;

import app.model2.DownloadEntity;
import loader.HotListLoader;

/**
 * @description delete confirm action
 */
public final class DeleteConfirmListener implements
        ConfirmDialog.ConfirmListener {

    public final DownloadEntity item;

    public final CommonViewHolder holder;

    public DeleteConfirmListener(CommonViewHolder vh, DownloadEntity item) {
        this.holder = vh;
        this.item = item;
    }

    @Override
    public final void onConfirm() {
        CommonViewHolder vh = this.holder;
        DownloadEntity item = this.item;
        HotListLoader.execute(new ItemTask(vh, item, 1));
    }

    @Override
    public final void onCancel() {
    }
}
