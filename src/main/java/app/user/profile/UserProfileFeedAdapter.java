/*
 * Presents the contents of the repository channel as a grid. requestContents fetches a page, turns
 * qualifying image and video posts into cards, and groups them three per UserProfileListData row.
 * On refresh it replaces the rows, and otherwise it appends them. The rows live in profileCards
 * and reach the base list through addStableItem, while articles keeps the raw posts that decide
 * the next page cursor. onRequestFinished settles the view after a refresh.
 */
package app.user.profile;

import androidx.annotation.NonNull;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.data.UserProfileListData;
import com.fentedex.news.network.ApiService;

import app.dispatch.ApiFactory;

import app.news.item.NamedItemAdapter;

import app.callback3.HeadlineListView;

import app.device.CommonUtils;

import unnamed.StringBuilders;

import app.util9.ResponseTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import mr.v_2;

import or.c_2;

public class UserProfileFeedAdapter extends ArticleListPresenter<NamedItemAdapter> {

    /**
     * Counter read by onRequestFinished: each refresh completion decrements it, and the view is
     * settled only once it is zero or below.
     */
    public final AtomicInteger runningRequests = new AtomicInteger(0);

    /**
     * Raw articles from every page loaded since the last refresh; whether it is empty decides the
     * lastId cursor.
     */
    public final List<ListArticle> articles = new ArrayList<>();

    /**
     * Rows of up to three cards, cleared on refresh and extended on each page; addStableItem hands
     * them to the base list.
     */
    public final List<UserProfileListData> profileCards = new ArrayList<>();

    public UserProfileFeedAdapter(
            @NonNull HeadlineListView view,
            @NonNull String channel,
            boolean isLoadByGroup) {
        super(view, new NamedItemAdapter(channel), channel);
    }

    /**
     * After a refresh, the view shows loading when newDatas is empty and list content otherwise,
     * and then notifyDataLoaded(false, 0) is called. A load-more only notifies the data change.
     */
    public static void onRequestFinished(UserProfileFeedAdapter adapter, boolean isRefresh) {
        if (isRefresh) {
            adapter.runningRequests.getAndDecrement();
            if (adapter.runningRequests.get() <= 0) {
                adapter.notifyDataChange();
                if (adapter.newDatas.isEmpty()) {
                    adapter.view.showLoading();
                } else {
                    adapter.view.showListContent();
                }
                adapter.view.notifyDataLoaded(false, 0);
            }
        } else {
            adapter.notifyDataChange();
        }
    }

    @Override
    public void addStableItem(ArrayList<BaseData> list) {
        // The profile rows are added to the list before it is passed to the base implementation.
        list.addAll(profileCards);
        super.addStableItem(list);
    }

    public void requestContents(boolean isRefresh) {
        // A refresh or an empty articles list uses the cursor "first"; otherwise the cursor is the
        // id of the ListArticle that a_2.a returns for articles and -1.
        String lastId = (isRefresh || articles.size() <= 0)
                ? "first" : ((ListArticle) androidx.appcompat.view.menu.a_2.a(articles, -1)).id;

        ArticleRepository repository = this.model;
        // The channel and cursor are sent with 60 and "videoAndImage", and
        // ResponseTransformer.transformer is applied before subscribing.
        Observable observable = ApiFactory.create(ApiService.class)
                .getUserContents(repository.channel, lastId, 60, "videoAndImage");
        observable
                .compose(ResponseTransformer.transformer)
                .subscribe(new v_2() {
                    @Override
                    public void onSubscribe(c_2 d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        if (response.bizCode == 10000) {
                            List<ListArticle> articleList = (List<ListArticle>) response.data;

                            // The lists are cleared only after a response with bizCode 10000
                            // arrives, so a failed refresh keeps the old rows.
                            if (isRefresh) {
                                articles.clear();
                                profileCards.clear();
                            }

                            List<UserProfileListData> datas = new ArrayList<>();
                            List<UserProfileListData.Card> itemList = new ArrayList<>();

                            if (articleList != null && articleList.size() > 0) {
                                for (ListArticle article : articleList) {
                                    if (article != null) {
                                        // Style 5 qualifies only when it has at least one
                                        // microblog entry, while style 6 always qualifies. Null
                                        // articles and other styles get no card, but non-null ones
                                        // still go into articles.
                                        if ((article.showStyle == 5 && article.microblogVOS != null && article.microblogVOS.size() > 0) ||
                                                (article.showStyle == 6)) {

                                            UserProfileListData.Card card = new UserProfileListData.Card();
                                            card.id = article.id;
                                            card.process = article.process;
                                            card.viewNum = article.viewNum;
                                            if (article.showStyle == 5) {
                                                card.isVideo = false;
                                                MicroBlog microBlog = article.microblogVOS.get(0);
                                                // The cover comes from the first microblog, and the
                                                // flag passed to getBlogImageUrl is true when there is
                                                // more than one entry.
                                                card.imgUrl = CommonUtils.getBlogImageUrl(microBlog, article.microblogVOS.size() != 1);
                                            } else {
                                                card.isVideo = true;
                                                if (article.microblogVOS != null && article.microblogVOS.size() > 0) {
                                                    MicroBlog microBlog = article.microblogVOS.get(0);
                                                    card.imgUrl = CommonUtils.getBlogImageUrl(microBlog, article.microblogVOS.size() != 1);
                                                }
                                            }
                                            itemList.add(card);
                                        }
                                    }
                                }

                                // Group the cards into rows of three.
                                int rows = (itemList.size() + 3 - 1) / 3;

                                // The row count above is a ceiling division: for example, 7 cards
                                // give (7 + 2) / 3 = 3 rows holding 3, 3 and 1 cards, and zero
                                // cards give no rows.
                                for (int i = 0; i < rows; i++) {
                                    UserProfileListData data = new UserProfileListData();
                                    for (int j = 0; j < 3; j++) {
                                        int index = i * 3 + j;
                                        if (index < itemList.size()) {
                                            data.cards.add(itemList.get(index));
                                        }
                                    }
                                    datas.add(data);
                                }

                            }

                            if (articleList != null) {
                                articles.addAll(articleList);
                            }
                            profileCards.addAll(datas);

                            // A refresh settles the view through onRequestFinished and then calls
                            // finishRefreshing. A load-more with no new articles or no cards hides
                            // the empty view. Otherwise the rows are appended to newDatas, and
                            // notifyItemRangeInserted gets the old size as the first new position.
                            if (isRefresh) {
                                onRequestFinished(UserProfileFeedAdapter.this, isRefresh);
                                view.finishRefreshing();
                            } else {
                                if (articleList == null || articleList.isEmpty() || datas.isEmpty()) {
                                    view.hideEmpty();
                                } else {
                                    int size = newDatas.size();
                                    newDatas.addAll(datas);
                                    adapter.notifyItemRangeInserted(size, datas.size());
                                    view.showContent();
                                }
                            }
                        } else {
                            // A bizCode other than 10000 is routed through onError with a message
                            // naming the code.
                            onError(new Throwable(StringBuilders.create("bizCode=").append(response.bizCode).toString()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure still counts as a finished request, so a refresh error settles
                        // the view too, and a load-more error shows the content again.
                        onRequestFinished(UserProfileFeedAdapter.this, isRefresh);
                        if (!isRefresh) {
                            view.showContent();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refresh() {
        // A refresh always restarts from the "first" cursor and replaces the loaded rows once the
        // response arrives.
        requestContents(true);
    }

    @Override
    public boolean showHeadline() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    public String getRefer() {
        return "me_page";
    }
}
