/*
 * Shows a paged list of room themes and keeps one of them marked as selected. Paging data is
 * diffed by theme id for identity and by equality for content. Each row is built from
 * item_room_theme and bound by RoomThemeViewHolder, which gets the OnThemeClickListener passed at
 * construction. Selection is kept outside the paged data flow: findSelected flips the isSelected
 * flag on the loaded items themselves and asks for the rows to be refreshed.
 */
package com.galviza.func.lantaren.ui.setting.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.lantaren.data.RoomTheme;
import com.galviza.func.lantaren.databinding.ItemRoomThemeBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RoomThemeListAdapter extends PagingDataAdapter<RoomTheme, RoomThemeViewHolder> {

    /**
     * Shared by every adapter instance. Two themes with equal ids count as the same row, so a
     * theme whose content changed under the same id is rebound in place rather than removed and
     * reinserted.
     */
    public final static DiffUtil.ItemCallback<RoomTheme> diffCallback = new DiffUtil.ItemCallback<RoomTheme>() {
        @Override
        public boolean areItemsTheSame(RoomTheme oldItem, RoomTheme newItem) {
            return Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(RoomTheme oldItem, RoomTheme newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    /**
     * Passed to every view holder this adapter creates, so all rows report to the same listener.
     */
    public final OnThemeClickListener listener;

    public RoomThemeListAdapter(@NonNull final OnThemeClickListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    /**
     * Marks every item with the given theme's id as selected and clears the flag on any other
     * selected item, refreshing each changed row.
     */
    public final void findSelected(RoomTheme selected) {
        if (selected != null) {
            int itemCount = getItemCount();
            // Walks every loaded position. getItem returns null for a placeholder, and that is
            // compared as a null id.
            for (int i = 0; i < itemCount; i++) {
                RoomTheme item = getItem(i);
                // Example: with themes A (selected), B and C, and B passed in, position 1 is set
                // and refreshed and position 0 is cleared and refreshed. C was already unselected,
                // so it gets no refresh.
                if (Objects.equals(item == null ? null : item.id, selected.id)) {
                    RoomTheme current = getItem(i);
                    if (current != null) {
                        current.setSelected(true);
                    }
                    notifyItemChanged(i);
                } else {
                    RoomTheme current = getItem(i);
                    if (current != null && current.isSelected()) {
                        RoomTheme previous = getItem(i);
                        if (previous != null) {
                            previous.setSelected(false);
                        }
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RoomThemeViewHolder holder, int position) {
        // Binds with an empty payload list so that both overloads go through the same bind call.
        holder.bind(position, getItem(position), new ArrayList<>());
    }

    @NonNull
    @Override
    public RoomThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_theme, parent, false);
        // Bind the item views by id; the id of the first missing view is reported
        int missingId = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(view, R.id.card_view);
        if (cardView != null) {
            missingId = R.id.container_selected;
            FrameLayout containerSelected = ViewBindings.findChildViewById(view, R.id.container_selected);
            if (containerSelected != null) {
                missingId = R.id.ic_pic;
                CircleImageView icPic = ViewBindings.findChildViewById(view, R.id.ic_pic);
                if (icPic != null) {
                    // The layout root is cast to ConstraintLayout, so item_room_theme must have
                    // one as its top element.
                    ItemRoomThemeBinding binding = new ItemRoomThemeBinding((ConstraintLayout) view, cardView,
                            containerSelected, icPic);
                    return new RoomThemeViewHolder(binding, listener);
                }
            }
        }
        // Example: if card_view and container_selected are found but ic_pic is not, missingId
        // still holds ic_pic and the exception names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RoomThemeViewHolder holder, int position, @NonNull List<Object> payloads) {
        holder.bind(position, getItem(position), payloads);
    }

    /**
     * Implemented by RoomThemeSelectFragment, which ignores a null theme.
     */
    public interface OnThemeClickListener {
        void onThemeClick(int position, RoomTheme theme);
    }
}
