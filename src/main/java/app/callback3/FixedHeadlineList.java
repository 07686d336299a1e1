/*
 * A headline presenter backed by HeadlineDataSource. It suppresses mid-list refresh items and the
 * headline section, and re-enables pull-to-refresh on every refresh. It adds common items only
 * when the list holds at least 20 entries, one full page.
 */
package app.callback3;

import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.data.BaseData;

import java.util.List;

public class FixedHeadlineList extends ArticleListPresenter<HeadlineDataSource> {

    public FixedHeadlineList(HeadlineListView view, String channelId) {
        super(view, new HeadlineDataSource(channelId), channelId);
    }

    @Override
    public void addMidRefresh(int position) {
    }

    @Override
    public boolean showHeadline() {
        return false;
    }

    @Override
    public void refresh() {
        view.setRefreshEnabled(true);
        super.refresh();
    }

    @Override
    public void addCommonItem(List<BaseData> list) {
        if (list.size() >= 20) {
            super.addCommonItem(list);
        }
    }
}
