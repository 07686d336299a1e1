/*
 * Forwards a long press on any view to the held PhotoGroupView and returns whether the group
 * handled it. The kind field is stored, but both switch branches forward the same way.
 */
package app.photo;

import android.view.View;
import android.widget.FrameLayout;

import com.fentedex.news.microblog.ui.view.PhotoGroupView;

public final class PhotoGroupLongClickListener implements View.OnLongClickListener  {
    public final int kind;
    public final PhotoGroupView group;

    @Override
    public final boolean onLongClick(View v) {
        final boolean result;
        switch(kind) {
            case 0:
                // PhotoGroupView is used as a FrameLayout here, so performLongClick runs the
                // group's own long-click listener.
                FrameLayout frameLayout = this.group;
                result = frameLayout.performLongClick();
                break;
            default:
                frameLayout = this.group;
                result = frameLayout.performLongClick();
                break;
        }

        return result;
    }

    public PhotoGroupLongClickListener(PhotoGroupView group,int kind) {
        super();
        this.kind = kind;
        this.group = group;
    }
}
