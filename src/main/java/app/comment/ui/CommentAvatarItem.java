/*
 * A reloadable list item that inflates an empty-comments layout and shows or hides its title block
 * according to a flag. It loads an avatar URL into a circular image, using the default avatar as
 * both placeholder and error image.
 */
package app.comment.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.ui.reload.ReloadableView;
import app.util9.ImageLoader;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

public class CommentAvatarItem extends ReloadableView {
    public boolean showTitle;
    public String avatarUrl;

    /**
     * Set only in bindViews, so it stays null until the item has been bound.
     */
    public CircleImageView avatarView;

    public CommentAvatarItem(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public CommentAvatarItem(String url, boolean showTitle) {
        this.avatarUrl = url;
        this.showTitle = showTitle;
    }

    @Override
    public void bindViews(Context context, View view) {
        ImageView defaultImg = view.findViewById(R.id.default_img);
        avatarView = view.findViewById(R.id.avatar_img);
        View title = view.findViewById(R.id.title_container);
        if (showTitle){
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        // The image loads only for an Activity context that is neither finishing nor destroyed;
        // any other context leaves the avatar unloaded.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                ImageLoader.loadImageWithPlaceholder(
                        avatarView.getContext(),
                        avatarUrl,
                        avatarView,
                        R.drawable.ic_avatar_default,
                        R.drawable.ic_avatar_default
                );
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_layout_comment_empty;
    }

    @Override
    public boolean shouldBlockReload(Context context, View view) {
        // Always true, so this item asks to block reloads no matter what context or view is
        // passed.
        return true;
    }
}
