/*
 * Runs one of two offline caching jobs for an OfflineErrorHandler, chosen by tag. Tag 0 requests a
 * batch of "for_you" articles sized by the free capacity and the daily quota, counts them as
 * pending in the handler, and saves each result; the error consumer and success action later
 * release the same count. Any other tag walks the stored uncached articles, fetches missing bodies
 * for image articles, marks the articles cached, and preloads their images with Glide and their
 * videos through PreloadManager. It enqueues OfflineRetryWorker when some entry could not be
 * prepared.
 */
package app.dispatch6;

import android.text.TextUtils;
import android.util.Log;

import androidx.constraintlayout.core.state.h_2;

import app.callback3.RxMapper;
import app.dispatch.ApiFactory;
import app.util9.AppExecutors;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.activity.CommonConsumer;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.data.ListOfflineRepository;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.offline.OfflineRetryWorker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import media.preload.PreloadManager;
import retrofit2.Call;
import retrofit2.Response;
import transport.scheduling.TaskRunnable;
import io.reactivex.schedulers.Schedulers;

/**
 * 加载本地离线ListArticle
 * 获得新闻为没有body的内容，抓取并更新数据
 * 调用Glide提前加载新闻包含的图片
 */
final public class OfflineCacheTask implements Runnable {

    /**
     * 0 selects the fetch job; every other value selects the preload job.
     */
    public final int tag;
    /**
     * Holds the shared pendingCount, the network service, the article filter and the error
     * handling used by both jobs.
     */
    public final OfflineErrorHandler owner;

    public OfflineCacheTask(OfflineErrorHandler owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0: {
                OfflineErrorHandler offlineErrorHandler = this.owner;
                Objects.requireNonNull(offlineErrorHandler);
                int defaultCapacity = App.defaultFlag;
                // Number of articles already stored in the offline repository.
                int count = ListOfflineRepository.get(BaseApp.getAppContext()).getCount();
                //得到本次缓存离线新闻的数量：容量上限 - 已缓存数目 - 正在缓存中的数目，且不超过当日剩余可缓存数目
                int needGetCount = Math.min(OfflineCacheConfig.getCapacity() - count - offlineErrorHandler.pendingCount, Math.max((int) FirebaseRemoteConfig.getInstance().getLong("offline_daily_max_cnt") - OfflineCacheConfig.getTodayCachedCount(), 0));
                // Example: capacity 30 with 20 stored and 5 pending leaves 5, while a daily max of
                // 50 with 48 cached today leaves 2, so 2 are requested. A result of zero or less
                // skips the request.
                if (needGetCount > 0) {
                    //当前正在缓存中的数目
                    offlineErrorHandler.pendingCount += needGetCount;

                    // pendingCount is raised before subscribing, so a run started in the meantime
                    // sees these slots as taken. The same needGetCount goes to the error consumer
                    // and the success action, which subtract it again. Both subscription and
                    // observation use the handler's executor.
                    offlineErrorHandler.newsService.getOfflineListArticle("for_you", needGetCount).doOnNext(new ConsumerDispatcher(offlineErrorHandler)).flatMap(RxMapper.flatResponseExecutor).map(new ListArticleMapper("for_you")).filter(offlineErrorHandler.articleFilter).filter(h_2.d).subscribeOn(Schedulers.from(OfflineErrorHandler.executor)).observeOn(Schedulers.from(OfflineErrorHandler.executor)).subscribe(CommonConsumer.saveOfflineArticle, new OfflineCacheErrorConsumer(offlineErrorHandler, needGetCount), new OfflineCacheSuccessAction(offlineErrorHandler, needGetCount));
                } else {
                    // Nothing to fetch, so the handler is told to finish without a request.
                    offlineErrorHandler.finish();
                }
                return;
            }
            default: {
                OfflineErrorHandler offlineErrorHandler = this.owner;
                Objects.requireNonNull(offlineErrorHandler);
                int defaultCapacity2 = App.defaultFlag;
                // Only articles not yet marked cached are handled. Capacity minus the cached count
                // caps how many are visited, so a zero or negative value processes none.
                List<ListOfflineArticle> unCachedArticles = ListOfflineRepository.get(BaseApp.getAppContext()).getUnCachedArticles();
                int cachedCount = ListOfflineRepository.get(BaseApp.getAppContext()).getCachedCount();
                //计算剩余可缓存容量
                int capacity2 = OfflineCacheConfig.getCapacity() - cachedCount;
                unCachedArticles.size();
                // Cleared when any visited entry could not be prepared, which enqueues one retry
                // after the loop.
                boolean fetchedAll = true;
                /*
                * 对每个保存在本地、尚未缓存的离线新闻，
                * 没有body的图文新闻从远处请求详情并本地保存
                * 从ListArticle获得图片list
                * Glide预加载图片
                * 从ListArticle获得视频
                * 预加载视频
                * */
                for (int listArticleIndex = 0; listArticleIndex < unCachedArticles.size() && listArticleIndex < capacity2; listArticleIndex++) {
                    //获得一个ListOfflineArticle包装的ListArticle
                    ListOfflineArticle cachedlistOfflineArticle2 = unCachedArticles.get(listArticleIndex);
                    // A wrapper with no article is treated as not prepared.
                    ListArticle listArticle2 = cachedlistOfflineArticle2.getArticle();
                    if (listArticle2 != null) {
                        fetchBody:
                        {
                            // Micro-blog entries are kept as they are. Entries that are neither
                            // micro-blog nor image articles are left out of preparation and so
                            // count as not prepared.
                            if (!OfflineErrorHandler.isMicroBlog(listArticle2.getType())) {
                                if (!OfflineErrorHandler.isImageArticle(listArticle2.getType())) {
                                    cachedlistOfflineArticle2 = null;
                                } else if (TextUtils.isEmpty(listArticle2.body)) {
                                    // The detail request runs synchronously through call.execute,
                                    // blocking this thread until it returns.
                                    Call<BaseResponse<ListArticle>> call = ApiFactory.getService(ApiService.class).getArticleDetail(listArticle2.id, "offline");
                                    try {
                                        //主动请求，获得的ListArticle
                                        final Response<BaseResponse<ListArticle>> res = call.execute();
                                        // Only an HTTP success with bizCode 10000 and non-null
                                        // data copies the body over and saves the wrapper; the
                                        // labeled break then keeps the entry for preloading.
                                        if (res.isSuccessful() && res.body() != null && res.body().bizCode == 10000) {
                                            ListArticle listArticle3 = res.body().data;
                                            if (listArticle3 != null) {
                                                //获得body
                                                cachedlistOfflineArticle2.getArticle().body = listArticle3.body;
                                                int defaultFlag = App.defaultFlag;
                                                //更新保存的
                                                ListOfflineRepository.get(BaseApp.getAppContext()).save(cachedlistOfflineArticle2);
                                                break fetchBody;
                                            }
                                        }
                                    } catch (Exception exception) {
                                        Log.e("offline", Log.getStackTraceString(exception));
                                    }
                                    // Reached on any failed or empty detail response and on
                                    // exceptions: the stored entry is deleted and counted as not
                                    // prepared.
                                    int defaultCapacity3 = App.defaultFlag;
                                    ListOfflineRepository.get(BaseApp.getAppContext()).delete(cachedlistOfflineArticle2.getId());
                                    cachedlistOfflineArticle2 = null;
                                }
                            }
                        }
                    } else {
                        cachedlistOfflineArticle2 = null;
                    }
                    if (cachedlistOfflineArticle2 != null) {
                        //选出一些顺利完成获得ListArticle
                        preloadImages:
                        {
                            // Image URLs are gathered by article type before the wrapper is saved.
                            ListArticle listArticle4 = cachedlistOfflineArticle2.getArticle();

                            if (listArticle4 != null) {
                                ArrayList<String> needtoLoadImageUrls = new ArrayList<>();
                                List<MicroBlog> microblogVOS;

                                if (OfflineErrorHandler.isMicroBlog(listArticle4.getType()) && (microblogVOS = listArticle4.microblogVOS) != null) {
                                    // A single micro-blog adds its thumbnail, webp and link image;
                                    // several micro-blogs add only each thumbnail; an empty list
                                    // adds nothing.
                                    if (microblogVOS.size() == 1 && listArticle4.microblogVOS.get(0) != null) {
                                        MicroBlog microBlog = listArticle4.microblogVOS.get(0);
                                        if (!TextUtils.isEmpty(microBlog.thumbnail)) {
                                            needtoLoadImageUrls.add(microBlog.thumbnail);
                                        }
                                        if (!TextUtils.isEmpty(microBlog.webpUrl)) {
                                            needtoLoadImageUrls.add(microBlog.webpUrl);
                                        }
                                        if (!TextUtils.isEmpty(microBlog.linkImage)) {
                                            needtoLoadImageUrls.add(microBlog.linkImage);
                                        }
                                    } else if (listArticle4.microblogVOS.size() > 1) {
                                        for (MicroBlog microBlog2 : listArticle4.microblogVOS) {
                                            if (microBlog2 != null && !TextUtils.isEmpty(microBlog2.thumbnail)) {
                                                needtoLoadImageUrls.add(microBlog2.thumbnail);
                                            }
                                        }
                                    }
                                } else if (OfflineErrorHandler.isImageArticle(listArticle4.getType())) {
                                    // Image articles add all their image URLs as listed.
                                    List<String> imgUrls = listArticle4.imgUrls;
                                    if (imgUrls != null) {
                                        needtoLoadImageUrls.addAll(imgUrls);
                                    }
                                }

                                // The publisher logo is added for every type when present.
                                ArticleSource publisher = listArticle4.publisher;
                                if (publisher != null && !TextUtils.isEmpty(publisher.authorLogo)) {
                                    needtoLoadImageUrls.add(listArticle4.publisher.authorLogo);
                                }


                                // Marked cached before saving, so the saved row already counts as
                                // cached; OfflineImageListener sets the flag back if an image then
                                // fails. After the save, each URL is preloaded into Glide's disk
                                // cache as source data, skipping the memory cache, with its own
                                // OfflineImageListener.
                                cachedlistOfflineArticle2.setCached(true);

                                try {
                                    int defaultCapacity4 = App.defaultFlag;
                                    //更新保存的cachedlistOfflineArticle（应该已经Cached）
                                    ListOfflineRepository.get(BaseApp.getAppContext()).save(cachedlistOfflineArticle2);
                                } catch (Exception e) {
                                    Objects.toString(e.getCause());
                                    // If the save fails, the error goes to the handler, a retry is
                                    // enqueued and image preloading is skipped. The video step
                                    // below still runs.
                                    offlineErrorHandler.handleError(e);
                                    OfflineRetryWorker.enqueue();
                                    break preloadImages;
                                }

                                //使用Glide预下载图片
                                for (String imageUrl : needtoLoadImageUrls) {
                                    ((RequestBuilder) ((RequestBuilder) Glide.with(BaseApp.getAppContext()).load(imageUrl).listener(new OfflineImageListener(offlineErrorHandler, cachedlistOfflineArticle2, imageUrl)).diskCacheStrategy(DiskCacheStrategy.DATA)).skipMemoryCache(true)).preload();
                                }
                            }
                        }

                        // Video preloading applies to type 16 articles with at least one
                        // micro-blog, and only the first micro-blog's video is used.
                        ListArticle listArticle5 = cachedlistOfflineArticle2.getArticle();
                        if (listArticle5 != null && listArticle5.getType() == 16) {
                            List<MicroBlog> list = listArticle5.microblogVOS;
                            if (list != null && !list.isEmpty()) {
                                // Sets the cached flag on the object only; this step does not save
                                // it.
                                cachedlistOfflineArticle2.setCached(true);
                                MicroBlog microBlog3 = list.get(0);
                                if (microBlog3 != null) {
                                    // The URL is picked with both getBestVideoUrl flags set to
                                    // false; an empty URL starts no preload.
                                    String playUrl = microBlog3.getBestVideoUrl(false, false);
                                    PreloadManager instance = PreloadManager.getInstance();
                                    String str = listArticle5.id;
                                    OfflineVideoCallback offlineVideoCallback = new OfflineVideoCallback(offlineErrorHandler, microBlog3, playUrl, listArticle5, cachedlistOfflineArticle2);
                                    Objects.requireNonNull(instance);
                                    if (!TextUtils.isEmpty(playUrl)) {
                                        // The preload task runs on the cached thread pool and
                                        // reports back through OfflineVideoCallback.
                                        AppExecutors.getInstance().cachedThreadPool.execute(new TaskRunnable(instance, playUrl, str, offlineVideoCallback));
                                    }
                                }
                            }
                        }
                    } else {
                        // Covers null articles, unsupported types and failed body fetches.
                        fetchedAll = false;
                    }
                }
                // One retry is enqueued per run, however many entries failed.
                if (!fetchedAll) {
                    OfflineRetryWorker.enqueue();
                }
                return;
            }
        }
    }
}
