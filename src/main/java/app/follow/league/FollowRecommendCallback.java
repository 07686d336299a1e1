/*
 * Receives a recommendation list for a FollowListAdapter and stores it on the adapter's
 * recommendArticle. That ListArticle is created with showStyle 900 on first use and reused
 * afterwards. Its subtitle comes from the post_history string resource, and then the adapter is
 * told its data changed. Failures are ignored and leave recommendArticle unchanged.
 */
package app.follow.league;

import com.fentedex.common.BaseApp;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.data.ListArticle;
import com.galviza.britenex.R;

import app.callback3.DataCallback;

public final class FollowRecommendCallback implements DataCallback {
      public final FollowListAdapter target;

      public FollowRecommendCallback(FollowListAdapter target) {
         this.target = target;
      }

      @Override
      public void onGetData(Object data) {
         FollowRecommendListData recommendListData = (FollowRecommendListData)data;
         if (this.target.recommendArticle == null) {
            this.target.recommendArticle = new ListArticle();
            this.target.recommendArticle.showStyle = 900;
         }

         this.target.recommendArticle.recommendListData = recommendListData;
         this.target.recommendArticle.subTitle = BaseApp.getAppContext2().getResources().getString(R.string.post_history);
         this.target.notifyDataChange();
      }

      @Override
      public void onFailure(Throwable throwable) {
      }
   }
