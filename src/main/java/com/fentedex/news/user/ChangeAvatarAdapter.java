/*
 * Shows a list of avatar image URLs and marks the one equal to selectedUrl with a tick and a thick
 * coloured border. Each bind records the row position as the item view's tag, and a tap on the
 * avatar reads that tag back to find its URL. The tap stores that URL as the new selection and
 * rebinds every row, so the previous highlight clears. Callers fill avatarUrls and may preset
 * selectedUrl before the list is shown.
 */
package com.fentedex.news.user;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtils;

public class ChangeAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    /**
     * The data source for the list; getItemCount treats null as an empty list.
     */
    public List<String> avatarUrls = new ArrayList<>();
    /**
     * Matched by string equality, so if the same URL appears twice, both rows are highlighted.
     */
    public String selectedUrl;
    public Context context;
    public static final String accountKey = AccountHelper.avatarDir;

    public ChangeAvatarAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return avatarUrls == null ? 0 : avatarUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AvatarViewHolder holder = (AvatarViewHolder) viewHolder;
        String url = avatarUrls.get(position);
        selectedUrl = selectedUrl;
        // Rewritten on every bind because holders are recycled; the click handler uses it to index
        // avatarUrls.
        holder.itemView.setTag(position);

        // An empty selection highlights nothing. For example, if selectedUrl equals the URL at
        // position 2, only that row gets the tick and the 4dp border.
        if (!TextUtils.isEmpty(selectedUrl) && selectedUrl.equals(url)) {
            holder.tickView.setVisibility(View.VISIBLE);
            holder.avatarView.setBorderWidth(DensityUtils.dp2px(context, 4));
            holder.avatarView.setBorderColor(Color.parseColor("#f70032"));
        } else {
            holder.tickView.setVisibility(View.GONE);
            holder.avatarView.setBorderWidth(0);
            holder.avatarView.setBorderColor(Color.WHITE);
        }

        // Empty URLs skip Glide and show the default drawable, which Glide also uses as
        // placeholder and error image.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.errorOf(R.drawable.avatar))
                    .apply(RequestOptions.placeholderOf(R.drawable.avatar))
                    .into(holder.avatarView);
        } else {
            holder.avatarView.setImageResource(R.drawable.avatar);
        }
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AvatarViewHolder(inflater.inflate(R.layout.more_avatar_item, parent, false));

    }


    public class AvatarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView avatarView;
        public ImageView tickView;

        public AvatarViewHolder(View view) {
            super(view);
            avatarView = (CircleImageView) view.findViewById(R.id.avatar_circle);
            tickView = (ImageView) view.findViewById(R.id.tick_avatar);
            avatarView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // notifyDataSetChanged rebinds every row, so the old selection's tick and border are
            // reset by the else branch in onBindViewHolder.
            String url = avatarUrls.get((int) itemView.getTag());
            selectedUrl = url;
            notifyDataSetChanged();
        }
    }

}
