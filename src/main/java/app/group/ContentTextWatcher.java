/*
 * After each edit of the post's content field, copies its text into the large-text editor when the
 * two differ, so that both editors of the text post hold the same text (PostTextWatcher copies the
 * other way).
 */
package app.group;

import android.text.Editable;
import android.text.TextWatcher;

import com.news.publication.ui.PostTextFragment;
import com.news.publication.widget.AutoSizeEditLayout;
import com.galviza.britenex.R;

public final class ContentTextWatcher implements TextWatcher {
    public final PostTextFragment fragment;

    public ContentTextWatcher(PostTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AutoSizeEditLayout layout = (AutoSizeEditLayout) fragment._$_findCachedViewById(R.id.autoSizeEditLayout);
        if (layout != null && layout.resizableEditText != null
                && !String.valueOf(layout.resizableEditText.getText()).equals(String.valueOf(editable))) {
            layout.resizableEditText.setText(editable);
        }
    }
}
