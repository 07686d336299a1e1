/*
 * Drives the full-screen video screen. load fetches one article by id from a FullScreenVideoModel
 * and replaces the activity's list with it, while loadMore and loadMoreMePage fetch related videos
 * and append them. All three share the isLoading flag, so only one request of any kind runs at a
 * time; extra calls are dropped, not queued. Each result path clears the flag first and then
 * discards the result if the view is null or finishing. The view passed in must be a
 * FullScreenVideoActivity, because every callback casts it to reach setArticles, appendArticles,
 * refreshVisible and its disposables field.
 */
package com.fentedex.news.video.presenter;

import android.text.TextUtils;

import app.video.ActivityStateProvider;
import app.video.VideoListPresenter;
import app.video.VideoService;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.video.model.FullScreenVideoModel;
import com.fentedex.news.video.ui.FullScreenVideoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mr.v_2;

public class FullScreenVideoPresenter extends VideoListPresenter {
    private final VideoService model;

    private final ActivityStateProvider view;

    /**
     * Set when a request starts and cleared by onNext, onError or the load-more handlers. While it
     * is true, load, loadMore and loadMoreMePage return at once.
     */
    private boolean isLoading;

    public FullScreenVideoPresenter(ActivityStateProvider view) {
        model = new FullScreenVideoModel();
        this.view = view;
    }

    @Override
    public void load(String videoId) {
        // An empty or null videoId returns without setting isLoading, so a later call with a real
        // id still runs.
        if (isLoading || TextUtils.isEmpty(videoId)) {
            return;
        }
        isLoading = true;
        model.getVideo(videoId).subscribe(new v_2<BaseResponse<ListArticle>>() {

            @Override
            public void onError(Throwable e) {
                // Cleared before the view check, so the flag never stays set even when the result
                // is thrown away.
                isLoading = false;
                if (view == null || view.isFinishing()) {
                    return;
                }
                ((FullScreenVideoActivity) view).refreshVisible(false);
            }

            @Override
            public void onSubscribe(or.c_2 d) {
                if (view != null) {
                    FullScreenVideoActivity activity = ((FullScreenVideoActivity) view);
                    // The subscription is passed to the activity's disposables; when the view is
                    // null it is recorded nowhere.
                    activity.disposables.add(d);
                }
            }

            @Override
            public void onNext(BaseResponse<ListArticle> response) {
                isLoading = false;
                if (view == null || view.isFinishing()) {
                    return;
                }
                ListArticle r = response.data;
                // Data present becomes a one-element list that replaces the activity's articles,
                // e.g. article X gives [X], its video's publisher and counts taken up as the
                // related videos' are. Missing data is handled like an error and calls
                // refreshVisible(false).
                if (r != null) {
                    ArrayList<ListArticle> list = new ArrayList<>();
                    list.add(new ListArticleMapper().convertArticle(r));
                    ((FullScreenVideoActivity) view).setArticles(list);
                } else {
                    ((FullScreenVideoActivity) view).refreshVisible(false);
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadMore(String id, boolean withAd) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        io.reactivex.disposables.Disposable disposable = model.getRelatedVideoList(id, withAd).subscribe((list, t) -> handleLoadMoreResult(list, t));
        if (view != null) {
            FullScreenVideoActivity activity = ((FullScreenVideoActivity) view);
            activity.disposables.add(disposable);
        }
    }

    private void handleLoadMoreResult(List list, Throwable t) throws Exception {
        isLoading = false;
        if (view == null || view.isFinishing()) {
            return;
        }
        if (t != null) {
            // 处理加载失败
            Objects.requireNonNull((FullScreenVideoActivity) view);
        } else {
            // Only a non-empty list reaches appendArticles; null and empty results leave the
            // activity's list unchanged.
            if (list == null || list.isEmpty()) {
                // 已经没有更多新闻了
                Objects.requireNonNull((FullScreenVideoActivity) view);
            } else {
                // 追加新闻
                ((FullScreenVideoActivity) view).appendArticles(list);
            }
        }
    }
    @Override
    public void loadMoreMePage(String id, String authorId,boolean withAd,boolean withPage,int size) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Same flow as loadMore, but the list comes from relatedMeMainPageVideosMix, with the
        // author id, withPage flag and size passed through unchanged.
        io.reactivex.disposables.Disposable disposable = model.relatedMeMainPageVideosMix(id,authorId,withAd,withPage,size).subscribe((list, t) -> handleLoadMoreMePageResult(list, t));
        if (view != null) {
            FullScreenVideoActivity activity = ((FullScreenVideoActivity) view);
            activity.disposables.add(disposable);
        }
    }

    private void handleLoadMoreMePageResult(List list, Throwable t) throws Exception {
        isLoading = false;
        if (view == null || view.isFinishing()) {
            return;
        }
        if (t != null) {
            // 处理加载失败
            Objects.requireNonNull((FullScreenVideoActivity) view);
        } else {
            if (list == null || list.isEmpty()) {
                // 已经没有更多新闻了
                Objects.requireNonNull((FullScreenVideoActivity) view);
            } else {
                // 追加新闻
                ((FullScreenVideoActivity) view).appendArticles(list);
            }
        }
    }

    /** A related-list page arrived (or failed): the same handling as loadMore's own callback. */
    public static void onVideoListLoaded(FullScreenVideoPresenter presenter, List list, Throwable t) {
        try {
            presenter.handleLoadMoreResult(list, t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
