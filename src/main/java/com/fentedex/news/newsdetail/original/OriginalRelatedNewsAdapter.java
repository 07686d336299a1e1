/*
 * Shows a list of related articles in a RecyclerView: plain articles appear as a title with an
 * optional first image, and articles that carry ads appear as an ad row. The constructor and
 * updateArticles both copy the given list, number each article's indexOfRecommend in list order
 * and report every article's ads as shown. getItemViewType chooses the row kind from whether ads
 * are present, and onCreateViewHolder must check the same two values. onBindViewHolder either
 * fills a news row or, once until the holder is recycled, asks AdManager and the ad layout for the ad, with
 * LoadingHideAdListener hiding the spinner. Recycled ad rows destroy their ad.
 */
package com.fentedex.news.newsdetail.original;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.widget.LoadingImage;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.data.ListArticle;
import com.tencent.qcloud.tuicore.R;
import com.galviza.ad.NineTwoNine2AdLayout;

import java.util.ArrayList;
import java.util.List;

import ads2.AdManager;
import ads2.AdTask;

import app.newsdetail.AdRequestHelper;

import app.util9.ImageLoader;

public class OriginalRelatedNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list and fills it by copying, so later changes to the caller's list
     * are not seen until updateArticles runs again.
     */
    public List<ListArticle> articles = new ArrayList<>();
    public Context context;

    public OriginalRelatedNewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Ads are reported as shown at construction, for every article that has ads, before any row is
     * bound; indexes start at 0, so three articles get 0, 1 and 2.
     */
    public OriginalRelatedNewsAdapter(Context context, List<ListArticle> articles) {
        this.context = context;
        this.articles.clear();
        this.articles.addAll(articles);
        int index = 0;
        for (ListArticle article : this.articles){
            if (article.ads != null && article.ads.size() > 0){
                AdRequestHelper.reportAdShown(article.ads);
            }
            article.indexOfRecommend = index++;
        }
    }

    /**
     * Each call reports the ads of every article that has ads again, because nothing here
     * remembers what was reported before.
     */
    public void updateArticles(List<ListArticle> articles){
        this.articles.clear();
        this.articles.addAll(articles);
        int index = 0;
        for (ListArticle article : this.articles){
            article.indexOfRecommend = index++;
            if (article.ads != null && article.ads.size() > 0){
                AdRequestHelper.reportAdShown(article.ads);
            }
        }
        // notifyDataSetChanged rebinds every visible row, so the old content must be fully
        // replaced before this call.
        this.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // articles that carry ads are shown with the ad layout
        if (articles.get(position).ads != null && articles.get(position).ads.size() > 0){
            return 1;
        }
        // Value 1 is the ad row type; onCreateViewHolder checks for 0 and 1, and any other value
        // falls back to a news row.
        return NewsViewHolder.viewTypeNews;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder){
            NewsViewHolder newsHolder = (NewsViewHolder)holder;
            ListArticle article = articles.get(position);
            if (article != null) {
                newsHolder.titleView.setText(article.title);
                // Visibility is set in both branches because a recycled holder may still show the
                // previous article's picture state; rows without images hide the picture entirely.
                if (article!=null && article.imgUrls!=null && article.imgUrls.size()>0){
                    newsHolder.picView.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(context, article.imgUrls.get(0), newsHolder.picView, R.drawable.ic_default);
                }else{
                    newsHolder.picView.setVisibility(View.GONE);
                }
                // A new listener is created on every bind, so a recycled row's click always refers
                // to the article that is currently bound.
                newsHolder.itemView.setOnClickListener(new ActionClickListener(newsHolder, article));
            }
        }

        if (holder instanceof AdViewHolder){
            AdViewHolder adViewHolder = (AdViewHolder)holder;
            // adRequested makes the request happen once until the holder is recycled, so binding the
            // same holder again without recycling does not request the ad again.
            if (!adViewHolder.adRequested){
                adViewHolder.adRequested = true;
                ListArticle article = articles.get(position);
                adViewHolder.loadingView.setVisibility(View.VISIBLE);
                // The listener is attached before loading starts, so the spinner made visible
                // above can be hidden as soon as the layout reports event type 0.
                adViewHolder.adLayout.setAdLoadListenerNine(new LoadingHideAdListener(adViewHolder));
                // With two or more ads the key joins the first two advertisingIds, so ids "a" and
                // "b" give "ab", and any further ads are ignored. The same key goes to the
                // AdManager task and to the layout, so the two must match.
                if (article.ads.size() >= 2) {
                    ListArticle.Ad ad1 = article.ads.get(0);
                    ListArticle.Ad ad2 = article.ads.get(1);
                    String adId = ad1.advertisingId + ad2.advertisingId;
                    adViewHolder.loadAd(article, adId);
                    adViewHolder.adLayout.loadAd(adId, null);
                } else if (article.ads.size() >= 1) {
                    String adId = article.ads.get(0).advertisingId;
                    adViewHolder.loadAd(article, adId);
                    adViewHolder.adLayout.loadAd(adId, null);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NewsViewHolder.viewTypeNews) {
            return new NewsViewHolder(LayoutInflater.from(context).inflate(com.galviza.britenex.R.layout.more_item_original_related_news, parent, false));
        }
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(context).inflate(com.galviza.britenex.R.layout.more_item_original_related_ad, parent, false));
        }
        return new NewsViewHolder(LayoutInflater.from(context).inflate(com.galviza.britenex.R.layout.more_item_original_related_news, parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AdViewHolder){
            AdViewHolder viewHolder = (AdViewHolder)holder;
            viewHolder.adRequested = false;
            if (viewHolder.adLayout!=null){
                // Destroying the ad when the row leaves the screen releases what the layout loaded
                // for it.
                viewHolder.adLayout.destroyAd();
            }
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public static final int viewTypeNews = 0;
        public final OriginalRelatedNewsAdapter adapter = OriginalRelatedNewsAdapter.this;
        public final ImageView picView;
        public final TextView titleView;
        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(com.galviza.britenex.R.id.iv_original_related_news_pic);
            titleView = itemView.findViewById(com.galviza.britenex.R.id.tv_original_news_title);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public final NineTwoNine2AdLayout adLayout;
        public final LoadingImage loadingView;
        /**
         * Set on the first bind and cleared when the holder is recycled.
         */
        public boolean adRequested = false;
        public AdViewHolder(View itemView) {
            super(itemView);
            adLayout = itemView.findViewById(com.galviza.britenex.R.id.ad);
            loadingView = itemView.findViewById(com.galviza.britenex.R.id.li);
        }

        // requests the ad again when no task exists for it or the last one failed
        public final void loadAd(ListArticle article, String adId){
            // An existing task under the key is reused unless it failed; a failed task is removed
            // first so the new request can take its key. With only one ad, the second type and id
            // are passed as null.
            AdTask task = AdManager.getInstance().findAdById(adId);
            if (task == null || task.isFail) {
                if (task != null && task.isFail){
                    AdManager.getInstance().removeAd(adId);
                }
                if (article.ads != null) {
                    ListArticle.Ad ad1 = article.ads.size() > 0 ? article.ads.get(0) : null;
                    ListArticle.Ad ad2 = article.ads.size() > 1 ? article.ads.get(1) : null;
                    AdManager.getInstance().requestAd(adId, ad1 != null ? ad1.type : null, ad1 != null ? ad1.advertisingId : null,
                            ad2 != null ? ad2.type : null, ad2 != null ? ad2.advertisingId : null);
                }
            }
        }
    }
}
