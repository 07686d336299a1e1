/*
 * Shows a horizontal list of suggested tribes and can update a single tribe card without
 * rebuilding the list. A bind with no payloads creates a new TribesForYouAdapter over the
 * article's tribeVOS and the holder's channelId. A payload carrying a TribeInfo instead finds that
 * tribe by id and rebinds only its on-screen card. This in-place path relies on adapter, set by an
 * earlier full bind, holding the same list in the same order.
 */
package com.fentedex.news.tribe.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ArticleListView;

import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.tribe.adapter.TribesForYouAdapter;
import com.fentedex.news.tribe.data.TribeInfo;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

import java.util.List;

public class TribesForYouViewHolder extends BaseViewHolder<ListArticle> {
    /**
     * Kept so that a later payload update can reach the same tribes list the visible cards were
     * built from.
     */
    public TribesForYouAdapter adapter;
    public RecyclerView recyclerView;

    public TribesForYouViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment,
                           @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        recyclerView = itemView.findViewById(R.id.recycler_view);
    }

    @Override
    public void bindPayloads(int position,
                                ArticleListView presenter,
                                List<Object> payloads) {
        if (CollectionUtils.isEmpty(payloads)) {
            adapter = new TribesForYouAdapter(this.item.tribeVOS, channelId);
            recyclerView.setAdapter(adapter);
        } else {
            // Only the first payload is examined, and any object that is not a TribeInfo is
            // ignored.
            Object object = payloads.get(0);
            if (object instanceof TribeInfo) {
                TribeInfo tribeDetailVO = (TribeInfo) object;
                if (this.item != null && this.item.tribeVOS != null) {
                    for (int i = 0; i < this.item.tribeVOS.size(); i++) {
                        TribeInfo tribe = this.item.tribeVOS.get(i);
                        // TextUtils.equals treats two null ids as equal. The list index doubles as
                        // the adapter position, so a match at index 2 rebinds the holder at
                        // position 2.
                        if (TextUtils.equals(tribeDetailVO.id, tribe.id)) {
                            try {
                                int pos = i;
                                // Returns null for cards that are not currently laid out; those
                                // are skipped and pick up fresh data when they are next bound
                                // normally.
                                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(pos);
                                if (viewHolder != null) {
                                    TribesForYouAdapter.MyViewHolder myViewHolder = (TribesForYouAdapter.MyViewHolder) viewHolder;
                                    myViewHolder.bind(adapter.tribes, pos, false);
                                }
                            } catch (Exception e) {
                                // nothing
                            }
                            // Stops at the first match, so only one card updates even if ids
                            // repeat.
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void bindData() {
        adapter = new TribesForYouAdapter(this.item.tribeVOS, channelId);
        recyclerView.setAdapter(adapter);
    }

}
