/*
 * Keeps a hobby's selected flag in step with its check box. Each check change writes the new state
 * into the holder's InterestEntity and then calls onSelectionChanged() on the optional
 * SelectionListener given to the constructor.
 */
package app.click3;

import android.widget.CompoundButton;

import com.fentedex.news.InterestHobbiesFragment;
import com.fentedex.news.data.InterestEntity;

public final class HobbySelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final InterestHobbiesFragment.SelectionListener callback;
    public final InterestHobbiesFragment.HobbyViewHolder hobbyHolder;

    public HobbySelectionListener(InterestHobbiesFragment.HobbyViewHolder hobbyViewHolder, InterestHobbiesFragment.SelectionListener selectionListener) {
        this.hobbyHolder = hobbyViewHolder;
        this.callback = selectionListener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
        InterestHobbiesFragment.HobbyViewHolder hobbyViewHolder = this.hobbyHolder;
        InterestHobbiesFragment.SelectionListener selectionListener = this.callback;
        InterestEntity interestEntity = hobbyViewHolder.hobby;
        // A holder not yet bound to a hobby skips the write but still notifies the listener.
        if (interestEntity != null) {
            interestEntity.isSelected = isSelected;
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }
}
