/*
 * Shows history entries in a RecyclerView and picks one row layout per entry, from the entry's
 * type and, for articles, the article's show style. getItemViewType turns each ListHistory into a
 * view-type code, and onCreateViewHolder maps that code to a holder class. onBindViewHolder binds
 * microblog holders directly and lets every other holder bind itself by position from the shared
 * histories list. All holders read this adapter's multiSelect and allSelected flags and the owning
 * HistoryFragment's selectedHistories, so the fragment and the adapter share selection state. A
 * tap either toggles the row's selection and reports it to the fragment, or opens the matching
 * detail screen.
 */
package com.fentedex.news.history;

import app.callbacks.HashTagSpanHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageLoader;
import app.util9.ServiceLocator;
import app.callback3.LayoutInflaterUtils;
import app.util4.FormatUtils;
import app.util4.TimeUtils2;
import app.util6.ArticleNavigator;

import com.fentedex.news.adapter.holder.SaveOrHistoryViewHolder;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListHistory;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.microblog.adpter.holder.LinkViewHolder;
import com.fentedex.news.microblog.adpter.holder.MicroBlogArticleViewHolder;
import com.fentedex.news.microblog.adpter.holder.MicroBlogVideoViewHolder;
import com.fentedex.news.microblog.adpter.holder.MicroBlogViewHolder;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.widget.AspectRatioFrameLayout;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.lorvazo.LorvaZoActivity;
import com.pelvitix.plugin.datacollection.service.NewsDataService;
import com.galviza.britenex.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/**
 * The holders are inner classes, so they read histories, imageLoader, activity and the selection
 * flags of this adapter directly. Every holder built in onCreateViewHolder must extend
 * SaveOrHistoryViewHolder, because onBindViewHolder casts to it.
 */
public class HistoryAdapter extends RecyclerView.Adapter {
    public FragmentActivity activity;
    public Fragment fragment;
    /**
     * The backing data is kept by reference. getItemCount treats null as empty, but the
     * get(position) calls elsewhere assume a non-null list whose size matches what the adapter
     * last reported.
     */
    public List<ListHistory> histories;
    /**
     * Looked up once from ServiceLocator when the adapter is created, then shared by every holder
     * for cover and logo images.
     */
    public ImageLoader imageLoader = ServiceLocator.getService(ImageLoader.class);
    /**
     * When true, every row shows its checkbox and taps toggle selection instead of opening detail
     * screens. As usual with RecyclerView, rows already on screen show a change only after they
     * are bound again.
     */
    public boolean multiSelect;
    /**
     * Select-all flag, read while binding. Any single tap in selection mode sets it back to false,
     * so later binds fall back to the fragment's selectedHistories.
     */
    public boolean allSelected;
    public NewsDataService newsDataService;

    public HistoryAdapter(Fragment fragment, FragmentActivity activity, List<ListHistory> histories) {
        newsDataService = ServiceLocator.getService(NewsDataService.class);
        this.activity = activity;
        this.fragment = fragment;
        this.histories = histories;
        // Starts as a callback that ignores its argument. Whatever this field holds when a
        // microblog row is bound is handed to that holder.
        microBlogCallback = microBlogVO -> {
        };
    }

    /**
     * Every use casts this field to HistoryFragment, so any other implementation throws
     * ClassCastException on the first bind or selection tap. Null turns off all selection
     * bookkeeping: boxes are never read from or reported to the fragment.
     */
    public SelectionCallback selectionCallback;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView never calls the position-based
        // methods below for it.
        return histories != null ? histories.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The top-level type picks the family. 0 is an article whose showStyle decides the layout,
        // 1 gets the video row, 2 the podcast row and 3 the single-picture article row. Anything
        // else gets -10 and falls to OtherViewHolder.
        ListHistory history = histories.get(position);
        int type = history.getType();
        if (type == 0) {
            // Type 0 entries must carry an article, because showStyle is read without a null
            // check. For example, showStyle 7 yields 200, showStyle 2 yields 3, and showStyle 4,
            // which has no case, yields -10.
            int showStyle = history.getArticle().showStyle;
            switch (showStyle) {
                case 0:
                case 8:
                    return 1;
                case 1:
                case 7:
                    return 200;
                case 2:
                    return 3;
                case 3:
                    return 4;
                case 5:
                    return 5;
                case 6:
                    return 7;
                case 51:
                    return 6;
                default:
                    // The codes returned here must match the cases in onCreateViewHolder. A new
                    // code without a case there silently gets the OtherViewHolder layout.
                    return -10;
            }
        } else {
            if (type == 1) {
                // Codes 9232, 922 and 100 are only keys shared with onCreateViewHolder. Changing
                // one means changing its case there too.
                return 9232;
            } else if (type == 2) {
                return 922;
            } else if (type == 3){
                return 100;
            } else {
                return -10;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds for every holder that onCreateViewHolder builds.
        SaveOrHistoryViewHolder baseHolder = (SaveOrHistoryViewHolder) holder;
        // Microblog holders are bound from the article, with the checked state worked out here.
        // Every other holder fills itself through bindPosition.
        if (baseHolder instanceof MicroBlogViewHolder) {
            ListHistory history = histories.get(position);
            ListArticle microBlogVO = history.getArticle();
            // Unlike the other holders, allSelected wins outright here. selectedHistories is
            // consulted only when allSelected is false.
            boolean isChecked = false;
            if (allSelected) {
                isChecked = true;
            } else {
                if (selectionCallback != null) {
                    if (((HistoryFragment) selectionCallback).selectedHistories.contains(history)) {
                        isChecked = true;
                    }
                }
            }
            ((MicroBlogViewHolder) baseHolder).checkListener = microBlogCallback;
            ((MicroBlogViewHolder) baseHolder).bindData(microBlogVO, multiSelect, isChecked);
            // Stores the entry on the row view, the same way the other holders tag their rows for
            // their click handling.
            baseHolder.itemView.setTag(history);
        } else
            baseHolder.bindPosition(position);
    }

    /**
     * Handed to every microblog holder on each bind, so replacing it reaches a row only when that
     * row is next bound.
     */
    public MicroBlogViewHolder.CheckListener microBlogCallback;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case turns a code from getItemViewType into a holder. Codes 1, 100 and 200 share
        // the single-picture layout, so articles with showStyle 0, 1, 7 or 8 and all type 3
        // entries use one holder and differ only in what its bindPosition shows or hides.
        switch (viewType) {
            //视频
            case 7:
                // The microblog and link holders receive the activity and fragment explicitly. The
                // inner holders reach them through the adapter instead.
                return new MicroBlogVideoViewHolder(activity, fragment, LayoutInflaterUtils.inflateView(parent, R.layout.more_item_micro_blog_video, parent, false));
            //微头条
            case 5:
                return new MicroBlogArticleViewHolder(activity, fragment, LayoutInflaterUtils.inflateView(parent, R.layout.more_item_micro_blog_article, parent, false));
            //文章
            case 4:
                return new LatestPicViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_saved_latest_pic, null, false));
            case 3:
                return new MultiPicViewHolder2(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_saved_multi_pic_article, parent, false));
            case 1:
            case 100:
            case 200:
                return new SinglePicViewHolder2(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_saved_single_pic_article, parent, false));
            //视频
            case 9232:
                return new VideoViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_history_video_normal, null, false));
            //播客
            case 922:
                return new PodcastViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_list_history_podcast_audio, parent, false));
            //url
            case 6:
                return new LinkViewHolder(activity, fragment, LayoutInflaterUtils.inflateView(parent, R.layout.more_item_history_link, parent, false));
            // Any code without a case, including -10, ends up here.
            default:
                return new OtherViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_saved_other, null, false));
        }

    }

    /**
     * Told when a row's check box changes. The adapter reaches the selection itself by casting the
     * instance to HistoryFragment and reading selectedHistories.
     */
    public interface SelectionCallback {
        void updateSelection(boolean selected, ListHistory history);
    }

    /**
     * Row for entries whose type or show style has no layout. It binds nothing and never registers
     * itself as a click listener, so it shows the inflated layout as is and ignores taps.
     */
    public class OtherViewHolder extends SaveOrHistoryViewHolder implements View.OnClickListener {
        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindPosition(int position) {

        }

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * Row for type 1 entries. It shows the video's title, cover, publisher name and duration, and
     * opens the video detail screen when tapped.
     */
    public class VideoViewHolder extends SaveOrHistoryViewHolder implements View.OnClickListener {
        public TextView titleView;
        public CircleImageView coverView;
        public TextView durationView;
        public TextView sourceView;
        public View rightGap;
        public View anchor;
        public ImageView pauseIcon, shadowView;
        public CheckBox checkBox;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // The logo and comment icon are hidden once here, and bindPosition never shows them,
            // so they stay hidden for the holder's lifetime.
            checkBox = itemView.findViewById(R.id.saved_check);
            RelativeLayout titleContainer = itemView.findViewById(R.id.title_container);
            titleView = itemView.findViewById(com.appsflyer.R.id.title);
            coverView = itemView.findViewById(R.id.pic);
            durationView = itemView.findViewById(R.id.duration);
            LinearLayout sourceContainer = itemView.findViewById(R.id.source_container);
            CircleImageView logView = itemView.findViewById(R.id.logo_img);
            logView.setVisibility(View.GONE);
            sourceView = itemView.findViewById(R.id.source);
            TextView publishTimeView = itemView.findViewById(R.id.publish_time);

            ImageView commentPicView = itemView.findViewById(R.id.comment_pic);
            commentPicView.setVisibility(View.GONE);
            TextView commentNumView = itemView.findViewById(R.id.comment_num);

            ImageView notInterestView = itemView.findViewById(R.id.not_interest);
            rightGap = itemView.findViewById(R.id.right_gap);
            anchor = itemView.findViewById(R.id.anchor);
            pauseIcon = itemView.findViewById(R.id.iv_pause);
            shadowView = itemView.findViewById(R.id.iv_shadow);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindPosition(int position) {
            ListHistory history = histories.get(position);
            ListVideo video = history.getVideo();
            itemView.setTag(history);
            // Clearing the drawable first stops a recycled row from showing the previous video's
            // cover when this video has no cover URL.
            coverView.setImageDrawable(null);
            coverView.setVisibility(View.GONE);
            // An entry without a video keeps its tag and cleared cover; the rest of the row is left
            // as it was.
            if (video == null) return;
            // In selection mode the checkbox takes the place of the right gap. Outside it, the gap
            // returns and the box is hidden.
            if (multiSelect) {
                checkBox.setVisibility(View.VISIBLE);
                rightGap.setVisibility(View.GONE);
                // When a selectionCallback is set, the membership check below runs afterwards and
                // sets the final state. For example, allSelected true, callback set, and the entry
                // missing from selectedHistories ends with an unchecked box.
                if (allSelected) {
                    checkBox.setChecked(true);
                }
                if (selectionCallback != null) {
                    if (((HistoryFragment) selectionCallback).selectedHistories.contains(history)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            } else {
                checkBox.setVisibility(View.GONE);
                rightGap.setVisibility(View.VISIBLE);
            }
            // A null or empty title falls back to the generic video string resource.
            if(TextUtils.isEmpty(video.title)){
                titleView.setText(R.string.video);
            } else {
                titleView.setText(video.title);
            }
            // Cover, pause icon, shadow and duration are always made visible here. A video without
            // cover URLs therefore shows the cleared, empty cover area rather than hiding it.
            coverView.setVisibility(View.VISIBLE);
            pauseIcon.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            durationView.setVisibility(View.VISIBLE);
            List<String> images = video.coverUrls;
            // Only the first cover URL is loaded. Any further URLs are ignored.
            if (images != null && images.size() > 0) {
                coverView.setVisibility(View.VISIBLE);
                imageLoader.load(coverView.getContext(), video.coverUrls.get(0), coverView, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
            }
            if (video.publisher != null) {
                sourceView.setVisibility(View.VISIBLE);
                sourceView.setText(video.publisher.name);
            } else {
                sourceView.setVisibility(View.GONE);
            }
            durationView.setText(video.duration);
        }

        @Override
        public void onClick(View v) {
            ListHistory history = (ListHistory) itemView.getTag();
            ListVideo video = history.getVideo();
            // A tap in selection mode clears allSelected first, flips the box and reports the new
            // state for this entry. Other visible rows keep their shown checks until they are
            // rebound.
            if (multiSelect) {
                allSelected = false;
                checkBox.setChecked(!checkBox.isChecked());
                if (selectionCallback != null) {
                    boolean isChecked = checkBox.isChecked();
                    ((HistoryFragment) selectionCallback).updateSelection(isChecked, history);
                }
            } else if (video != null) {
                // Outside selection mode, the video id from the tagged entry opens the video
                // detail screen.
                ArticleNavigator.startVideoDetail(activity, video.id, "refer_history");
            }
        }
    }

    /**
     * Row for type 2 entries. It shows an audio item's title, cover, publisher, posting time,
     * duration and view count, and opens PodcastDetailActivity when tapped.
     */
    public class PodcastViewHolder extends SaveOrHistoryViewHolder implements View.OnClickListener {
        public TextView titleView;
        public ImageView coverView;
        public View containerLayout;
        public ImageView earphoneIcon;
        public TextView durationView;
        public TextView sourceView;
        public TextView publishTimeView;
        public TextView commentNumView;
        public CheckBox checkBox;

        public PodcastViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.appsflyer.R.id.title);
            coverView = itemView.findViewById(R.id.pic);
            containerLayout = itemView.findViewById(R.id.listening_normal_container_layout);
            earphoneIcon = itemView.findViewById(R.id.listening_normal_earphone_view);
            durationView = itemView.findViewById(R.id.listening_duration_view);
            sourceView = itemView.findViewById(R.id.source);
            publishTimeView = itemView.findViewById(R.id.publish_time);
            commentNumView = itemView.findViewById(R.id.comment_num);
            ImageView notInterestView = itemView.findViewById(R.id.not_interest);
            checkBox = itemView.findViewById(R.id.saved_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindPosition(int position) {
            ListHistory history = histories.get(position);
            // The tag is set before the null check, so even a row whose entry has no audio carries
            // its ListHistory for the click handler.
            itemView.setTag(history);
            AudioVO audioVO = history.getAudioVO();
            if (audioVO == null) {
                return;
            }
            if (multiSelect) {
                checkBox.setVisibility(View.VISIBLE);
                if (allSelected) {
                    checkBox.setChecked(true);
                }
                if (selectionCallback != null) {
                    if (((HistoryFragment) selectionCallback).selectedHistories.contains(history)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }
            titleView.setText(audioVO.title);
            List<String> images = audioVO.coverUrls;
            if (images != null && images.size() > 0) {
                imageLoader.load(coverView.getContext(), audioVO.coverUrls.get(0), coverView, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
            } else {
                // With no cover URL, the image is reset to the default drawable, so a recycled row
                // does not keep another item's cover.
                coverView.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
            }
            // The earphone icon and container background are set again on every bind rather than
            // once in the constructor.
            earphoneIcon.setImageResource(R.drawable.svg_listening_earphone_black);
            containerLayout.setBackgroundResource(R.drawable.shape_white_bg_15dp);

            if (audioVO.publisher != null) {
                sourceView.setText(audioVO.publisher.name);
            } else {
                // Empty text keeps a recycled row from showing a previous publisher's name.
                sourceView.setText("");
            }
            // postTime is held as text and must be a decimal number. Long.parseLong throws
            // NumberFormatException on null or non-numeric text, and the bind fails.
            publishTimeView.setText(TimeUtils2.formatConditionalTime(Long.parseLong(audioVO.postTime), true, false));
            durationView.setText(ArticleNavigator.formatDuration(audioVO.audioTime));
            // A view count of zero or less shows blank text. Positive counts are shortened by
            // FormatUtils.formatIntK.
            if (audioVO.viewNum > 0) {
                commentNumView.setText(FormatUtils.formatIntK(audioVO.viewNum));
            } else {
                commentNumView.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            ListHistory history = (ListHistory) itemView.getTag();
            if (multiSelect) {
                // Same toggle as the video row: allSelected is cleared, the box flips, and the
                // fragment is told the new state.
                allSelected = false;
                checkBox.setChecked(!checkBox.isChecked());
                if (selectionCallback != null) {
                    boolean isChecked = checkBox.isChecked();
                    ((HistoryFragment) selectionCallback).updateSelection(isChecked, history);
                }
            } else {
                AudioVO audioVO = history.getAudioVO();
                // Passes the entry's whole AudioVO to the podcast detail screen rather than just
                // an id.
                PodcastDetailActivity.Starter.start(activity, audioVO);
            }
        }
    }

    /**
     * Row for article showStyle 3. It switches between a picture header and a text-only header,
     * depending on whether the article has image URLs. Its not-interest button shares the row's
     * click handler.
     */
    public class LatestPicViewHolder extends SaveOrHistoryViewHolder implements View.OnClickListener {
        public TextView titleView;
        public ConstraintLayout topLayout;
        public RelativeLayout topLayoutAlt;
        public TextView titleAltView;
        public CircleImageView coverView, floatView;
        public TextView sourceView;
        public ImageView logoView;
        public TextView publishTimeView;
        public TextView commentNumView;
        public ImageView notInterestView;
        public View anchor;
        public AspectRatioFrameLayout picContainer;
        public CheckBox checkBox;
        public View rightGap;

        public LatestPicViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.appsflyer.R.id.title);
            topLayout = itemView.findViewById(R.id.top_layout_container);
            titleAltView = itemView.findViewById(R.id.title_1);
            topLayoutAlt = itemView.findViewById(R.id.top_layout_container_1);
            // The text-only header starts hidden. bindPosition chooses between the two headers on
            // every bind.
            topLayoutAlt.setVisibility(View.GONE);
            coverView = itemView.findViewById(R.id.pic);
            floatView = itemView.findViewById(R.id.float_view);
            sourceView = itemView.findViewById(R.id.source);
            logoView = itemView.findViewById(R.id.logo_img);
            publishTimeView = itemView.findViewById(R.id.publish_time);
            commentNumView = itemView.findViewById(R.id.comment_num);
            notInterestView = itemView.findViewById(R.id.not_interest);
            anchor = itemView.findViewById(R.id.anchor);
            picContainer = itemView.findViewById(R.id.pic_container);
            // The picture container gets a fixed aspect ratio once, so every cover bound into this
            // holder has the same proportions.
            picContainer.setAspectRatio(0.5609756f);
            checkBox = itemView.findViewById(R.id.saved_check);
            rightGap = itemView.findViewById(R.id.right_gap);

            notInterestView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindPosition(int position) {
            ListHistory history = histories.get(position);
            ListArticle article = history.getArticle();
            itemView.setTag(history);
            // bind view click
            notInterestView.setTag(article);

            // The title goes into both headers, so whichever one becomes visible below already
            // holds the text.
            titleView.setText(article.title);
            titleAltView.setText(article.title);
            if (multiSelect) {
                checkBox.setVisibility(View.VISIBLE);
                rightGap.setVisibility(View.GONE);
                if (allSelected) {
                    checkBox.setChecked(true);
                }
                if (selectionCallback != null) {
                    if (((HistoryFragment) selectionCallback).selectedHistories.contains(history)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            } else {
                checkBox.setVisibility(View.GONE);
                rightGap.setVisibility(View.VISIBLE);
            }

            List<String> images = article.imgUrls;
            // With no images, the text-only header is shown and the picture area hidden. An
            // article already opened is then marked by dimming its title to 0.8 alpha rather than
            // by the overlay.
            if (images == null || images.size() == 0) {
                topLayoutAlt.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
                picContainer.setVisibility(View.GONE);
                if (article.isClicked) {
                    titleAltView.setAlpha(0.8f);
                } else {
                    titleAltView.setAlpha(1f);
                }
            } else {
                topLayoutAlt.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                // With images, an opened article is marked by showing the float view over the
                // cover instead.
                if (article.isClicked) {
                    floatView.setVisibility(View.VISIBLE);
                } else {
                    floatView.setVisibility(View.GONE);
                }
                picContainer.setVisibility(View.VISIBLE);
                imageLoader.load(coverView.getContext(), article.imgUrls.get(0), coverView, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
            }

            if (article.publisher != null) {
                sourceView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.VISIBLE);
                sourceView.setText(article.publisher.name);
                // A publisher without a logo URL still shows its name but hides the logo view.
                if(!TextUtils.isEmpty(article.publisher.logo)){
                    logoView.setVisibility(View.VISIBLE);
                    imageLoader.load(logoView.getContext(), article.publisher.logo, logoView, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                }else{
                    logoView.setVisibility(View.GONE);
                }
            } else {
                sourceView.setVisibility(View.GONE);
                logoView.setVisibility(View.GONE);
            }
            publishTimeView.setText(TimeUtils2.formatConditionalTime(article.postTime, true, false));
            // counts of 1000 and more are shown in thousands with one decimal, e.g. "1.5k"
            long commentNum = article.commentNum;
            // Worked examples: 999 shows "999". 12345 divides exactly to 12.345, rounds half up to
            // 12.3 and shows "12.3k". 1250 becomes 1.25, then 1.3, then "1.3k". A long divided by
            // 1000 always has a finite decimal result, so divide without a scale cannot throw
            // here.
            commentNumView.setText(commentNum < 1000L ? String.valueOf(commentNum)
                    : String.format(Locale.US, "%.1f",
                    BigDecimal.valueOf(commentNum).divide(BigDecimal.valueOf(1000L)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue())
                    + "k");
        }

        @Override
        public void onClick(View v) {
            ListHistory history = (ListHistory) itemView.getTag();
            // Selection mode is checked before the view id, so in that mode a tap on the
            // not-interest button also toggles selection. Outside selection mode that button's
            // taps are ignored, and only taps elsewhere on the row open the article.
            if (multiSelect) {
                allSelected = false;
                checkBox.setChecked(!checkBox.isChecked());
                if (selectionCallback != null) {
                    boolean isChecked = checkBox.isChecked();
                    ((HistoryFragment) selectionCallback).updateSelection(isChecked, history);
                }
            } else if (v.getId() != R.id.not_interest) {
                ListArticle article = history.getArticle();
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                // The detail screen receives the news id and the like count under these extra
                // keys.
                intent.putExtra("key_news_id", article.id);
                intent.putExtra("key_like_number", article.likeNum);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Row for view codes 1, 100 and 200, which covers articles with showStyle 0, 1, 7 or 8 and all
     * type 3 entries. It shows a title, an optional cover and the publisher, and a tap opens
     * either a live stream or an article.
     */
    public class SinglePicViewHolder2 extends SaveOrHistoryViewHolder implements View.OnClickListener {
        public TextView titleView;
        public ImageView coverView;
        public TextView sourceView;
        public TextView publishTimeView;
        public TextView commentNumView;
        public ImageView notInterestView;
        public CheckBox checkBox;
        public View rightGap;
        public ImageView logoView;
        public ImageView commentPicView;

        public SinglePicViewHolder2(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.saved_check);
            titleView = itemView.findViewById(com.appsflyer.R.id.title);
            coverView = itemView.findViewById(R.id.pic);
            sourceView = itemView.findViewById(R.id.source);
            publishTimeView = itemView.findViewById(R.id.publish_time);
            commentNumView = itemView.findViewById(R.id.comment_num);
            notInterestView = itemView.findViewById(R.id.not_interest);
            rightGap = itemView.findViewById(R.id.right_gap);
            logoView = itemView.findViewById(R.id.logo_img);
            commentPicView = itemView.findViewById(R.id.comment_pic);

            // Not-interest, comment count, comment icon, logo and publish time are hidden here and
            // never shown by bindPosition. That leaves only the checkbox, title, cover and source
            // visible.
            notInterestView.setVisibility(View.GONE);
            commentNumView.setVisibility(View.GONE);
            commentPicView.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            publishTimeView.setVisibility(View.GONE);

            itemView.setOnClickListener(this);
        }

        @Override
        public void bindPosition(int position) {
            // The cover is cleared and hidden before anything else, so a recycled row keeps no
            // earlier image. It reappears only when a URL is loaded below.
            coverView.setImageDrawable(null);
            coverView.setVisibility(View.GONE);
            ListHistory history = histories.get(position);
            ListArticle article = history.getArticle();
            itemView.setTag(history);
            if (multiSelect) {
                checkBox.setVisibility(View.VISIBLE);
                rightGap.setVisibility(View.GONE);
                if (allSelected) {
                    checkBox.setChecked(true);
                }
                if (selectionCallback != null) {
                    if (((HistoryFragment) selectionCallback).selectedHistories.contains(history)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            } else {
                checkBox.setVisibility(View.GONE);
                rightGap.setVisibility(View.VISIBLE);
            }
            // For type 21 articles the title goes through HashTagSpanHelper.appendSubTitle. The
            // same type makes onClick open LorvaZoActivity instead of the article screen.
            if(article.getType() == 21) {
                CharSequence subTitle = article.title;
                subTitle = HashTagSpanHelper.appendSubTitle(article, subTitle);
                titleView.setText(subTitle);
            } else {
                titleView.setText(article.title);
            }

            // showStyle 0 never shows a cover, even when image URLs exist. For example, showStyle
            // 1 with two URLs shows the first URL, while showStyle 0 with two URLs shows none.
            if (article.showStyle != 0) {
                List<String> images = article.imgUrls;
                if (images != null && images.size() > 0) {
                    coverView.setVisibility(View.VISIBLE);
                    imageLoader.load(coverView.getContext(), article.imgUrls.get(0), coverView, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                }
            } else {
                coverView.setVisibility(View.GONE);
            }
            if (article.publisher != null) {
                sourceView.setVisibility(View.VISIBLE);
                sourceView.setText(article.publisher.name);
            } else {
                sourceView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            ListHistory history = (ListHistory) itemView.getTag();
            // Same selection toggle as the other rows: allSelected is cleared, then the flipped
            // box is reported to the fragment.
            if (multiSelect) {
                allSelected = false;
                checkBox.setChecked(!checkBox.isChecked());
                if (selectionCallback != null) {
                    boolean isChecked = checkBox.isChecked();
                    ((HistoryFragment) selectionCallback).updateSelection(isChecked, history);
                }
            } else {
                ListArticle article = history.getArticle();
                // Type 21 articles open the live screen with only the article id. The other branch
                // also passes the like count.
                if(article.getType() == 21)  {
                    // Youtube Live
                    LorvaZoActivity.start(activity, article.id);
                } else {
                    //文章
                    Intent intent = new Intent(activity, NewsDetailActivity.class);
                    intent.putExtra("key_news_id", article.id);
                    intent.putExtra("key_like_number", article.likeNum);
                    activity.startActivity(intent);
                }

            }
        }
    }

    /**
     * Row for article showStyle 2. It shows a title, three thumbnails and the publisher, and opens
     * the article when tapped.
     */
    public class MultiPicViewHolder2 extends SaveOrHistoryViewHolder implements View.OnClickListener {
        public TextView titleView;
        public View picList;
        public ImageView image1View, image2View, image3View;
        public TextView sourceView;
        public TextView publishTimeView;
        public TextView commentNumView;
        public ImageView notInterestView;
        public CheckBox checkBox;
        public View rightGap;
        public ImageView logoView;
        public ImageView commentPicView;

        public MultiPicViewHolder2(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.saved_check);
            titleView = itemView.findViewById(com.appsflyer.R.id.title);
            picList = itemView.findViewById(R.id.pic_list);
            image1View = itemView.findViewById(R.id.image_1);
            image2View = itemView.findViewById(R.id.image_2);
            image3View = itemView.findViewById(R.id.image_3);
            sourceView = itemView.findViewById(R.id.source);
            publishTimeView = itemView.findViewById(R.id.publish_time);
            commentNumView = itemView.findViewById(R.id.comment_num);
            notInterestView = itemView.findViewById(R.id.not_interest);
            rightGap = itemView.findViewById(R.id.right_gap);
            logoView = itemView.findViewById(R.id.logo_img);
            commentPicView = itemView.findViewById(R.id.comment_pic);

            // Publish time, comment count, not-interest, comment icon and logo are hidden for the
            // holder's lifetime, because bindPosition never shows them.
            publishTimeView.setVisibility(View.GONE);
            commentNumView.setVisibility(View.GONE);
            notInterestView.setVisibility(View.GONE);
            commentPicView.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);

            itemView.setOnClickListener(this);
        }

        @Override
        public void bindPosition(int position) {
            ListHistory history = histories.get(position);
            ListArticle article = history.getArticle();
            itemView.setTag(history);
            if (multiSelect) {
                checkBox.setVisibility(View.VISIBLE);
                rightGap.setVisibility(View.GONE);
                if (allSelected) {
                    checkBox.setChecked(true);
                }
                if (selectionCallback != null) {
                    if (((HistoryFragment) selectionCallback).selectedHistories.contains(history)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            } else {
                checkBox.setVisibility(View.GONE);
                rightGap.setVisibility(View.VISIBLE);
            }
            titleView.setText(article.title);
            List<String> images = article.imgUrls;
            // Thumbnails load only when the list holds at least three URLs. The first three are
            // used in order, and any beyond them are ignored.
            if (images != null && images.size() > 2) {
                image1View.setVisibility(View.VISIBLE);
                image2View.setVisibility(View.VISIBLE);
                image3View.setVisibility(View.VISIBLE);
                imageLoader.load(image1View.getContext(), article.imgUrls.get(0), image1View, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                imageLoader.load(image2View.getContext(), article.imgUrls.get(1), image2View, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                imageLoader.load(image3View.getContext(), article.imgUrls.get(2), image3View, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
            } else {
                image1View.setVisibility(View.GONE);
                image2View.setVisibility(View.GONE);
                image3View.setVisibility(View.GONE);
            }

            if (article.publisher != null) {
                sourceView.setVisibility(View.VISIBLE);
                sourceView.setText(article.publisher.name);
            } else {
                sourceView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            ListHistory history = (ListHistory) itemView.getTag();
            // Same selection toggle as the other rows, driven by the entry stored in the row's tag
            // during bindPosition.
            if (multiSelect) {
                allSelected = false;
                checkBox.setChecked(!checkBox.isChecked());
                if (selectionCallback != null) {
                    boolean isChecked = checkBox.isChecked();
                    ((HistoryFragment) selectionCallback).updateSelection(isChecked, history);
                }
            } else {
                ListArticle article = history.getArticle();
                //文章
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("key_news_id", article.id);
                // Unlike the other article rows, only the news id is passed here; no like-count
                // extra is added.
                activity.startActivity(intent);
            }
        }
    }
}
