/*
 * Opens the vote detail for the holder's article through reportAndOpenDetail with false, and does
 * nothing when the article has no vote data.
 */
package app.callbacks;

import android.view.View;

import com.fentedex.news.adapter.holder.VoteViewHolder;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.VoteData;

public class VoteClickListener implements View.OnClickListener {
    public final VoteViewHolder holder;

    public VoteClickListener(VoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // holder.data must be a ListArticle, or the cast throws.
        final VoteData voteVO = ((ListArticle) holder.item).voteVO;
        if (voteVO == null) {
            return;
        }
        holder.reportAndOpenDetail(voteVO, false);
    }
}
