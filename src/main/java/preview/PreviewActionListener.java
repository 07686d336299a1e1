/*
 * Taps on a template preview page's actions: kind 0 (start making) hands the shown template to the
 * screen's start-making listener, kind 1 (follow, once the button is updated) runs the holder's
 * follow action.
 */
package preview;

import android.view.View;

import com.news.publication.ui.template.adapter.TemplatePreviewPlayerViewHolder;

public final class PreviewActionListener implements View.OnClickListener {
    public final TemplatePreviewPlayerViewHolder holder;
    public final int kind;

    public PreviewActionListener(TemplatePreviewPlayerViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            holder.logEvent("onStartMaking");
            holder.startMakingListener.onStartMaking(holder.data);
        } else {
            holder.onFollowClick();
        }
    }
}
