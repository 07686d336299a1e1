/*
 * Handles clicks on one download row in two modes, fixed by which constructor built the listener.
 * Mode 0 toggles the row's selection flag, swaps the checkbox icon and posts an EmptyDefaults
 * event on the shared EventBus subject. Mode 1 opens a ConfirmDialog asking to delete the item,
 * and its confirm action goes to DeleteConfirmListener.
 */
package app.download3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.download.common.CommonViewHolder;
import com.galviza.britenex.R;

import app.defaults.EmptyDefaults;
import app.model2.DownloadEntity;
import app.util9.EventBus;
import compat.drawable.ResourceUtils;

/**
 * @description download item click
 */
public final class DownloadItemClickListener implements View.OnClickListener {

    public final DownloadEntity item;

    public final CommonViewHolder holder;

    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DownloadEntity item = this.item;
                CommonViewHolder holder = this.holder;
                // toggle the selection icon
                if (item.flag) {
                    // The icon is chosen from the old flag before it flips: when flag is true the
                    // unselected icon is shown and flag then becomes false.
                    holder.getCheckBox().setImageDrawable(ResourceUtils.getDrawable(holder.getContext(), R.drawable.ic_download_unsel));
                } else {
                    holder.getCheckBox().setImageResource(R.drawable.ic_download_sel);
                }
                // update
                item.flag = !item.flag;
                // Posted after the flag flips, so subscribers see the new selection state.
                EventBus.Holder.INSTANCE.subject.onNext(new EmptyDefaults(false, 1));
                return;
            }
            default: {
                CommonViewHolder holder = this.holder;
                DownloadEntity item = this.item;
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                builder.colorResId = R.color.watermelon;
                View contentView = LayoutInflater.from(holder.getContext()).inflate(R.layout.more_dialog_content_download_del, null);
                ((TextView) contentView.findViewById(R.id.tv_tips)).setText(holder.getContext().getResources().getString(R.string.are_you_sure_to_delete_it));
                builder.view = contentView;
                // The dialog gets this same holder and item, so confirming deletes exactly this
                // row's download.
                builder.listener = new DeleteConfirmListener(holder, item);
                Context context = holder.getContext();
                ConfirmDialog dialog = new ConfirmDialog(context);
                dialog.builder = builder;
                dialog.show();
                return;
            }
        }
    }

    /**
     * Argument order picks the mode: (item, holder) gives 0, the selection toggle, and (holder,
     * item) below gives 1, the delete prompt.
     */
    public DownloadItemClickListener(DownloadEntity item, CommonViewHolder vh) {
        this.mode = 0;
        this.item = item;
        this.holder = vh;
    }

    public DownloadItemClickListener(CommonViewHolder vh, DownloadEntity item) {
        this.mode = 1;
        this.holder = vh;
        this.item = item;
    }
}
