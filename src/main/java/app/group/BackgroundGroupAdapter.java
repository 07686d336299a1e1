/*
 * Both callbacks index fragment.backgrounds by position and read its group field, returned as a
 * plain string by getTitle and shown as the text of an inflated header row by getView.
 */
package app.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.news.publication.ui.BgImageListDialogFragment;
import com.galviza.britenex.R;

/**
 * Supplies the group title and header view for the background image list.
 */
public class BackgroundGroupAdapter implements t0.ViewProvider {

    public final BgImageListDialogFragment fragment;

    public BackgroundGroupAdapter(BgImageListDialogFragment bgImageListDialogFragment) {
        this.fragment = bgImageListDialogFragment;
    }

    @Override
    public String getTitle(int position) {
        // position must be a valid index into backgrounds.
        return this.fragment.backgrounds.get(position).group;
    }

    @Override
    public View getView(int position) {
        Context context = this.fragment.getContext();
        // A fragment with no Context gets no header view.
        if (context == null) {
            return null;
        }
        // Inflated with a null parent and attachToRoot false, so the caller places the returned
        // row itself.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.post_item_background_group, null, false);
        ((TextView) linearLayout.findViewById(com.appsflyer.R.id.text)).setText(this.fragment.backgrounds.get(position).group);
        return linearLayout;
    }
}
