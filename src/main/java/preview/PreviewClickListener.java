/*
 * Taps on a template preview page's controls: kind 0 (back) closes the preview, kind 1 (follow)
 * runs the holder's follow action.
 */
package preview;

import android.view.View;

import com.news.publication.ui.template.adapter.TemplatePreviewPlayerViewHolder;

public final class PreviewClickListener implements View.OnClickListener {
    public final TemplatePreviewPlayerViewHolder holder;
    public final int kind;

    public PreviewClickListener(TemplatePreviewPlayerViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            holder.activity.finish();
        } else {
            holder.onFollowClick();
        }
    }
}
