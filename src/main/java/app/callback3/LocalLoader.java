/*
 * Adds a local-news load, reported through a DataCallback, to ArticleDataSource.
 */
package app.callback3;

import com.fentedex.news.data.BaseData;

import java.util.List;

public interface LocalLoader extends ArticleDataSource {
    void loadLocal(boolean refresh, DataCallback<List<BaseData>> dataCallback);

}
