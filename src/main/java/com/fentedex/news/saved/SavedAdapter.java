/*
 * Renders a list of saved ListArticle rows into one item layout and switches each row between
 * browse mode, where a tap opens the article, and edit mode, where a tap toggles a checkbox.
 * onCreateViewHolder always builds an ArticleViewHolder. onBindViewHolder hands the position to
 * bindPosition, which resets the row, fills the text fields and then picks a thumbnail from the
 * article's content type in bindMedia. Selection state is shared with the owning SavedFragment:
 * the adapter reads its selectedIds map when binding and calls its updateSelection on each tap, so
 * selectionListener must be a SavedFragment for those casts to hold.
 */
package com.fentedex.news.saved;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ArticleNavigator;
import app.callback3.LayoutInflaterUtils;
import app.device.CommonUtils;
import app.util4.FormatUtils;
import app.util4.TimeUtils2;
import app.util9.ImageLoader;

import com.fentedex.news.adapter.holder.SaveOrHistoryViewHolder;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.List;

/**
 * Adapter for the list of saved articles.
 */

public class SavedAdapter extends RecyclerView.Adapter {
    /**
     * Activity used to open the article detail screen when a row is tapped outside edit mode.
     */
    public FragmentActivity activity;
    /**
     * Backing rows, kept as the list passed in. The fragment refills this same list in place and
     * then calls notifyDataSetChanged, so getItemCount and bindPosition always read its current
     * contents.
     */
    public List<ListArticle> articles;
    /**
     * editMode and selectAll are set directly by the fragment, which then calls
     * notifyDataSetChanged so every visible row rebinds with the new checkbox state.
     */
    public boolean editMode;
    public boolean selectAll;
    /**
     * Set by the fragment after construction. While it is null, rows in edit mode show the
     * checkbox but neither read nor report selection.
     */
    public SelectionListener selectionListener;

    public interface SelectionListener {
    }

    public SavedAdapter(Fragment fragment, FragmentActivity activity, List<ListArticle> articles) {
        this.activity = activity;
        this.articles = articles;
    }

    /**
     * A null list counts as zero rows rather than failing.
     */
    @Override
    public int getItemCount() {
        return articles != null ? articles.size() : 0;
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns an ArticleViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SaveOrHistoryViewHolder saveOrHistoryViewHolder = (SaveOrHistoryViewHolder) holder;
        saveOrHistoryViewHolder.bindPosition(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent,  R.layout.more_save_history_item, parent, false);

        return new ArticleViewHolder(view);
    }

    /**
     * One saved row. The whole item view is its click target and carries the bound ListArticle as
     * its tag, so onClick can recover the article without the position.
     */
    public class ArticleViewHolder extends SaveOrHistoryViewHolder implements View.OnClickListener {

        public CheckBox checkBox;
        public TextView titleView;
        public TextView sourceView;
        public TextView publishTimeView;
        public FrameLayout mediaFrame;
        public TextView mediaDurationView;
        public CircleImageView mediaImage;
        public ImageView mediaTypeView;
        public ImageView commentPicView;
        public TextView commentNumView;

        public ArticleViewHolder(View view) {
            super(view);

            checkBox = view.findViewById(R.id.saved_check);
            titleView = view.findViewById(com.appsflyer.R.id.title);
            sourceView = view.findViewById(R.id.source);
            publishTimeView = view.findViewById(R.id.publish_time);
            commentPicView = view.findViewById(R.id.comment_pic);
            commentNumView = view.findViewById(R.id.comment_num);

            mediaFrame = view.findViewById(R.id.media_frameLayout);
            mediaImage = view.findViewById(R.id.media_image);
            mediaTypeView = view.findViewById(R.id.media_type);
            mediaDurationView = view.findViewById(R.id.media_duration);

            view.setOnClickListener(this);
        }

        /**
         * Rebinds a recycled row. The media views are hidden and the image cleared first, so a
         * thumbnail or badge from the row's previous article does not stay visible when the new
         * article has no media.
         */
        @Override
        public void bindPosition(int position) {
            mediaImage.setImageDrawable(null);
            mediaImage.setVisibility(View.GONE);
            mediaTypeView.setVisibility(View.GONE);
            mediaDurationView.setVisibility(View.GONE);

            mediaFrame.setVisibility(View.GONE);

            ListArticle article = articles.get(position);
            itemView.setTag(article);

            // In edit mode the checkbox is first ticked if select-all is on, then overwritten by
            // whether the article's id is in the fragment's selectedIds. The select button fills
            // that map with every loaded id, so both paths agree after select-all.
            if (editMode) {
                checkBox.setVisibility(View.VISIBLE);
                if (selectAll) {
                    checkBox.setChecked(true);
                }
                if (selectionListener != null) {
                    checkBox.setChecked(((SavedFragment) selectionListener).selectedIds.get(article.id) != null);
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }

            titleView.setText(article.title);
            publishTimeView.setText(TimeUtils2.formatConditionalTime(article.postTime, true, false));

            // The comment count is shown formatted only when it is positive. Zero or a negative
            // count hides the icon and clears the text, so a recycled row does not keep an old
            // count.
            if (article.commentNum > 0) {
                commentPicView.setVisibility(View.VISIBLE);
                commentNumView.setText(FormatUtils.formatIntK(article.commentNum));
            } else {
                commentPicView.setVisibility(View.GONE);
                commentNumView.setText(null);
            }

            // A missing publisher clears the source text rather than leaving the previous row's
            // name.
            if (article.publisher != null) {
                sourceView.setText(article.publisher.name);
            } else {
                sourceView.setText(null);
            }

            // A NullPointerException thrown while reading nested media fields is caught and
            // printed, so the text fields already set stay on screen and the row is still bound.
            try {
                bindMedia(article);
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            }
        }

        /**
         * Chooses one thumbnail for the row. A non-empty imgUrls list wins for every type and
         * shows its first image. Otherwise the type code picks the source, and unmatched types
         * leave the media frame hidden as bindPosition reset it. A null article returns at once,
         * which also ends the type 7002 recursion when originContent is null.
         */
        public final void bindMedia(ListArticle article) {
            if (article == null) {
                return;
            }

            if (article.imgUrls != null && article.imgUrls.size() > 0) {
                mediaImage.setVisibility(View.VISIBLE);
                mediaFrame.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholders(mediaImage, article.imgUrls.get(0), null, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                return;
            }

            // Type 6 reads the first entry of videos for both the cover and the duration text, and
            // adds the video badge.
            if (article.getType() == 6) {
                ListVideo video = article.videos.get(0);
                mediaImage.setVisibility(View.VISIBLE);
                mediaFrame.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholders(mediaImage, video.coverUrls.get(0), null, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                mediaTypeView.setVisibility(View.VISIBLE);
                mediaTypeView.setImageResource(R.drawable.ic_icon_video);
                mediaDurationView.setVisibility(View.VISIBLE);
                mediaDurationView.setText(video.duration);
                return;
            }
            else if (article.getType() == 15) {
                // For type 15 the first microblog's image from CommonUtils.getBlogImageUrl is
                // preferred. With no microblogs, a non-empty backgroundPic is shown with its own
                // placeholder. With neither, the frame stays hidden.
                if (article.microblogVOS != null && article.microblogVOS.size() > 0) {
                    MicroBlog blog = article.microblogVOS.get(0);

                    mediaImage.setVisibility(View.VISIBLE);
                    mediaFrame.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholders(mediaImage, CommonUtils.getBlogImageUrl(blog, false), null, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                } else if (!TextUtils.isEmpty(article.backgroundPic)) {
                    mediaImage.setVisibility(View.VISIBLE);
                    mediaFrame.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholders(mediaImage, article.backgroundPic, null, R.drawable.ic_follow_default, R.drawable.ic_follow_default);

                }
            } else if (article.getType() == 16) {
                // Type 16 loads the first microblog's thumbnail, passing fuzzyUrl as the loader's
                // second URL argument. It shows videoTime, formatted by
                // CommonUtils.formatDuration, beside the video badge.
                if (article.microblogVOS != null && article.microblogVOS.size() > 0) {
                    MicroBlog item = article.microblogVOS.get(0);

                    mediaImage.setVisibility(View.VISIBLE);
                    mediaFrame.setVisibility(View.VISIBLE);

                    ImageLoader.loadImageWithPlaceholders(mediaImage, item.thumbnail, item.fuzzyUrl, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                    mediaDurationView.setText(CommonUtils.formatDuration(item.videoTime));
                    mediaTypeView.setVisibility(View.VISIBLE);
                    mediaTypeView.setImageResource(R.drawable.ic_icon_video);
                    mediaDurationView.setVisibility(View.VISIBLE);
                }
            } else if (article.getType() == 7000) {
                // Type 7000 shows the first microblog's linkImage only when that string is
                // non-empty.
                if (article.microblogVOS != null && article.microblogVOS.size() > 0) {
                    // 链接类型的cover url
                    String coverUrl = article.microblogVOS.get(0).linkImage;
                    if (!TextUtils.isEmpty(coverUrl)) {
                        mediaImage.setVisibility(View.VISIBLE);
                        mediaFrame.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageWithPlaceholders(mediaImage, coverUrl, null, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                    }
                }
            } else if (article.getType() == 7002) {
                // use the media of the original content
                bindMedia(article.originContent);
            } else if (article.getType() == 6000) {
                // Type 6000 shows a fixed bundled drawable instead of loading a URL.
                mediaImage.setVisibility(View.VISIBLE);
                mediaFrame.setVisibility(View.VISIBLE);
                mediaImage.setImageResource(R.drawable.post_vote_ic);
            } else if (article.getType() == 9 ||
                    article.getType() == 10) {
                // Types 9 and 10 take the cover and duration from audioVO and show the listening
                // badge instead of the video one.
                AudioVO audioVO = article.audioVO;
                mediaImage.setVisibility(View.VISIBLE);
                mediaFrame.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholders(mediaImage, audioVO.coverUrls.get(0), null, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                mediaDurationView.setText(audioVO.duration);
                mediaTypeView.setVisibility(View.VISIBLE);
                mediaTypeView.setImageResource(R.drawable.svg_notification_listening_icon);
                mediaDurationView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The listener is registered on itemView, so the view passed here is the row itself and
         * its tag is the bound article.
         */
        @Override
        public void onClick(View view) {
            // Tapping any row in edit mode clears selectAll, so later rebinds take checkbox state
            // only from selectedIds. The new checked state is then reported with the article's id
            // and contentType, so the fragment can update its map and the delete count.
            if (editMode) {
                selectAll = false;
                checkBox.setChecked(!checkBox.isChecked());
                if (selectionListener != null) {
                    ListArticle article = (ListArticle) itemView.getTag();
                    ((SavedFragment)selectionListener).updateSelection(checkBox.isChecked(), article.id, article.contentType);
                }
            } else {
                // Outside edit mode the tap opens the article detail, with an empty string as the
                // last argument.
                ListArticle article = (ListArticle) view.getTag();
                ArticleNavigator.openArticleDetail(activity, article, "");
            }

        }
    }
}
