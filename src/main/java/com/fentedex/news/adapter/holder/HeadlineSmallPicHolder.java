/*
 * Shows a rotating headline card: one article at a time from a HeadlineBean's list, flipping to
 * the next every five seconds. bindViews finds the views and creates the RotateHandler; bindData
 * gives the handler the current list and, on the first bind only, schedules the first flip and
 * shows the first article. Each flip is a delayed message: RotateHandler animates the container,
 * calls showArticle halfway through and schedules the next message, wrapping to index 0 past the
 * end. showArticle reports each article id at most once per holder.
 */
package com.fentedex.news.adapter.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.callback3.ArticleListView;
import app.click3.SwitchClickListener;
import app.callback3.CallbackDispatcher2;
import app.country.CountryManager;
import app.util4.FormatUtils;
import app.util9.ImageLoader;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.SpecialCoverageVOBean;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.base.exposure.view.ExConstraintLayout;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HeadlineSmallPicHolder extends BaseViewHolder<HeadlineBean> {

    /**
     * Index of the article shown when rotation first starts.
     */
    public static final int START_INDEX = 0;
    public ConstraintLayout rotateContainer;
    public View moreView;
    public CircleImageView picImage;
    public TextView titleText;
    public TextView headlineText;
    /**
     * Replaced with a new animator on every flip.
     */
    public ValueAnimator rotateAnimator;
    /**
     * Written by RotateHandler with the index of the article it last flipped to.
     */
    public int currentIndex;
    public RotateHandler rotateHandler;
    /**
     * Set once the first flip is scheduled; showArticle reports nothing before it is true.
     */
    public boolean hasStarted;
    /**
     * Article ids already reported by this holder, so repeated flips to the same article send no
     * new report.
     */
    public Set<String> reportedIds = new HashSet<>();

    public HeadlineSmallPicHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public Report.Builder buildReport(ListArticle item) {
        if (item.getType() == 20) {
            final SpecialCoverageVOBean specialCoverage = item.specialCoverageVO;
            if (specialCoverage != null) {
                return new Report.Builder()
                        .title(specialCoverage.getTitle())
                        .sid(item.sid)
                        .channelId(channelId)
                        .itemId(specialCoverage.getId())
                        .sourceType("8")
                        .action("01")
                        .refer("headline")
                        .followTopics(getTopicId(item));
            } else {
                return null;
            }
        } else if (item.getType() == 21) {
            return new Report.Builder()
                    .title(item.title)
                    .sid(item.sid)
                    .channelId(channelId)
                    .itemId(item.id)
                    .sourceType("9")
                    .action("01")
                    .refer("headline")
                    .followTopics(getTopicId(item));

        } else {
            return new Report.Builder()
                    .title(item.title)
                    .sid(item.sid)
                    .channelId(channelId)
                    .itemId(item.id)
                    .sourceType("0")
                    .action("01")
                    .refer("headline")
                    .followTopics(getTopicId(item));
        }
    }

    @Override
    public void bindData() {
        // headlines must hold at least one article, because index 0 is read unconditionally.
        HeadlineBean headlineBean = this.item;
        ListArticle start = headlineBean.headlines.get(START_INDEX);
        // The list is replaced on every bind so later flips use current data, while the flip loop
        // is scheduled only once.
        rotateHandler.headlines = headlineBean.headlines;
        if(!hasStarted){
            // The first message has what 1, so after 5000 ms the handler flips to headlines[1];
            // hasStarted is set before showArticle so the first article is reported as well.
            Message msg = Message.obtain();
            msg.what = 1;
            rotateHandler.sendMessageDelayed(msg, 5000);
            hasStarted = true;
            showArticle(start);
        }

        String headlineCount;
        // For "ar" and "sw" the count is joined to the "more" string with a space, e.g. 5 gives "5
        // " plus that string; other languages format the count into headline_more_count.
        if(TextUtils.equals("ar", CountryManager.getLanguage3()) || TextUtils.equals("sw", CountryManager.getLanguage3())){
            headlineCount= headlineBean.headlinesCount + " " + FormatUtils.formatResString(activity,R.string.more);
        }else{
            headlineCount= FormatUtils.formatResString(activity,R.string.headline_more_count,headlineBean.headlinesCount);
        }
        headlineText.setText(headlineCount);

        moreView.setOnClickListener(new SwitchClickListener(this));
        if (itemView instanceof ExConstraintLayout) {
            ((ExConstraintLayout) itemView).setOnVisibilityChangeListener(new CallbackDispatcher2(this, headlineBean));
        }

    }

    @Override
    public void initViews(@NonNull View view) {
        // The whole bound view serves as moreView, so a tap anywhere on it goes to the
        // SwitchClickListener.
        this.moreView =  view;
        this.titleText = itemView.findViewById(R.id.tv_title);
        this.headlineText = itemView.findViewById(R.id.tv_headline);
        this.picImage = view.findViewById(R.id.iv_pic);
        this.rotateContainer = itemView.findViewById(R.id.headline_normal_rotate_container);
        // The handler exists only after this call, so bindViews must run before bindData.
        rotateHandler = new RotateHandler(this);
    }

    public final void showArticle(ListArticle article){
        // Null articles are ignored, so a flip to a null entry changes nothing.
        if(article == null){
            return;
        }
        picImage.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
        if(article.getType() == 20){
            SpecialCoverageVOBean specialCoverage = article.specialCoverageVO;
            if(specialCoverage != null){
                titleText.setText(specialCoverage.getTitle());
                if(specialCoverage.getThumbnails() != null
                        && specialCoverage.getThumbnails().size() > 0){
                    ImageLoader.loadImageWithPlaceholder(picImage.getContext(),(String) specialCoverage.getThumbnails().get(0),
                            picImage,com.tencent.qcloud.tuicore.R.drawable.ic_default,com.tencent.qcloud.tuicore.R.drawable.ic_default);
                }
            }
        } else {
            titleText.setText(article.title);
            if(article.imgUrls != null && article.imgUrls.size() > 0){
                ImageLoader.loadImageWithPlaceholder(picImage.getContext(),article.imgUrls.get(0),
                        picImage,com.tencent.qcloud.tuicore.R.drawable.ic_default,com.tencent.qcloud.tuicore.R.drawable.ic_default);
            }
        }

        // Reports only after rotation has started and only once per article id.
        if (hasStarted && !reportedIds.contains(article.id)) {
            reportedIds.add(article.id);
            Report.Builder report = buildReport(article);
            if (report != null) {
                AnalyticsReporter.report(report.build());
            }
        }
    }

    @Override
    public void bindPayloads(int position, ArticleListView base, List<Object> payloads) {

    }

    /**
     * Keeps just a weak reference to the holder; when the holder is gone or the list is empty it
     * returns before scheduling, which ends the five-second loop.
     */
    public static class RotateHandler extends Handler{

        public WeakReference<HeadlineSmallPicHolder> holderRef;
        public List<ListArticle> headlines;

        public RotateHandler(HeadlineSmallPicHolder holder){
            holderRef = new WeakReference(holder);

        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if(holderRef == null || holderRef.get() == null){
                return;
            }

            if(CollectionUtils.isEmpty(headlines)){
                return;
            }

            final HeadlineSmallPicHolder holder = holderRef.get();
            // A message index at or past the end wraps to 0; with 3 headlines the flips go 1, 2,
            // then what 3 becomes 0, then 1 again.
            int index = msg.what < headlines.size() ? msg.what : 0;
            final ListArticle article = headlines.get(index);

            if(article != null){

                // One flip turns the container from 0 through -180 to -360 degrees around the X
                // axis in 1000 ms.
                holder.rotateAnimator = ValueAnimator.ofFloat(0, -180, -360);
                holder.rotateAnimator.setDuration(1000);
                holder.rotateAnimator.setInterpolator(new FastOutSlowInInterpolator());
                holder.rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    boolean reported = false;
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final float currentValue = (float)animation.getAnimatedValue();
                        holder.rotateContainer.setRotationX(currentValue);
                        final float fraction = animation.getAnimatedFraction();
                        // Past fraction 0.5 the rotation is beyond -180 degrees, so the content
                        // switches mid-flip; the reported flag limits this to once per animation.
                        if(fraction > 0.5f){
                            if(!reported){
                                holder.showArticle(article);
                                reported = true;
                            }
                        }
                    }

                });
                holder.rotateAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        holder.rotateContainer.setRotationX(0);
                    }
                });
                // The flip axis runs along the left edge at half the image height.
                holder.rotateContainer.setPivotX(0);
                holder.rotateContainer.setPivotY(holder.picImage.getHeight()/2f);
                holder.rotateAnimator.start();
            }
            holder.currentIndex = index;

            // The next message carries index + 1 and is sent whether or not this article was null.
            final Message sendMsg = Message.obtain();
            sendMsg.what = index + 1;
            sendMessageDelayed(sendMsg, 5000);
        }
    }
}
