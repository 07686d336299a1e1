/*
 * Fills the follow header's match list from a load result and keeps its match row in the adapter
 * in step. On failure or an empty result the row is removed; if the row is present it is
 * refreshed; otherwise the header rebuilds its data. After a non-failing load the header's view is
 * told that loading is done.
 */
package app.callback3;

import com.fentedex.news.football.data.Match;

import app.util4.FormatUtils;

import java.util.List;

public class FollowHeaderMatchListCallback implements DataCallback {

    public final FollowHeaderAdapter header;

    public FollowHeaderMatchListCallback(FollowHeaderAdapter header) {
        this.header = header;
    }

    @Override
    public void onFailure(Throwable t) {
        header.matches.clear();
        // The index is read before the item is removed, so the notified position is the one the
        // match row held.
        header.adapter.notifyItemRemoved(header.newDatas.indexOf(header.matchItem));
        header.newDatas.remove(header.matchItem);
    }

    @Override
    public void onGetData(Object data) {
        List<Match> results = (List<Match>) data;
        header.matches.clear();
        header.matches.addAll(results);
        for (Match match : header.matches) {
            String startTime = match.getStartTime();
            if (startTime == null) {
                continue;
            } else {
                // startTime must be a numeric string holding a long timestamp; a non-numeric value
                // throws NumberFormatException.
                match.setStartTimestr(FormatUtils.formatDateWithToday(Long.parseLong(startTime), true));
            }
        }
        if (header.matches.isEmpty()) {
            header.adapter.notifyItemRemoved(header.newDatas.indexOf(header.matchItem));
            header.newDatas.remove(header.matchItem);
        } else {
            int index = header.newDatas.indexOf(header.matchItem);
            if (index != -1) {
                header.adapter.notifyItemChanged(index);
            } else {
                header.notifyDataChange();
            }
        }
        header.view.hideLoading();
    }

}
