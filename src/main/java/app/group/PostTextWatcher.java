/*
 * After each edit, copies the watched text into et_content when the two differ. It then shows or
 * hides ll_background according to the line count of autoSizeEditLayout, animated by a delayed
 * transition on the container view. Only afterTextChanged does any work.
 */
package app.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.transition.TransitionManager;

import kotlin.jvm.internal.Intrinsics;
import com.news.publication.ui.PostTextFragment;
import com.news.publication.widget.AutoSizeEditLayout;
import com.news.publication.widget.MentionEditText;
import com.galviza.britenex.R;

public final class PostTextWatcher implements TextWatcher {
   public final PostTextFragment fragment;
   public PostTextWatcher(PostTextFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) { }

   @Override
   public void afterTextChanged(Editable editable) {
      PostTextFragment fragment = this.fragment;
      // The copy happens only when et_content's text is non-null and differs as a string from the
      // edit. setText fires et_content's own watchers, and this comparison stops the same text
      // from being copied again.
      if (((MentionEditText)fragment._$_findCachedViewById(R.id.et_content)).getText() != null && !Intrinsics.areEqual(String.valueOf(((MentionEditText)fragment._$_findCachedViewById(R.id.et_content)).getText()), String.valueOf(editable))) {
         ((MentionEditText)fragment._$_findCachedViewById(R.id.et_content)).setText(editable);
      }

      TransitionManager.beginDelayedTransition((FrameLayout) this.fragment._$_findCachedViewById(R.id.container));
      int lineCount = ((AutoSizeEditLayout)this.fragment._$_findCachedViewById(R.id.autoSizeEditLayout)).getlineCount();
      // The limit is 10 lines. At 11 or more lines ll_background becomes INVISIBLE (4); at 10 or
      // fewer it becomes VISIBLE (0). Each branch sets visibility only when it differs from the
      // current value.
      if (lineCount > 10 && ((RelativeLayout)this.fragment._$_findCachedViewById(R.id.ll_background)).getVisibility() != 4) {
         ((RelativeLayout)this.fragment._$_findCachedViewById(R.id.ll_background)).setVisibility(4);
      }

      if (lineCount <= 10 && ((RelativeLayout)this.fragment._$_findCachedViewById(R.id.ll_background)).getVisibility() != 0) {
         ((RelativeLayout)this.fragment._$_findCachedViewById(R.id.ll_background)).setVisibility(0);
      }

   }
}
