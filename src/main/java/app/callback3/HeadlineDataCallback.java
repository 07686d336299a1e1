/*
 * Applies a loaded HeadlineBean to a FootballPresenter. A non-empty headline list is stored and
 * marked with show style -11, while a null or empty list clears the stored bean. Both outcomes
 * notify the presenter and end the view's refreshing. A failure changes neither.
 */
package app.callback3;

import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;

import java.util.List;

public class HeadlineDataCallback implements DataCallback {
    public final FootballPresenter presenter;

    public HeadlineDataCallback(FootballPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetData(Object obj) {
        HeadlineBean headlineBean = (HeadlineBean) obj;
        List<ListArticle> headlines = headlineBean.headlines;
        if (headlines != null && headlines.size() > 0) {
            FootballPresenter footballPresenter = presenter;
            footballPresenter.headlineBean = headlineBean;
            headlineBean.showStyle = -11;
            footballPresenter.notifyDataChange();
            presenter.view.finishRefreshing();
        } else {
            FootballPresenter footballPresenter2 = presenter;
            footballPresenter2.headlineBean = null;
            footballPresenter2.notifyDataChange();
            presenter.view.finishRefreshing();
        }
    }

    @Override
    public void onFailure(Throwable th) {
    }
}
