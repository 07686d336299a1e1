/*
 * One podcast of a category list: its cover, name and description, with its place in the list
 * when the screen shows numbers. A tap opens the podcast's author page.
 */
package podcast;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.galviza.britenex.R;

import java.util.List;

import app.support.GlideImageLoader;

public class PodcastCategoryViewHolder extends RecyclerView.ViewHolder {
    public final Activity activity;
    public final boolean showNumber;
    public final TextView numberView;
    public final ImageView logoView;
    public final TextView nameView;
    public final TextView descView;

    public PodcastCategoryViewHolder(Activity activity, boolean showNumber, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;
        this.showNumber = showNumber;
        numberView = itemView.findViewById(R.id.tv_rank);
        logoView = itemView.findViewById(R.id.iv_logo);
        nameView = itemView.findViewById(R.id.tv_name);
        descView = itemView.findViewById(R.id.tv_desc);
    }

    public void bindData(List<FollowLabelData> list, int position) {
        FollowLabelData label = list.get(position);
        numberView.setVisibility(showNumber ? View.VISIBLE : View.GONE);
        numberView.setText(String.valueOf(position + 1));
        nameView.setText(label.name);
        descView.setText(label.desc);
        GlideImageLoader.loadImageIntoView(logoView, label.logo);
        itemView.setOnClickListener(v -> PodcastAuthorActivity.launch(activity, label.id));
    }
}
