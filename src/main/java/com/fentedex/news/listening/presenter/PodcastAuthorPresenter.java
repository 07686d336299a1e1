/*
 * Loads an author's podcast audio page by page into dataList, which PodcastAuthorListAdapter reads
 * through getItem and getItemCount, and mirrors the whole list into ArticleCache under the author
 * id. lastId is the paging cursor, and an empty value means the first page: the cache entry is
 * cleared and totalNum is taken from that response. Results and failures move the ChannelListView
 * between empty, error and content states. clearData resets the cursor, list and total so that the
 * next loadAudioList starts over. bindAdapter must be called before notifyPlayerChanged, which
 * uses the adapter without a null check.
 */
package com.fentedex.news.listening.presenter;

import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.listening.adapter.PodcastAuthorListAdapter;
import com.fentedex.news.listening.contract.PodcastAuthorContract$Presenter;
import com.galviza.britenex.R;

import app.loader.ArticleCache;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.podcast.ui.ChannelListView;
import app.ui.reload.SimpleReloadableView;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class PodcastAuthorPresenter extends PodcastAuthorContract$Presenter {

    private PodcastAuthorListAdapter adapter;
    private List<AudioVO> dataList = new ArrayList<>();
    /**
     * Empty means no page has been loaded yet; loadAudioList checks this with TextUtils.isEmpty to
     * decide first-page handling.
     */
    private String lastId = "";
    /**
     * Taken only from the first page's response, then kept unchanged until clearData.
     */
    private int totalNum;
    /**
     * Both this and sortType hold the values of the last loadAudioList call, for getAuthorId and
     * getSortType.
     */
    private String authorId;
    private int sortType;


    @Override
    public void bindAdapter(PodcastAuthorListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void clearData() {
        dataList.clear();
        totalNum = 0;
        lastId = "";
        // The adapter may not be bound yet, in which case only the data is reset.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public List<AudioVO> getDataList() {
        return dataList;
    }

    @Override
    public int getTotalNum() {
        return this.totalNum;
    }

    @Override
    public AudioVO getItem(int position) {
        // Positions past the end give null instead of throwing; negative positions are not
        // guarded.
        if (position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    public String getAuthorId() {
        return authorId;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getSortType() {
        return sortType;
    }

    @Override
    public void loadAudioList(String authorId, int loadType, int sortType) {
        this.authorId = authorId;
        this.sortType = sortType;
        // A first-page load empties the cached list before the request, so no earlier author list
        // is left in the cache while loading.
        if (TextUtils.isEmpty(lastId)) {
            ArticleCache.getInstance().getAudioList(authorId).clear();
        }
        model.getPodcastAudioList(authorId, lastId, loadType, sortType)
                .subscribe(new Observer<BaseResponse<AuthorAudio>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AuthorAudio> response) {
                        List<AudioVO> list = null;
                        AuthorAudio data = response.data;
                        if (data != null) {
                            list = data.getAudios();
                            // Read before lastId changes below, so only the response to a
                            // first-page request sets the total.
                            if (TextUtils.isEmpty(lastId)) {
                                totalNum = data.getTotalNum();
                            }
                        }
                        // A missing body or missing audio list is handled as an empty page.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The cursor moves only when the page has items; an empty page leaves
                        // lastId where it was.
                        if (!list.isEmpty()) {
                            lastId = list.get(list.size() - 1).id;
                        }
                        ChannelListView view = getView();
                        // Nothing returned and nothing shown switches the screen to the
                        // refresh-empty state.
                        if (list.isEmpty() && dataList.isEmpty() && view != null) {
                            view.navigateTo(RefreshEmptyState.class);
                            return;
                        }

                        // An empty page after earlier pages shows retry and adds nothing.
                        if (list.isEmpty() && view != null) {
                            view.showRetry();
                            return;
                        }
                        // start is the first inserted row; with 20 items shown and 10 new ones,
                        // rows 20 to 29 are announced.
                        int start = dataList.size();
                        dataList.addAll(list);
                        // The cache is rebuilt from the whole dataList, not just from the new
                        // page.
                        ArticleCache.getInstance().getAudioList(authorId).clear();
                        ArticleCache.getInstance().getAudioList(authorId).addAll(dataList);
                        if (view != null) {
                            view.navigateTo(SimpleReloadableView.class);
                            if (adapter != null) {
                                adapter.notifyItemRangeInserted(start, list.size());
                            }
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable ignore) {
                        ChannelListView view = getView();
                        if (view == null) {
                            return;
                        }
                        // Errors replace the screen only when nothing is shown: ConnectException
                        // maps to the network-error state and anything else to the oops state.
                        if (dataList.isEmpty()) {
                            if (ignore instanceof ConnectException) {
                                view.navigateTo(NetworkErrorState.class);
                            } else {
                                view.navigateTo(OopsEmptyState.class);
                            }
                        } else {
                            // With items shown they stay, and a toast names the cause as a
                            // connection failure or, for any other error, a time-out.
                            if (ignore instanceof ConnectException) {
                                int flag = App.defaultFlag;
                                view.showToast(BaseApp.getAppContext().getString(R.string.no_connect));
                            } else {
                                int flag = App.defaultFlag;
                                view.showToast(BaseApp.getAppContext().getString(R.string.time_out));
                            }
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void notifyPlayerChanged(String lastPlayerDataId, String currentPlayerDataId) {
        // Redraws the rows of both the previously and the currently playing items; a row whose id
        // matches both is changed once, and rows matching neither are left alone.
        for (int i = 0; i < dataList.size(); i++) {
            AudioVO e = dataList.get(i);
            if (TextUtils.equals(e.id, lastPlayerDataId)) {
                adapter.notifyItemChanged(i);
            } else if (TextUtils.equals(e.id, currentPlayerDataId)) {
                adapter.notifyItemChanged(i);
            }
        }
    }

}
