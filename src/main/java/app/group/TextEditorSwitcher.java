/*
 * Each callback animates the swap with a delayed transition on the framelayout container. It
 * toggles the two editors between visible and invisible, then points smoothInput at the newly
 * shown editor and moves focus to it. Overflow moves to the plain et_content editor; text that
 * fits moves back to the resizable text inside autoSizeEditLayout.
 */
package app.group;

import androidx.transition.TransitionManager;

import com.fentedex.common.widget.RatioLayout;
import com.news.publication.ui.PostTextFragment;
import com.news.publication.widget.AutoSizeEditLayout;
import com.news.publication.widget.MentionEditText;
import com.news.publication.widget.PostSmoothInputLayout;
import com.galviza.britenex.R;

/**
 * Switches input between the auto-size edit layout and the plain content editor.
 */
public final class TextEditorSwitcher implements AutoSizeEditLayout.AutoSizeListener {

    public final PostTextFragment fragment;

    public TextEditorSwitcher(PostTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextOverflow() {
        PostTextFragment fragment = this.fragment;
        // Nothing changes unless both framelayout and autoSizeEditLayout are found. et_content and
        // smoothInput are not checked.
        if (fragment._$_findCachedViewById(R.id.framelayout) != null && fragment._$_findCachedViewById(R.id.autoSizeEditLayout) != null) {
            // The transition must begin before the visibility changes, so that it records the
            // starting state to animate from.
            TransitionManager.beginDelayedTransition((RatioLayout) fragment._$_findCachedViewById(R.id.framelayout));
            // Visibility 4 is INVISIBLE, which hides the layout but keeps its space. The check
            // avoids setting a value the view already has.
            if (((AutoSizeEditLayout) fragment._$_findCachedViewById(R.id.autoSizeEditLayout)).getVisibility() != 4) {
                ((AutoSizeEditLayout) fragment._$_findCachedViewById(R.id.autoSizeEditLayout)).setVisibility(4);
            }

            // Visibility 0 is VISIBLE. setInputView is called before requestFocus, so the input
            // layout and the focus end up on the same editor.
            if (((MentionEditText) fragment._$_findCachedViewById(R.id.et_content)).getVisibility() != 0) {
                ((MentionEditText) fragment._$_findCachedViewById(R.id.et_content)).setVisibility(0);
            }

            ((PostSmoothInputLayout) fragment._$_findCachedViewById(R.id.smoothInput)).setInputView((MentionEditText) fragment._$_findCachedViewById(R.id.et_content));
            ((MentionEditText) fragment._$_findCachedViewById(R.id.et_content)).requestFocus();
        }

    }

    @Override
    public void onTextFit() {
        PostTextFragment fragment = this.fragment;
        if (fragment._$_findCachedViewById(R.id.framelayout) != null && fragment._$_findCachedViewById(R.id.autoSizeEditLayout) != null) {
            TransitionManager.beginDelayedTransition((RatioLayout) fragment._$_findCachedViewById(R.id.framelayout));
            // This is the reverse of onTextOverflow: autoSizeEditLayout becomes VISIBLE and
            // et_content INVISIBLE. Input and focus then go to the layout's resizable text rather
            // than to the layout itself.
            if (((AutoSizeEditLayout) fragment._$_findCachedViewById(R.id.autoSizeEditLayout)).getVisibility() != 0) {
                ((AutoSizeEditLayout) fragment._$_findCachedViewById(R.id.autoSizeEditLayout)).setVisibility(0);
            }

            if (((MentionEditText) fragment._$_findCachedViewById(R.id.et_content)).getVisibility() != 4) {
                ((MentionEditText) fragment._$_findCachedViewById(R.id.et_content)).setVisibility(4);
            }

            ((PostSmoothInputLayout) fragment._$_findCachedViewById(R.id.smoothInput)).setInputView(((AutoSizeEditLayout) fragment._$_findCachedViewById(R.id.autoSizeEditLayout)).getResizableEditText());
            ((AutoSizeEditLayout) fragment._$_findCachedViewById(R.id.autoSizeEditLayout)).getResizableEditText().requestFocus();
        }

    }
}
