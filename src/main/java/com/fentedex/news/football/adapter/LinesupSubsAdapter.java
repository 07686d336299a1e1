/*
 * Lists a team's substitutes, one row per SubBean with photo, shirt number and name. The single
 * holder type finds its views once, and onBindViewHolder copies the bean at each position into
 * them. A null list yields no rows.
 */
package com.fentedex.news.football.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.football.data.LinesupBean;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.List;

import app.util9.ImageLoader;
import app.callback3.LayoutInflaterUtils;

public class LinesupSubsAdapter extends RecyclerView.Adapter {

    /**
     * Null is allowed; getItemCount reports 0 then, so onBindViewHolder is never reached.
     */
    public List<LinesupBean.TeamBean.SubBean> subs;

    public LinesupSubsAdapter(List<LinesupBean.TeamBean.SubBean> subs) {
        this.subs = subs;
    }

    @Override
    public int getItemCount() {
        return subs == null ? 0 : subs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_subs, parent, false);
        return new LinesupSubsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinesupSubsHolder viewHolder = (LinesupSubsHolder) holder;
        LinesupBean.TeamBean.SubBean sub = subs.get(position);

        // The default follow icon is given for both fallback drawables, so rows without a usable
        // photo show it.
        ImageLoader.loadImageWithPlaceholder(viewHolder.logoImage.getContext(),sub.getLogo(),viewHolder.logoImage,R.drawable.ic_follow_default,R.drawable.ic_follow_default);
        viewHolder.numberText.setText(sub.getShirtNumber());
        viewHolder.nameText.setText(sub.getName());
    }


    /**
     * Caches the three row views found on creation so each bind only sets values.
     */
    public class LinesupSubsHolder extends RecyclerView.ViewHolder {

        public CircleImageView logoImage;
        public TextView numberText;
        public TextView nameText;

        public LinesupSubsHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.logo);
            numberText = itemView.findViewById(R.id.num);
            nameText = itemView.findViewById(R.id.name);
        }

    }

}
