/*
 * Hides the fragment's ad container with GONE (8) on click, so the container also stops taking
 * layout space.
 */
package app.click;

import android.view.View;

import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;

public class CloseTagClickListener
implements View.OnClickListener {
    public final MicroBlogDetailFragment fragment;

    public CloseTagClickListener(MicroBlogDetailFragment microBlogDetailFragment) {
        this.fragment = microBlogDetailFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.adContainer.setVisibility(8);
    }
}
