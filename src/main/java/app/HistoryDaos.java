/*
 * Returns the history DAO from the database manager built on the app context.
 */
package app;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.HistoryDao;

public final class HistoryDaos {

    public static HistoryDao getHistoryDao(){
        return DBManager.getInstance(BaseApp.getAppContext()).historyDao();
    }
}
