/*
 * Click handler for a recommend card slot. index picks which entry of the holder's recommend list
 * to open through ExploreRecommendViewHolder.openRecommend: index 0 opens entry 0, and every other
 * index opens entry 2.
 */
package app.roomlist.paging;

import android.view.View;

import com.galviza.func.lantaren.data.RecommendInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.roomlist.ExploreRecommendViewHolder;

import java.util.List;

import app.utils.ListUtils;

public final class RecommendClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own case. Any other value, including 1, maps to list position 2.
     */
    public final int index;
    public final ExploreRecommendViewHolder holder;

    public RecommendClickListener(ExploreRecommendViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        // Both branches read holder.roomInfo at click time, not at construction. A null roomInfo,
        // a null recommend list or a null result from ListUtils.getOrNull means nothing opens.
        switch (index) {
            case 0: {
                ExploreRecommendViewHolder holder = this.holder;
                RoomInfo roomInfo = holder.roomInfo;
                if (roomInfo != null) {
                    List<RecommendInfo> recommendInfo = roomInfo.getRecommendInfo();
                    if (recommendInfo != null) {
                        RecommendInfo info = ListUtils.getOrNull(recommendInfo, 0);
                        if (info != null) {
                            holder.openRecommend(info);
                        }
                    }
                }
                return;
            }
            default: {
                ExploreRecommendViewHolder holder = this.holder;
                RoomInfo roomInfo = holder.roomInfo;
                if (roomInfo != null) {
                    List<RecommendInfo> recommendInfo = roomInfo.getRecommendInfo();
                    if (recommendInfo != null) {
                        RecommendInfo info = ListUtils.getOrNull(recommendInfo, 2);
                        if (info != null) {
                            holder.openRecommend(info);
                        }
                    }
                }
                return;
            }
        }
    }
}
