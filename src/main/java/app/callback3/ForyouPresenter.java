/*
 * Presenter for the For You feed that rebuilds the article list with extra items around the loaded
 * articles. The extras are a cached list ad, cloned user posts, a pending article, a head article
 * and periodic offline-ad placeholders. Post events and article updates trigger notifyDataChange,
 * and a successful post starts an article load whose ArticleLoadCallback sets headArticle for the
 * next rebuild. Static state in PostDataStore and FeedManager, and headArticle, drives these
 * insertions, so setting or clearing it changes what the next rebuild shows.
 */
package app.callback3;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.App;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.holder.PostData;
import com.fentedex.news.data.Ads;
import com.fentedex.news.data.AdsData;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

import app.callbacks.AdsListData;
import app.config3.ExposureTracker;
import app.config3.FeedManager;
import app.config3.ImageOptions;
import app.event.PostEvent;
import app.payload.DefaultPayload;
import app.payload.UrlPayload;
import app.post.PostDataStore;
import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.GsonUtils;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ForyouPresenter extends ArticleListPresenter<ListView> implements CategoryView {
    /**
     * Set by ArticleLoadCallback and used once by addMoveItem, which inserts a clone and then
     * clears it.
     */
    public ListArticle headArticle;

    /**
     * Starts true so the first refresh only flips it; later refreshes drop the pending article
     * while offline.
     */
    public boolean hasInitialized = true;


    // 离线广告的位置
    public int offlineAdPosition = -1;

    public ForyouPresenter(@NonNull HeadlineListView view, @NonNull String channelId) {
        super(view, new ArticleRepository(channelId), channelId);
    }

    @Override
    public void showCategoryLoading() {
        TextUtils.isEmpty(AccountHelper.getInstance().userId);
    }

    @Override
    public void addMoveItem(ArrayList<BaseData> tempDatas) {
        super.addMoveItem(tempDatas);

        // The contains check prevents a second insert of the same article. headArticle is cleared
        // only after a successful clone, so a failed clone leaves it for the next rebuild.
        if (headArticle != null && !(tempDatas.contains(headArticle))) {
            try {
                tempDatas.add(0, headArticle.clone());
                headArticle = null;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addOfflineAd(List<BaseData> containers, Boolean isFirstRequest) {
        int offlineAdInterval = FeedManager.offlineAdIntervalValue;
        // A non-positive interval disables offline ads, and an empty page leaves offlineAdPosition
        // unchanged.
        if (CollectionUtils.isEmpty(containers) || FeedManager.offlineAdIntervalValue <= 0) {
            return;
        }
        // A first request restarts the count at the interval index. Unboxing means a null
        // isFirstRequest throws NullPointerException.
        if (isFirstRequest) {
            offlineAdPosition = FeedManager.offlineAdIntervalValue;
        }
        boolean needAddOfflineAd = true;
        // Worked example, with interval 3 on a first page of 10: ads go in at 3 (size 11), 7 (size
        // 12) and 11 (size 13). The next position, 15, exceeds 13, so 2 is carried to the next
        // page.
        do {
            int containsSize = containers.size();

            if (offlineAdPosition < 0) {
                needAddOfflineAd = false;
            } else if (offlineAdPosition <= containers.size()) {
                ListArticle offlineAd = new ListArticle();
                offlineAd.id = UUID.randomUUID().toString();
                ArrayList<ListArticle.Ad> ads = new ArrayList<>();
                ListArticle.Ad ad = new ListArticle.Ad();
                ad.position = "forYouOffline";
                ads.add(ad);
                offlineAd.ads = ads;
                offlineAd.showStyle = 20;
                containers.add(offlineAdPosition, offlineAd);
                offlineAdPosition += offlineAdInterval + 1;
            } else {
                // A position exactly at the end is handled above as an append, so only the
                // overshoot case reaches here.
                if (offlineAdPosition == containers.size()) {
                    ListArticle offlineAd = new ListArticle();
                    offlineAd.id = UUID.randomUUID().toString();
                    offlineAd.ads = new ArrayList<>();
                    offlineAd.showStyle = 20;
                    containers.add(offlineAd);
                } else {
                    // The overshoot is carried over by subtracting this page's size.
                    offlineAdPosition -= containers.size();
                }
                needAddOfflineAd = false;
            }
        } while (needAddOfflineAd);
    }

    @Override
    public void addStableItem(ArrayList<BaseData> stableDatas) {
        RequestOptions requestOptions = ImageOptions.DEFAULT_OPTIONS;
        SharedPreferences preferences = PrefsCache.getPreferences();
        AdsData data = null;
        // The list ad comes from JSON cached in preferences under "list_ad"; if no JSON is stored,
        // there is no ad.
        String adJson = preferences.getString("list_ad", null);
        if (adJson != null) {
            data = GsonUtils.fromJson(adJson, AdsData.class);
        }
        int maxSize = listArticles.size();
        int position = data != null ? data.getPosition() : -1;

        int flag = App.defaultFlag;
        // The ad is considered only when the device is online, the cached ad is available, its
        // position is non-negative, and refreshDatas holds more than two items.
        if (NetworkUtils.isNetworkConnected(BaseApp.getAppContext2()) && data != null && data.isAvailable() && position >= 0) {
            if (refreshDatas != null && refreshDatas.size() > 2) {
                // The ad goes one slot before its configured position, bounded by the article and refresh lists
                int posInStableDatas = position - 1;
                // For example, position 0 clamps to 0. Position 6 with 20 articles and 4 refresh
                // items gives 5, which then clamps to 4.
                if (posInStableDatas < 0) {
                    posInStableDatas = 0;
                }
                if (posInStableDatas > maxSize) {
                    posInStableDatas = maxSize;
                }
                if (posInStableDatas > refreshDatas.size()) {
                    posInStableDatas = refreshDatas.size();
                }
                // This is always true after the clamps above, because the lower bound is 0.
                if (posInStableDatas >= 0) {
                    int prevPosInStableDatas = posInStableDatas - 1;
                    int lastPosType = 0;
                    int curPosType = 0;
                    // Both types stay 0 when the slot is at or past the end of stableDatas, so an
                    // append there is never blocked by the type check.
                    if (posInStableDatas < stableDatas.size()) {
                        curPosType = stableDatas.get(posInStableDatas).getType();
                        if (prevPosInStableDatas >= 0) {
                            lastPosType = stableDatas.get(prevPosInStableDatas).getType();
                        }
                    }
                    // The ad is skipped only when both the slot and the item before it have type
                    // -9. For example, types (-9, 3) still get the ad.
                    if (curPosType != -9 || lastPosType != -9) {
                        AdsListData adsListData = new AdsListData();
                        List<Ads> adsData = data.getAllAvailableAds();
                        // An ad data object with no available ads adds nothing.
                        if (!adsData.isEmpty()) {
                            adsListData.ads = adsData;
                            stableDatas.add(posInStableDatas, adsListData);
                        }
                    }
                }
            }
        }

        // Post items
        ArrayList<PostData> newPosts = new ArrayList<>();
        // Each stored post is cloned before insertion, and a post whose clone throws is left out.
        for (PostData post : PostDataStore.posts) {
            try {
                newPosts.add((PostData) post.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        if (!newPosts.isEmpty()) {
            // Posts go ahead of the list ad and of everything already in stableDatas.
            stableDatas.addAll(0, newPosts);
        }

        super.addStableItem(stableDatas);

        // The pending article is added after super.addStableItem, so it is this method's last
        // insert at index 0 and sits ahead of the posts.
        ListArticle pendingArticle = headArticle;
        if (pendingArticle != null) {
            stableDatas.add(0, pendingArticle);
        }
    }

    @Override
    public void onArticleUpdate(DefaultPayload payload) {
        // The refresh indicator stops only while a pending article exists.
        notifyDataChange();
        if (headArticle != null) {
            view.finishRefreshing();
        }
    }

    @Override
    public void clearRepostedItems() {
        // PostDataStore.posts is static, so clearing it removes the cloned posts from every later
        // rebuild.
        PostDataStore.posts.clear();
        // 接下来刷新列表
        notifyDataChange();
    }

    @Override
    public void onPostEvent(PostEvent event) {
        notifyDataChange();
        // Status 0 only stops refreshing. Status 2 broadcasts, shows a toast and loads the posted
        // article. Any other status only rebuilds the list.
        int status = event.status;
        if (status == 0) {
            view.finishRefreshing();
        } else if (status == 2) {
            if ("5".equals(event.post.type)) {
                // For type "5", the pre-source id is broadcast as a UrlPayload before the toast is
                // shown.
                EventBus.Holder.INSTANCE.subject.onNext(new UrlPayload(event.post.preSource.id));
            }
            // No toast is shown when postId is empty, but the article load below still runs with
            // that id.
            if (!TextUtils.isEmpty(event.post.postId)) {
                if ("5".equals(event.post.type)) {
                    // 转发
                    view.showToastRes(R.string.post_content_reposted);
                } else {
                    view.showToastRes(R.string.post_content_posted);
                }
            }
            // The callback also receives the event so it can compare a repost's pre-source with
            // the loaded origin content.
            model.loadArticles(event.post.postId, new ArticleLoadCallback(this, event));
        }
    }

    @Override
    public void refresh() {
        // A task wrapping this presenter is scheduled 1500 ms later through AppUtilHolder,
        // separately from the refresh that runs right away.
        AppUtilHolder.postDaemonDelayed(new androidx.constraintlayout.helper.widget.a_2(this), 1500L);
        super.refresh();
        // The first refresh keeps any pending article; later refreshes made while offline drop it.
        if (hasInitialized) {
            hasInitialized = false;
        } else if (!view.isNetworkAvailable()) {
            headArticle = null;
        }
    }

    @Override
    public void updateLoadedData(List<BaseData> datas) {
        super.updateLoadedData(datas);
        // Exposed ids are recorded per view, keyed by the view's hashCode.
        ExposureTracker.Holder.INSTANCE.recordExposedIds(view.hashCode(), datas);
        if (!CollectionUtils.isEmpty(datas)) {
            BaseData first = datas.get(0);
            if (first instanceof ListArticle) {
                boolean isOffline = ((ListArticle) first).isOffline;
            }
            datas.size();
        }
    }

    @Override
    public boolean showHeadline() {
        return false;
    }
}
