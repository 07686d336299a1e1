/*
 * A tap on the empty template slot of a template post (the "add" placeholder) opens the template
 * list again to pick one.
 */
package app.group;

import android.view.View;

import com.news.publication.ui.PostTemplateFragment;

public final class TemplateImageClickListener implements View.OnClickListener {
    public final PostTemplateFragment fragment;

    public TemplateImageClickListener(PostTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showTemplateList();
    }
}
