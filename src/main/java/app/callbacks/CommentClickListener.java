/*
 * Opens the comment input dialog for the holder's circle. It needs both the holder's activity and
 * a non-null circle. The fragment tag depends on the circle's content type.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.CommentInputDialogFragment;

import com.fentedex.news.adapter.holder.CommentsGroupViewHolder;
import com.fentedex.news.video.data.CommentsGroupData;

public class CommentClickListener implements View.OnClickListener {
    public final CommentsGroupViewHolder holder;

    public CommentClickListener(CommentsGroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The activity supplies the fragment manager, so without it there is nothing to show the
        // dialog in.
        if (holder.activity == null ||
                ((CommentsGroupData) holder.item).circle == null) {
            return;
        }
        // Any content type other than 1 gets the TAG_ARTICLE tag.
        CommentInputDialogFragment inputDialogFragment = CommentInputDialogFragment.newInstance(((CommentsGroupData) holder.item).circle);
        // Content type 1 is a video circle.
        inputDialogFragment.show(holder.activity.getSupportFragmentManager(), ((CommentsGroupData) holder.item).circle.getContentType() == 1 ? "TAG_VIDEO" : "TAG_ARTICLE");
    }
}
