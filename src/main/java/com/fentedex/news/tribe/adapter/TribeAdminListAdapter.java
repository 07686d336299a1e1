/*
 * Binds a list of FollowLabelData admins to rows that show a built name label and an avatar, with
 * each row clickable through a DispatchingClickListener. A null list gives zero rows, and binding
 * then does nothing.
 */
package com.fentedex.news.tribe.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

import app.search.click.DispatchingClickListener;
import label.LabelNameUtils;
import app.util9.ImageLoader;
import app.callback3.LayoutInflaterUtils;

import java.util.List;

public class TribeAdminListAdapter extends RecyclerView.Adapter {

    public List<FollowLabelData> labels;

    public TribeAdminListAdapter(List<FollowLabelData> labels) {
        this.labels = labels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_admin_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        List<FollowLabelData> labels = this.labels;
        if (labels != null) {
            // position must lie within labels; a null entry still gets a row with a cleared name
            // and the default image.
            FollowLabelData admin = labels.get(position);
            // Reset before filling, because holders are recycled and would otherwise keep another
            // admin's name or image.
            viewHolder.nameView.setText("");
            viewHolder.logoView.setImageResource(R.drawable.ic_follow_default);
            viewHolder.logoView.setDecoration(null);
            if (admin != null) {
                // An empty name falls back to a name that LabelNameUtils derives from the id.
                viewHolder.nameView.setText(TextUtils.isEmpty(admin.name) ? LabelNameUtils.defaultName(admin.id) : admin.name);
                if (!TextUtils.isEmpty(admin.logo)) {
                    // The decoration and image load apply only when a logo URL exists; otherwise
                    // the default image set above stays.
                    viewHolder.logoView.setDecoration(admin.decoration);
                    ImageLoader.loadImageWithPlaceholders(viewHolder.logoView, admin.logo, null, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
                }
            }
            // The listener is set even for a null admin and receives it along with the holder.
            viewHolder.itemView.setOnClickListener(new DispatchingClickListener(viewHolder, admin));
        }
    }

    @Override
    public int getItemCount() {
        return labels != null ? labels.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public HeaderImageView logoView;
        public static final int UNSET = 0;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            logoView = itemView.findViewById(R.id.iv_logo);
        }
    }
}
