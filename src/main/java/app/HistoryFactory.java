/*
 * Builds an empty history record with only its type set; other fields keep their defaults.
 */
package app;

import com.fentedex.news.data.ListHistory;

public final class HistoryFactory {

    public static ListHistory createHistory(int type){
        ListHistory listHistory = new ListHistory();
        listHistory.setType(type);
        return listHistory;
    }
}
