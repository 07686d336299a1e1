/*
 * Opens the follow-label page for a hashtag tapped in a micro blog.
 */
package app.click;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.utils.ClickSpans;
import com.news.publication.data.repost.HashTag;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;

import app.follow.ui.FollowLabelRouter;

public class HashTagClickListener
implements ClickSpans.ClickAction {
    public final MicroBlogDetailFragment fragment;
    public final HashTag hashTag;

    public HashTagClickListener(MicroBlogDetailFragment microBlogDetailFragment, HashTag hashTag) {
        this.fragment = microBlogDetailFragment;
        this.hashTag = hashTag;
    }

    @Override
    public void onClick() {
        // The label data copies the hashtag's id, type and biz type, takes the anonymous flag from
        // the article, and is passed with micro_detail_title. getActivity returns null if the
        // fragment is not attached.
        FollowLabelData followLabelData = new FollowLabelData();
        followLabelData.id = this.hashTag.getId();
        followLabelData.followType = this.hashTag.getFollowType();
        followLabelData.bizType = this.hashTag.getBizType();
        followLabelData.isAnonymous = this.fragment.article.isAnonymous;
        FollowLabelRouter.open(this.fragment.getActivity(), followLabelData, "micro_detail_title");
    }
}
