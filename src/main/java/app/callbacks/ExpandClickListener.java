/*
 * Click listener that sets a view holder's expanded state to the opposite of the value captured at
 * construction.
 */
package app.callbacks;

import android.view.View;

import com.fentedex.news.adapter.holder.BaseViewHolder;

public final class ExpandClickListener implements View.OnClickListener {
    
    public final BaseViewHolder holder;
    public final boolean expanded;

    @Override
    public final void onClick(View view) {
        BaseViewHolder baseViewHolder = holder;
        // The captured value never changes, so every click sets the same state; the holder's
        // current state is not read.
        boolean isExpanded = expanded;

        // toggles the holder's expanded state
        baseViewHolder.setExpanded(!isExpanded);
    }

    public ExpandClickListener(BaseViewHolder baseViewHolder, boolean z) {
        holder = baseViewHolder;
        expanded = z;
    }
}
