/*
 * Caches article details and push notifications for showing without a network. fetchArticle
 * requests an article or micro-blog detail and hands a valid result to a TaskRunnable.
 * loadArticleFromCache reads entry 0 of the NoInternetPushCache disk cache and returns the article
 * only when its id matches. cacheKeepAliveNotifications merges new notifications with the stored
 * list, up to a configured maximum.
 */
package offlinepush;

import android.text.TextUtils;

import app.dispatch.ApiFactory;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.fcm.offlinepush.NoInternetPushCache;
import com.fentedex.news.network.ApiService;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.tasks.NotificationTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import task.TaskRunnable;

import app.util9.AppExecutors;
import app.util9.AppUtilHolder;
import util.PreferenceHolder;

public class ArticleCacheHelper {

    /**
     * 请求文章详情，用于缓存
     */
    public static void fetchArticle(String id, boolean isMicroBlog) {
        // An empty or null id makes no request.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Call<BaseResponse<ListArticle>> microBlogDetailCall;
        if (isMicroBlog) {
            microBlogDetailCall = ApiFactory.getService(ApiService.class).getMicroBlogDetailCall(id, "offline");
            // The extra request is only sent when a_2.e().d returns true for this key. Its
            // ArticleDetailCallback ignores the result, so only microBlogDetailCall's response is
            // used.
            if(com.google.firebase.remoteconfig.a_2.e().d("quic_request_enabled")){
                ApiFactory.getService(ApiService.class).getMicroBlogDetailCallAccompany(id, "offline").enqueue(new ArticleDetailCallback());
            }
        } else {
            microBlogDetailCall = ApiFactory.getService(ApiService.class).getArticleDetail(id, "offline");
            if(com.google.firebase.remoteconfig.a_2.e().d("quic_request_enabled")){
                ApiFactory.getService(ApiService.class).getArticleDetailAccompany(id, "offline").enqueue(new ArticleDetailCallback());
            }
        }

        // Runs asynchronously through Retrofit; failures are dropped without retry.
        microBlogDetailCall.enqueue(new Callback<BaseResponse<ListArticle>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListArticle>> call, Response<BaseResponse<ListArticle>> response) {
                // Needs an HTTP success, a body, bizCode 10000 and non-null data before anything
                // is passed on.
                if(response.isSuccessful()
                        && response.body() != null
                        && response.body().bizCode == 10000) {
                    ListArticle article = response.body().data;
                    if(article != null){
                        // The article and its requested id go to a daemon task, which keeps the
                        // work off the callback thread.
                        AppUtilHolder.postDaemon(new TaskRunnable(article, id));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ListArticle>> call, Throwable t) {

            }
        });
    }

    /**
     * 尝试从缓存中获取文章信息用于展示
     */
    public static ListArticle loadArticleFromCache(String id) {
        // An empty id returns null without opening the cache.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String content = null;
        try (DiskLruCache cache = NoInternetPushCache.openCache()) {
            DiskLruCache.Value value = cache.get(id);
            if (null != value) {
                // Only value index 0 of the entry is read as the JSON text.
                content = value.getString(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        ListArticle listArticle = null;
        try {
            // When content stays null, for example on a cache miss, Gson returns null and the
            // method returns null.
            listArticle = new Gson().fromJson(content, new TypeToken<ListArticle>() {
            }.getType());
        } catch (Exception ignored) {
        }
        // The id check rejects an entry whose stored article has a different id than the one
        // requested.
        if (null != listArticle && TextUtils.equals(id, listArticle.id)) {
            return listArticle;
        }
        return null;
    }


    /**
     * resultList is modified in place: video notifications are removed from the caller's list.
     */
    public static void cacheKeepAliveNotifications(List<KeepAliveNotification> resultList, boolean cacheLogic, boolean fetchArticle) {
        //检查脏数据
        Iterator<KeepAliveNotification> iterator = resultList.iterator();
        // Any notification whose url contains "isVideo=true" is dropped before merging and before
        // fetching articles.
        while (iterator.hasNext()) {
            KeepAliveNotification n = iterator.next();
            if (n.url != null && n.url.contains("isVideo=true")) {
                iterator.remove();
            }
        }
        List<KeepAliveNotification> combinedList = new ArrayList<>();
        // The cap comes back as a long and is cast to int wherever it is compared.
        long maxPushNum = com.google.firebase.remoteconfig.a_2.e().f("no_net_push_cache_num");

        // In merge mode the stored list comes first, and new items are appended only if their url
        // is not already stored.
        if (cacheLogic) {
            //获取缓存数据
            List<KeepAliveNotification> cachedList = NotificationCache.getCachedNotifications();
            //缓存数据是否已满
            if(null != cachedList && cachedList.size() >= (int) maxPushNum){
                return;
            }else{
                // Example with a cap of 5 and 3 stored items: new non-duplicates are added until
                // the size reaches 5, so at most 2 are appended.
                if (null != cachedList) {
                    combinedList.addAll(0, cachedList);
                }
                for (KeepAliveNotification notification : resultList) {
                    if (notification != null) {
                        //判断缓存列表中时候有已存在的
                        boolean isRepeat = false;
                        if (null != cachedList) {
                            for (KeepAliveNotification cachedNotification : cachedList) {
                                // TextUtils.equals treats two null urls as equal, so a new item
                                // with a null url is dropped when a stored item also has a null
                                // url. New items are not compared with one another.
                                if (TextUtils.equals(cachedNotification.url, notification.url)) {
                                    isRepeat = true;
                                    break;
                                }
                            }
                        }
                        if (!isRepeat) {
                            combinedList.add(notification);
                            //存满填充后就退出
                            if(combinedList.size() >= (int) maxPushNum){
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // Without merge mode the new list replaces the stored one, subject to the same cap
            // below.
            combinedList.addAll(resultList);
        }

        // subList returns a view backed by combinedList, and the cap trims the merged result. For
        // example, 8 items with a cap of 5 saves the first 5.
        List<KeepAliveNotification> listToSave = combinedList.subList(0, Math.min(combinedList.size(), (int) maxPushNum));
        if (null == listToSave) {
            listToSave = new ArrayList<>();
        }
        // The saved list always replaces the previous value under this key.
        PreferenceHolder.getPreferences().edit().putString("sp_key_cache_list", new Gson().toJson(listToSave)).apply();
        if (fetchArticle) {
            // Article fetching uses the filtered new list, not the merged one, capped the same
            // way.
            List<KeepAliveNotification> subList = resultList.subList(0, Math.min(resultList.size(), (int) maxPushNum));
            if (null != subList) {
                // Runs NotificationTask on the shared executor, off the calling thread.
                AppExecutors.getInstance().executor.execute(new NotificationTask(subList, 1));
            }
        }
    }
}
