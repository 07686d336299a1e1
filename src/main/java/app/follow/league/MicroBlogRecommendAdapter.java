/*
 * Presents a list feed backed by MicroBlogListAdapterModel and adds a comment block and a
 * recommend title above the stable items when listType is 0. refresh starts loadComments before
 * the superclass refresh. The comment result is kept in commentData so that addStableItem can
 * place it at the top. listType also selects the refer string.
 */
package app.follow.league;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import app.callback3.CommentDataSource;
import app.callback3.DataCallback;
import app.callback3.HeadlineListView;
import app.config3.ExposureTracker;
import app.util9.NetworkUtils;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.RecommendTitle;
import com.fentedex.news.football.model.MicroBlogListAdapterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName MicroBlogRecommendAdapter
 */
public class MicroBlogRecommendAdapter extends ArticleListPresenter<CommentDataSource> {

    public int listType;
    public BaseData commentData;

    public MicroBlogRecommendAdapter(@NonNull HeadlineListView view, @NonNull String userId, int listType, ListArticle listArticle) {
        super(view, new MicroBlogListAdapterModel(userId, listType, listArticle), userId);
        this.listType = listType;
    }

    @Override
    public void addStableItem(final ArrayList<BaseData> listArticles) {
        super.addStableItem(listArticles);
        // Each add at index 0 pushes earlier items down, so the final order is commentData, then
        // RecommendTitle, then the superclass items.
        if (listType == 0) {
            listArticles.add(0, new RecommendTitle());
        }
        if (commentData != null) {
            listArticles.add(0, commentData);
        }
    }

    @Override
    public boolean hasSubContent() {
        return true;
    }

    @Override
    public String getRefer() {
        return listType == 0 ? "recommend_list" : "editor_mainpage";
    }

    public void loadComments() {
        // Comments are fetched only for listType 0, so other list types never set commentData.
        if (listType == 0) {
            model.getComments(new DataCallback() {
                @Override
                public void onFailure(Throwable throwable) {
                    // Failures are surfaced only while the list is still empty. Network and
                    // timeout errors just hide the progress indicator, any other error shows the
                    // error view, and with content already present nothing changes.
                    if (listArticles.isEmpty()) {
                        boolean isNetworkException = NetworkUtils.isNetworkException(throwable);
                        boolean isTimeoutException = NetworkUtils.isTimeoutException(throwable);
                        if (isNetworkException || isTimeoutException) {
                            view.hideProgress();
                        } else {
                            view.showError();
                        }
                    }
                }

                @Override
                public void onGetData(Object data) {
                    commentData = (BaseData) data;
                    notifyDataChange();
                    view.showListContent();
                    view.finishRefreshing();
                }
            });
        }
    }


    @Override
    public boolean showHeadline() {
        return false;
    }

    @Override
    public void refresh() {
        loadComments();
        super.refresh();
    }

    @UiThread
    @Override
    public void updateLoadedData(List<BaseData> articles) {
        super.updateLoadedData(articles);
        // Articles are recorded as exposed under the view's hashCode only after the superclass has
        // applied them.
        ExposureTracker.Holder.INSTANCE.recordExposedIds(view.hashCode(), articles);
    }
}
