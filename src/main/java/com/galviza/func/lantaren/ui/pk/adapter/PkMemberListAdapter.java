/*
 * Lists voice-room seats as rows showing each member's name, avatar, effect, gender, title and
 * level, and tints each row by which team the seat belongs to. The adapter holds the team being
 * picked for (teamType) and hands it, with itself and the click listener, to every ViewHolder it
 * creates. bind compares each seat's teamType with that team. For a free seat, bind calls
 * countTeamMembers, which scans the adapter's whole current list, so a free row's dimming depends
 * on every row and not only its own seat. DiffUtil matches rows by userId and redraws them when
 * equals reports a change.
 */
package com.galviza.func.lantaren.ui.pk.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.support.GlideImageLoader;
import app.callback3.ViewInflater;
import app.click2.ClickHandler;

import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.britenex.R;

import java.util.Objects;

public final class PkMemberListAdapter extends ListAdapter<LantaRenSeatEntity, PkMemberListAdapter.ViewHolder> {
    /**
     * Receives the seat of a tapped row; the implementation is passed in through the adapter
     * constructor and forwarded to every holder.
     */
    public interface SeatClickListener {
        void onSeatClick(LantaRenSeatEntity seatEntity);
    }

    /**
     * Caches the row's views together with the team and adapter that bind needs to decide the
     * row's tint.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Replaced on every bind, so it always holds the seat currently shown, or null if the
         * bound item was null.
         */
        public LantaRenSeatEntity seat;
        public final ViewGroup backgroundView;
        public final TextView nameView;
        public final EffectsHeaderView headerView;
        public final AppCompatImageView aristocratView;
        public final AppCompatImageView levelView;
        public final AppCompatImageView sexView;
        public final AppCompatImageView selectedView;
        /**
         * Copied from the adapter's teamType and compared with each seat's teamType in bind.
         */
        public final Integer team;
        /**
         * Kept so bind can count team members across the adapter's whole current list.
         */
        public final PkMemberListAdapter adapter;

        public static final int DEFAULT_INDEX = 0;

        public ViewHolder(
                final View view,
                final PkMemberListAdapter adapter,
                Integer team,
                SeatClickListener listener
        ) {
            super(view);
            this.adapter = adapter;
            this.team = team;
            backgroundView = view.findViewById(R.id.view_bg);
            nameView = view.findViewById(R.id.tv_name);
            headerView = view.findViewById(R.id.iv_header);
            aristocratView = view.findViewById(R.id.iv_title);
            levelView = view.findViewById(R.id.iv_level);
            sexView = view.findViewById(R.id.iv_sex);
            selectedView = view.findViewById(R.id.iv_selected);
            // Built once per holder and given the holder itself, whose seat field changes on every
            // bind, rather than a fixed seat.
            final ClickHandler clickListener =
                    new ClickHandler(this, listener);
            view.setOnClickListener(clickListener);
        }

        /**
         * Every view is reset here because holders are recycled. For a null seat, the name and
         * images are cleared, but the sex, title and level views keep whatever visibility they
         * had, since that block is skipped.
         */
        public final void bind(final LantaRenSeatEntity seat) {
            this.seat = seat;
            nameView.setText(seat == null ? null : seat.userName);
            headerView.setHeaderUrl(seat == null ? null : seat.userAvatar);
            headerView.setEffectsUrl( seat == null ? null : seat.effectUrl);
            if (seat != null) {
                String gender = seat.gender;
                // Gender "1" shows the boy icon and "0" the girl icon; any other value, including
                // null, hides the icon.
                if (TextUtils.equals(gender, "1")) {
                    sexView.setImageResource(R.drawable.ic_boy);
                    sexView.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(gender, "0")) {
                    sexView.setImageResource(R.drawable.ic_girl);
                    sexView.setVisibility(View.VISIBLE);
                } else {
                    sexView.setVisibility(View.GONE);
                }

                // A null or empty URL hides the badge, so a recycled row never shows the previous
                // member's image.
                if (seat.aristocratUrl == null || seat.aristocratUrl.length() == 0) {
                    aristocratView.setVisibility(View.GONE);
                } else {
                    aristocratView.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImageIntoView(aristocratView, seat.aristocratUrl);
                }

                if (seat.levelUrl == null || seat.levelUrl.length() == 0) {
                    levelView.setVisibility(View.GONE);
                } else {
                    levelView.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImageIntoView(levelView, seat.levelUrl);
                }
            }
            // Alpha and background go back to their defaults first, because the branches below
            // only change them in some cases.
            itemView.setAlpha(1.0f);
            backgroundView.setBackgroundResource(R.drawable.bg_white_corner_8);
            // The check mark follows the seat's own team. Teamtype 1 gives the blue mark and 2 the
            // red; anything else clears it. For example, teamType 2 fails the first test, passes
            // the second, and shows ic_red_selected.
            Integer teamType = seat == null ? null : seat.teamType;
            if (teamType == null || teamType != 1) {
                if (teamType == null || teamType != 2) {
                    selectedView.setImageDrawable(null);
                } else {
                    selectedView.setImageResource(R.drawable.ic_red_selected);
                }
            } else {
                selectedView.setImageResource(R.drawable.ic_blue_selected);
            }
            // Highlight members of this team; dim seats taken by the other team,
            // and free seats once this team already has four members
            if (Objects.equals(seat == null ? null : seat.teamType, team)) {
                if (team == null || team != 1) {
                    if (team != null && team == 2) {
                        backgroundView.setBackgroundResource(R.drawable.bg_team_red);
                    }
                } else {
                    backgroundView.setBackgroundResource(R.drawable.bg_team_blue);
                }
            } else if ((seat == null ? null : seat.teamType) != null) {
                itemView.setAlpha(0.4f);
            } else {
                // The count is read only when this row is bound; other free rows keep their alpha
                // until their own items change and are rebound.
                itemView.setAlpha(countTeamMembers(adapter) >= 4 ? 0.4f : 1.0f);
            }
        }
    }

    /**
     * The team this adapter picks for, passed to every holder it creates.
     */
    public final Integer teamType;
    public final SeatClickListener listener;

    public PkMemberListAdapter(final Integer teamType, final SeatClickListener listener) {
        // Rows are the same item when userId matches, and the same content when equals holds.
        super(new DiffUtil.ItemCallback<LantaRenSeatEntity>() {
            @Override
            public boolean areItemsTheSame(
                    @NonNull final LantaRenSeatEntity oldItem,
                    @NonNull final LantaRenSeatEntity newItem
            ) {
                return Objects.equals(oldItem.userId, newItem.userId);
            }

            @Override
            public boolean areContentsTheSame( final @NonNull LantaRenSeatEntity oldItem,
                                               final @NonNull LantaRenSeatEntity newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.teamType = teamType;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(
            final @NonNull ViewHolder holder,
            final int position
    ) {
        // getItem reads from the list last given to submitList; a null item reaches bind as a null
        // seat.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = ViewInflater.inflateView(parent, "parent", R.layout.layout_pk_member_item, parent, false);
        // Each holder gets this adapter and its team, so bind can compare seats and count members.
        return new ViewHolder(view, this, teamType, listener);
    }

    /**
     * Counts seats in the current list whose teamType equals this adapter's teamType. Null seats
     * count when teamType is null. For example, teamTypes [1, 1, null, 2] with teamType 1 give 2.
     */
    public static final int countTeamMembers(final PkMemberListAdapter adapter) {
        int count = 0;
        for (final LantaRenSeatEntity seat : adapter.getCurrentList()) {
            final Integer team = adapter.teamType;
            final Integer seatTeamType = seat == null ? null : seat.teamType;
            if (Objects.equals(seatTeamType, team)) {
                ++count;
            }
        }
        return count;
    }
}
