/*
 * Extends ArticleDataSource with one extra call that reports comments through a DataCallback of
 * BaseData.
 */
package app.callback3;

import com.fentedex.news.data.BaseData;

public interface CommentDataSource extends ArticleDataSource {
    void getComments(DataCallback<BaseData> callback);
}
