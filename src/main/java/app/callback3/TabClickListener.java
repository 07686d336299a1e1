/*
 * A click listener for one tab of either a FollowTabAdapter (kind 0) or a CompetitionTabAdapter
 * (kind 1), depending on which constructor built it. position is the tab index bound at creation.
 * Clicking the tab that is already selected does nothing. Otherwise the adapter's selectedPosition
 * is updated and the whole adapter is redrawn with notifyDataSetChanged.
 */
package app.callback3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.fentedex.news.adapter.FollowTabAdapter;
import com.fentedex.news.data.Competition;
import com.fentedex.news.football.adapter.CompetitionTabAdapter;

public final class TabClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int kind;

    public TabClickListener(FollowTabAdapter followTabAdapter, int n) {
        this.kind = 0;
        this.owner = followTabAdapter;
        this.position = n;
    }

    public TabClickListener(CompetitionTabAdapter competitionTabAdapter, int n) {
        this.kind = 1;
        this.owner = competitionTabAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FollowTabAdapter followTabAdapter = (FollowTabAdapter) owner;
                int n = position;
                int n2 = FollowTabAdapter.MyViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(followTabAdapter, "this$0");
                // The follow-tab branch only moves the selection and notifies no listener.
                if (followTabAdapter.selectedPosition != n) {
                    followTabAdapter.selectedPosition = n;
                    followTabAdapter.notifyDataSetChanged();
                    return;
                }
                break;
            }
            default: {
                CompetitionTabAdapter competitionTabAdapter = (CompetitionTabAdapter) owner;
                int n = position;
                Intrinsics.checkNotNullParameter(competitionTabAdapter, "this$0");
                if (competitionTabAdapter.selectedPosition != n) {
                    // The competition listener is called first with the index and the Competition
                    // at that index, so it still sees the old selectedPosition. tabs.get throws if
                    // position is no longer a valid index.
                    CompetitionTabAdapter.OnTabClickListener onTabClickListener = competitionTabAdapter.listener;
                    Object object = competitionTabAdapter.tabs.get(n);
                    Intrinsics.checkNotNullExpressionValue(object, "tabs[position]");
                    onTabClickListener.onTabClick(n, (Competition) object);
                    competitionTabAdapter.selectedPosition = n;
                    competitionTabAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
