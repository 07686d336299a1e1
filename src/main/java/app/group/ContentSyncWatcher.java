/*
 * Copies each finished edit from the watched text into autoSizeEditLayout. This is the opposite
 * direction to PostTextWatcher, which copies into et_content.
 */
package app.group;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import com.news.publication.ui.PostTextFragment;
import com.news.publication.widget.AutoSizeEditLayout;
import com.galviza.britenex.R;

public final class ContentSyncWatcher implements TextWatcher {
   public final PostTextFragment fragment;
   public ContentSyncWatcher(PostTextFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) { }

   @Override
   public void afterTextChanged(Editable editable) {
      PostTextFragment fragment = this.fragment;
      // The copy happens only when the layout's text is non-null and differs as a string from the
      // edit. If this watcher and PostTextWatcher are on each other's views, that check ends the
      // exchange once both hold the same text.
      if (((AutoSizeEditLayout)fragment._$_findCachedViewById(R.id.autoSizeEditLayout)).getText() != null && !Intrinsics.areEqual(String.valueOf(((AutoSizeEditLayout)fragment._$_findCachedViewById(R.id.autoSizeEditLayout)).getText()), String.valueOf(editable))) {
         ((AutoSizeEditLayout)fragment._$_findCachedViewById(R.id.autoSizeEditLayout)).setText(editable);
      }

   }
}
