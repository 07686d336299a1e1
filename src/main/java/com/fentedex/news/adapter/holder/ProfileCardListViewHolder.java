/*
 * Shows a row of up to three content cards from a UserProfileListData; each slot has a cover
 * image, a video badge, a view-count label, a rejected badge and a cover overlay. initViews
 * gathers the three views of each kind into parallel lists, so index i in every list belongs to
 * slot i. bindData resets every slot, fills slot i from cards.get(i) and reports an exposure for
 * each filled card. onClick maps the tapped image back to its slot index, finds the card at that
 * index, opens the video or post detail, then reports the click.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.CommunityConventionClickListener;
import app.callbacks.ImageViewTarget;
import app.util4.FormatUtils;
import app.util6.ArticleNavigator;
import app.util9.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.UserProfileListData;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileCardListViewHolder extends BaseViewHolder<UserProfileListData> implements View.OnClickListener {

    /**
     * initViews fills all six lists in slot order 1, 2, 3, so bindData and onClick can reach one
     * card's views by the same index. The lists are null until initViews has run.
     */
    public List<ImageView> picViews; // 封面图
    public List<ImageView> videoViews; // 视频标识
    public List<View> viewNumLayouts; // 浏览量的布局
    public List<TextView> viewNumTexts; // 浏览量文本
    public List<ImageView> rejectedViews; // 内容审核不通过时的标识
    public List<View> coverViews; // 遮层

    public ProfileCardListViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // 清空数据
        for (ImageView pic :
                picViews) {
            // Each image is reset to a transparent drawable rather than hidden. A recycled holder
            // then never shows the previous row's picture, and a slot with no card keeps its space
            // in the row.
            pic.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).clear(pic);
            if (pic.getTag() instanceof ImageViewTarget) {
                Glide.with(itemView.getContext()).clear((ImageViewTarget) pic.getTag());
            }
            Drawable placeHolder = ResourceUtils.getDrawable(itemView.getContext(), R.drawable.transparent);
            pic.setImageDrawable(placeHolder);
        }
        for (ImageView video :
                videoViews) {
            video.setVisibility(View.GONE);
        }
        for (ImageView rejected :
                rejectedViews) {
            rejected.setVisibility(View.GONE);
        }
        for (View layout :
                viewNumLayouts) {
            layout.setVisibility(View.GONE);
        }
        for (View coverView :
                coverViews) {
            coverView.setVisibility(View.GONE);
        }
        // 填充数据
        List<UserProfileListData.Card> cards = item.cards;
        // A null or empty card list hides the whole item. Otherwise the item is made visible
        // again, in case an earlier bind hid it.
        if (cards != null && cards.size() > 0) {
            itemView.setVisibility(View.VISIBLE);
            // The loop runs over the three slots, not over the cards. With 2 cards, slot 3 stays
            // in its reset state (transparent image, no badges, no overlay); with 5 cards only the
            // first three are shown.
            int count = picViews.size();
            for (int i = 0; i < count; i++) {
                if (cards.size() > i) {
                    // 按顺序填入
                    UserProfileListData.Card card = cards.get(i);
                    ImageView pic = picViews.get(i);
                    ImageView videoTag = videoViews.get(i);
                    View viewNumLayout = viewNumLayouts.get(i);
                    TextView viewNumText = viewNumTexts.get(i);
                    ImageView rejectedImg = rejectedViews.get(i);
                    View coverView = coverViews.get(i);
                    // 显示图片
                    if (!TextUtils.isEmpty(card.imgUrl)) {
                        // A card whose process is exactly "Rejected" gets its own Glide request.
                        // FitCenter is also applied to animated WebP frames, ic_default serves as
                        // placeholder, error and thumbnail, results are disk-cached, and the image
                        // goes through ImageViewTarget instead of straight into the view. The
                        // rejected badge is then shown and made clickable.
                        if ("Rejected".equals(card.process)) {
                            // 审核不通过
                            String url = card.imgUrl;
                            ImageViewTarget target = new ImageViewTarget(this, pic);
                            pic.setTag(target);
                            WebpDrawableTransformation drawableTransformation = new WebpDrawableTransformation(
                                    new MultiTransformation<Bitmap>(new FitCenter()));
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(ResourceUtils.getDrawable(BaseApp.getAppContext2(), com.tencent.qcloud.tuicore.R.drawable.ic_default))
                                    .error(ResourceUtils.getDrawable(BaseApp.getAppContext2(), com.tencent.qcloud.tuicore.R.drawable.ic_default))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .optionalTransform(WebpDrawable.class, drawableTransformation);
                            Glide.with(itemView.getContext()).
                                    load(url)
                                    .thumbnail(Glide.with(itemView.getContext()).load(com.tencent.qcloud.tuicore.R.drawable.ic_default))
                                    .apply(requestOptions)
                                    .into(target);
                            rejectedImg.setVisibility(View.VISIBLE);
                            rejectedImg.setOnClickListener(new CommunityConventionClickListener(this));
                        } else {
                            // 加载图片
                            rejectedImg.setVisibility(View.GONE);
                            // The rejected badge is hidden explicitly as well, matching the reset
                            // loop above. ic_default is used as both placeholder and
                            // error image.
                            ImageLoader.loadImageWithPlaceholder(itemView.getContext(), card.imgUrl, pic, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                        }
                    } else {
                        // With no image URL the slot shows ic_default directly and no request is
                        // made.
                        pic.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
                    }
                    // 显示view num
                    if (card.viewNum > 0) {
                        viewNumLayout.setVisibility(View.VISIBLE);
                        viewNumText.setText(FormatUtils.formatCountCappedShort(card.viewNum));
                    } else {
                        viewNumLayout.setVisibility(View.GONE);
                    }
                    // 显示视频标志
                    if (card.isVideo()) {
                        videoTag.setVisibility(View.VISIBLE);
                    } else {
                        videoTag.setVisibility(View.GONE);
                    }
                    // 遮层
                    coverView.setVisibility(View.VISIBLE);
                    // The overlay just above is made visible only for filled slots. The exposure
                    // report with action "01" is sent for each filled card on every bind, so
                    // rebinding the same row reports again.
                    AnalyticsReporter.report(new Report.Builder().channelId(channelId).itemId(card.id).actionParam("profile_new_list").action("01").refer(getRefer()).build());
                }
            }
        } else {
            // 数据为空，隐藏
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before bindData or onClick, since both read the lists built here. Only the cover
     * images get this holder as click listener, so taps on counts or video badges do not reach
     * onClick.
     */
    @Override
    public void initViews(@NonNull final View view) {
        picViews = new ArrayList<>();
        videoViews = new ArrayList<>();
        viewNumLayouts = new ArrayList<>();
        viewNumTexts = new ArrayList<>();
        rejectedViews = new ArrayList<>();
        coverViews = new ArrayList<>();

        ImageView pic1 = view.findViewById(R.id.iv_pic1);
        ImageView pic2 = view.findViewById(R.id.iv_pic2);
        ImageView pic3 = view.findViewById(R.id.iv_pic3);
        ImageView videoTag1 = view.findViewById(R.id.iv_video1);
        ImageView videoTag2 = view.findViewById(R.id.iv_video2);
        ImageView videoTag3 = view.findViewById(R.id.iv_video3);
        View viewNumLayout1 = view.findViewById(R.id.viewnum_lay1);
        View viewNumLayout2 = view.findViewById(R.id.viewnum_lay2);
        View viewNumLayout3 = view.findViewById(R.id.viewnum_lay3);
        TextView viewNumText1 = view.findViewById(R.id.viewnum_tv1);
        TextView viewNumText2 = view.findViewById(R.id.viewnum_tv2);
        TextView viewNumText3 = view.findViewById(R.id.viewnum_tv3);
        ImageView rejectedImg1 = view.findViewById(R.id.iv_rejected1);
        ImageView rejectedImg2 = view.findViewById(R.id.iv_rejected2);
        ImageView rejectedImg3 = view.findViewById(R.id.iv_rejected3);
        View coverView1 = view.findViewById(R.id.v_cover1);
        View coverView2 = view.findViewById(R.id.v_cover2);
        View coverView3 = view.findViewById(R.id.v_cover3);

        picViews.add(pic1);
        picViews.add(pic2);
        picViews.add(pic3);
        videoViews.add(videoTag1);
        videoViews.add(videoTag2);
        videoViews.add(videoTag3);
        viewNumLayouts.add(viewNumLayout1);
        viewNumLayouts.add(viewNumLayout2);
        viewNumLayouts.add(viewNumLayout3);
        viewNumTexts.add(viewNumText1);
        viewNumTexts.add(viewNumText2);
        viewNumTexts.add(viewNumText3);
        rejectedViews.add(rejectedImg1);
        rejectedViews.add(rejectedImg2);
        rejectedViews.add(rejectedImg3);
        coverViews.add(coverView1);
        coverViews.add(coverView2);
        coverViews.add(coverView3);

        // 点击事件
        for (ImageView pic :
                picViews) {
            pic.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Without bound data there is no card to resolve, so the tap is ignored.
        if (item == null) {
            return;
        }
        int position = -1;
        UserProfileListData.Card card = null;
        // Maps the tapped image id to its slot index, matching the order in which the lists were
        // built. Any other id leaves position at -1, and nothing opens.
        switch (v.getId()) {
            case R.id.iv_pic1:
                position = 0;
                break;
            case R.id.iv_pic2:
                position = 1;
                break;
            case R.id.iv_pic3:
                position = 2;
                break;
        }
        // Guards against taps on empty slots. With 2 cards, tapping the third image gives position
        // 2, which fails the size check, so card stays null.
        if (position >= 0 && item.cards != null && item.cards.size() > position) {
            card = item.cards.get(position);
        }
        // A card without an id is neither opened nor reported.
        if (card != null && !TextUtils.isEmpty(card.id)) {
            // isVideo decides the destination: video cards open the video detail and all others
            // the post detail, both tagged with source "me_page".
            if (card.isVideo()) {
                //视频
                ArticleNavigator.openVideoDetail(activity, card.id, "me_page");
            } else {
                //图文
                MicroBlogDetailActivity.startFromId(activity,
                        "me_page", card.id, false,
                        false, "explore_post");
            }
            // The click report, action "10", is sent only after a card was actually opened.
            AnalyticsReporter.report(new Report.Builder()
                    .channelId(channelId)
                    .itemId(card.id)
                    .actionParam("profile_new_list")
                    .action("10")
                    .refer(getRefer())
                    .build());
        }
    }
}
