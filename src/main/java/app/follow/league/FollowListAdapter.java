/*
 * Presents a follow feed through NewsAdapterModel and adds a header, a user-center ad, a download
 * entry and a recommendation card to it. FollowRecommendCallback fills recommendArticle, and
 * headerData and userCenterAd are public fields. addStableItem and addMoveItem splice these fields
 * into the list. pageType chooses the refer string and the selection behaviour. Only pageType 8
 * requests recommendations and ad data on refresh.
 */
package app.follow.league;

import android.text.TextUtils;

import app.callback3.ArticleSelectListener;
import app.callback3.HeadlineListView;
import app.callbacks.AccountInfoData;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.data.DownloadEnterMeModel;
import com.news.publication.data.repost.HashTag;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.UserCenterAdData;
import com.fentedex.news.football.model.NewsAdapterModel;
import com.fentedex.news.tribe.data.TribeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public final class FollowListAdapter extends ArticleListPresenter implements ArticleSelectListener {
   public ListArticle recommendArticle;
   public int pageType;
   public AccountInfoData headerData;
   public UserCenterAdData userCenterAd;
   public DownloadEnterMeModel downloadEnterMe = new DownloadEnterMeModel();
   public String followId;
   public boolean isSelf;
   public boolean showRecommend;

   public FollowListAdapter(HeadlineListView view, String followId, int pageType) {
      super(view, new NewsAdapterModel(followId, pageType), followId);
      this.pageType = pageType;
      this.followId = followId;
      // isSelf is true when followId equals the signed-in user's id. It controls the download
      // entry and is passed to the ad request.
      this.isSelf = TextUtils.equals(AccountHelper.getInstance().userId, followId);
   }

   public FollowListAdapter(HeadlineListView view, String followId, int pageType, TribeInfo tribeInfo) {
      super(view, new NewsAdapterModel(followId, pageType, tribeInfo), followId);
      this.pageType = pageType;
      this.followId = followId;
      this.isSelf = TextUtils.equals(AccountHelper.getInstance().userId, followId);
   }

   public FollowListAdapter(HeadlineListView view, String followId, int pageType, boolean showRecommend) {
      super(view, new NewsAdapterModel(followId, pageType), followId);
      this.pageType = pageType;
      this.followId = followId;
      this.isSelf = TextUtils.equals(AccountHelper.getInstance().userId, this.followId);
      this.showRecommend = showRecommend;
   }

   /**
    * The token constructors leave followId null and isSelf false, so these lists never get the
    * download entry. This one also passes an empty id to the superclass and fixes pageType at 0.
    */
   public FollowListAdapter(HeadlineListView view, String token, String followId) {
      super(view, new NewsAdapterModel(token, followId), "");
      this.pageType = 0;
   }

   public FollowListAdapter(HeadlineListView view, String token, String followId, int pageType) {
      super(view, new NewsAdapterModel(token, followId, pageType), followId);
      this.pageType = pageType;
   }

   @Override
   public void addMoveItem(ArrayList listArticles) {
      super.addMoveItem(listArticles);
      // The card is inserted only when recommendation data exists, is non-empty and is not already
      // in the list, and the list itself holds at least one item.
      if (this.recommendArticle != null) {
         if (this.recommendArticle.recommendListData != null) {
            if (this.recommendArticle.recommendListData.getSize() != 0) {
               if (!listArticles.contains(this.recommendArticle)) {
                  int size = listArticles.size();
                  if (size > 0) {
                     // Short lists get the recommend card at the end, longer ones at a random early position
                     int pos = listArticles.size();
                     int minCount = 5;
                     int maxCount = 10;
                     // Example: with 3 items, pos stays 3 and the card is appended. With 7 items,
                     // maxPos is 8 and nextInt(4)+4 gives an index from 4 to 7. With 20 items,
                     // maxPos caps at 10, giving an index from 4 to 9.
                     if (pos >= minCount) {
                        int maxPos = Math.min(++pos, maxCount);
                        Random random = new Random();
                        pos = random.nextInt(maxPos + 1 - minCount) + (minCount - 1);
                     }

                     // The highest index the formula can return is maxPos minus 1, which never
                     // exceeds the list size.
                     if (pos <= listArticles.size()) {
                        listArticles.add(pos, this.recommendArticle);
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public void onArticleSelected(ListArticle listArticle) {
      // For pageType 4, a selected article goes to the top only if one of its hashtags has an id
      // equal to followId.
      if (this.pageType == 4) {
         List<HashTag> hashTags = listArticle.hashTag;
         if (hashTags != null) {
            boolean matched = false;
            Iterator<HashTag> iterator = hashTags.iterator();

            while (iterator.hasNext()) {
               HashTag hashTag = iterator.next();
               if (Objects.equals(hashTag.getId(), this.followId)) {
                  matched = true;
                  break;
               }
            }

            if (matched) {
               this.listArticles.add(0, listArticle);
               this.notifyDataChange();
               this.view.finishRefreshing();
            }
         }
      }

      // For pageType 8 and 10, the article is added at the top unless the list already contains
      // it, and then the list content is shown.
      if (this.pageType == 8 || this.pageType == 10) {
         if (!this.listArticles.contains(listArticle)) {
            this.listArticles.add(0, listArticle);
            this.notifyDataChange();
            this.view.showListContent();
            this.view.finishRefreshing();
         }
      }

   }

   @Override
   public void onOpenNewsDetails(ListArticle article) {
   }

   @Override
   public boolean showHeadline() {
      return false;
   }

   @Override
   public String getRefer() {
      String refer;
      switch(this.pageType) {
      case 3:
         refer = "follow_page_hot";
         break;
      case 4:
         refer = "follow_page_latest";
         break;
      case 5:
         refer = "special_topic_readmore";
         break;
      case 8:
         refer = "me_page";
         break;
      case 9:
         refer = "tribe_page_hot";
         break;
      case 10:
         refer = "tribe_page_latest";
         break;
      case 11:
         refer = "location_page";
         break;
      case 12:
         refer = "tribe_page_dispose";
         break;
      default:
         refer = "follow_page";
      }

      return refer;
   }

   @Override
   public void addStableItem(ArrayList newDatas) {
      super.addStableItem(newDatas);
      // Because each item is inserted at index 0, the final order is headerData, then userCenterAd
      // if it is shown, then downloadEnterMe, then the superclass items.
      if (this.isSelf) {
         newDatas.add(0, this.downloadEnterMe);
      }

      if (this.userCenterAd != null) {
         if (this.userCenterAd.isShow) {
            newDatas.add(0, this.userCenterAd);
         }
      }

      if (this.headerData != null) {
         newDatas.add(0, this.headerData);
      }

   }

   @Override
   public void updatePlayerPlayList(List newList, boolean next) {
   }

   @Override
   public void refresh() {
      this.isFirst = true;
      super.refresh();
      // Only pageType 8 fetches extra content. The recommendation list is requested only while the
      // adapter holds no data, but the ad data is requested on every refresh, with user and isSelf
      // as arguments.
      if (this.pageType == 8) {
         if (this.getDatas().size() == 0) {
            ((NewsAdapterModel) this.model).getFollowRecommendList(new FollowRecommendCallback(this), this.showRecommend);
         }

         ((NewsAdapterModel) this.model).getAdData("user", this.isSelf, (app.callback3.DataCallback) new AdDataCallback(this));
      }

   }

}
