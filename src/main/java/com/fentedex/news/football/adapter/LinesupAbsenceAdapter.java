/*
 * Lists the players missing from a team's lineup, each row showing photo, shirt number, name and
 * the absence reason with a matching icon. onCreateViewHolder always builds the same holder, which
 * looks up its views once. onBindViewHolder copies one AbsenceBean into those views and maps the
 * reason text to an icon by comparing it with string resources. A null list is shown as zero rows.
 */
package com.fentedex.news.football.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.football.data.LinesupBean;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.List;

import app.util9.ImageLoader;
import app.callback3.LayoutInflaterUtils;

public class LinesupAbsenceAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount treats that as an empty list, so onBindViewHolder is never
     * reached.
     */
    public List<LinesupBean.TeamBean.AbsenceBean> absences;

    public LinesupAbsenceAdapter(List<LinesupBean.TeamBean.AbsenceBean> absences) {
        this.absences = absences;
    }

    @Override
    public int getItemCount() {
        return absences == null ? 0 : absences.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_absence, parent, false);
        return new LinesupAbsenceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinesupAbsenceHolder viewHolder = (LinesupAbsenceHolder) holder;
        LinesupBean.TeamBean.AbsenceBean absenceBean = absences.get(position);

        // The photo is requested with the view's own context and the default follow icon for both
        // fallback drawables.
        ImageLoader.loadImageWithPlaceholder(viewHolder.logoImage.getContext(),absenceBean.getLogo(),viewHolder.logoImage,R.drawable.ic_follow_default,R.drawable.ic_follow_default);
        viewHolder.numberText.setText(absenceBean.getShirtNumber());
        viewHolder.nameText.setText(absenceBean.getName());

        // With a null reason, both the status text and the icon are cleared.
        String status = absenceBean.getReason();
        if (status != null) {
            viewHolder.statusText.setText(status);

            // The three labels are read from resources on each bind, so the comparison uses the
            // strings of the current locale.
            String doubtful = viewHolder.statusColor.getResources().getString(R.string.doubtful);
            String injured = viewHolder.statusColor.getResources().getString(R.string.injured);
            String suspended = viewHolder.statusColor.getResources().getString(R.string.suspended);

            // Matching is exact string equality: a reason equal to R.string.injured picks
            // ic_injured, and any text matching none of the three labels falls through to
            // ic_other.
            if (status.equals(doubtful)) {
                viewHolder.statusColor.setImageResource(R.drawable.ic_doub);
            } else if (status.equals(injured)) {
                viewHolder.statusColor.setImageResource(R.drawable.ic_injured);
            } else if (status.equals(suspended)) {
                viewHolder.statusColor.setImageResource(R.drawable.ic_red_card);
            } else {
                viewHolder.statusColor.setImageResource(R.drawable.ic_other);
            }
        } else {
            viewHolder.statusText.setText("");
            viewHolder.statusColor.setImageDrawable(null);
        }


    }

    /**
     * Holds the row's views, found once at creation, so binds only set values.
     */
    public class LinesupAbsenceHolder extends RecyclerView.ViewHolder {

        public CircleImageView logoImage;
        public TextView numberText;
        public TextView nameText;
        public TextView statusText;
        public ImageView statusColor;

        public LinesupAbsenceHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.logo);
            numberText = itemView.findViewById(R.id.num);
            nameText = itemView.findViewById(R.id.name);
            statusText = itemView.findViewById(R.id.status_text);
            statusColor = itemView.findViewById(R.id.status_color);
        }
    }
}
