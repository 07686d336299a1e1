/*
 * Static helpers that turn post text into styled, clickable rich text. The two hashtag builders
 * wrap the content in a ClickableSpanBuilder and add one coloured span per tag at its start and
 * length. Each span gets a click action that reports an analytics event and then opens the tag's
 * follow page through FollowLabelRouter. The self variant also records the owner as the channel
 * and leaves the owner's own tag without an action. appendSubTitle prefixes the content with a
 * subtitle drawn on a rounded background span.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ClickSpans;
import com.fentedex.common.utils.ClickableSpanBuilder;
import com.news.publication.data.repost.HashTag;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.widget.SizedRoundBackgroundSpan;

import java.util.List;

import app.follow.ui.FollowLabelRouter;
import app.util9.DensityUtils;

public class HashTagSpanHelper {

    public static CharSequence buildHashTagText(final Context context, TextView tv, CharSequence content,
                                                List<HashTag> hashTags, final String refer, final String actionParam,
                                                final String itemId, final String sid) {
        // A null list returns the content unchanged; an empty list returns it wrapped in the
        // builder with no spans.
        if (hashTags == null) {
            return content;
        }

        ClickableSpanBuilder span = new ClickableSpanBuilder(content);
        for (final HashTag hashtag : hashTags) {
            String colorString = hashtag.color;
            if (colorString == null) {
                // Tags without a colour use the default blue. A colour string that
                // Color.parseColor cannot read throws IllegalArgumentException and stops the whole
                // build.
                colorString = "#2078ef";
            }
            int color = Color.parseColor(colorString);
            // The click action captures the loop's hashtag, so each span reports and opens its own
            // tag, sending the analytics report before navigating.
            span.addClickableSpan(hashtag.start, hashtag.length, color, new ClickSpans.ClickAction() {
                @Override
                public void onClick() {
                    Report report = new Report.Builder()
                            .itemId(itemId)
                            .sid(sid)
                            .sourceType("4")
                            .action("title_hashtag")
                            .actionParam(actionParam)
                            .refer(refer)
                            .followTopics(hashtag.getId()).build();
                    AnalyticsReporter.report(report);
                    FollowLabelData labelData = new FollowLabelData();
                    labelData.id = hashtag.getId();
                    labelData.followType = hashtag.getFollowType();
                    labelData.bizType = hashtag.getBizType();
                    FollowLabelRouter.open(context, labelData, refer, "@");
                }
            });
        }
        // The text view's movement method is changed only when at least one span was added,
        // leaving views without tags untouched.
        if (hashTags.size() > 0) {
            tv.setMovementMethod(ClickableLinkMovementMethod.getInstance());
        }
        return span;
    }

    public static CharSequence buildHashTagTextWithSelf(final Context context, final String ownerId, TextView tv,
                                                        CharSequence content, List<HashTag> hashTags,
                                                        final String refer, final String actionParam, final String itemId, final String sid) {
        if (hashTags == null) {
            return content;
        }

        ClickableSpanBuilder span = new ClickableSpanBuilder(content);
        for (final HashTag hashtag : hashTags) {
            String colorString = hashtag.color;
            if (colorString == null) {
                colorString = "#2078ef";
            }
            int color = Color.parseColor(colorString);
            // the owner's own tag is shown without a click action
            ClickSpans.ClickAction action = null;
            // TextUtils.equals treats two nulls as equal, so a null owner id also disables a tag
            // whose id is null; the span is still added with its colour either way.
            if (!TextUtils.equals(ownerId, hashtag.getId())) {
                action = new ClickSpans.ClickAction() {
                    @Override
                    public void onClick() {
                        Report report = new Report.Builder()
                                .itemId(itemId)
                                .channelId(ownerId)
                                .sourceType("4")
                                .sid(sid)
                                .action("title_hashtag")
                                .actionParam(actionParam)
                                .refer(refer)
                                .followTopics(hashtag.getId()).build();
                        AnalyticsReporter.report(report);
                        FollowLabelData labelData = new FollowLabelData();
                        labelData.id = hashtag.getId();
                        labelData.followType = hashtag.getFollowType();
                        labelData.bizType = hashtag.getBizType();
                        FollowLabelRouter.open(context, labelData, refer, "@");
                    }
                };
            }
            span.addClickableSpan(hashtag.start, hashtag.length, color, action);
        }
        if (hashTags.size() > 0) {
            tv.setMovementMethod(ClickableLinkMovementMethod.getInstance());
        }
        return span;
    }

    public static CharSequence appendSubTitle(ListArticle listArticle, CharSequence content) {
        // An empty or null subtitle returns the content unchanged, without creating a builder.
        String subTitle = listArticle.getSubTitle();
        if (TextUtils.isEmpty(subTitle)) {
            return content;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SizedRoundBackgroundSpan span1 = new SizedRoundBackgroundSpan(Color.parseColor("#ffeff1"), DensityUtils.dpToPx(BaseApp.getAppContext(), 4), Color.parseColor("#ff3a4f"), DensityUtils.dpToPxFloat(BaseApp.getAppContext(), 10.0F));
        span1.paddingY = DensityUtils.dpToPx(BaseApp.getAppContext(), 4);
        span1.paddingX = DensityUtils.dpToPx(BaseApp.getAppContext(), 5);
        SpannableString span2 = new SpannableString(subTitle);
        // The background span covers only the subtitle; the following space and content keep their
        // own styling.
        span2.setSpan(span1, 0, subTitle.length(), 17);
        // The result reads subtitle, one space, then the content, and append keeps any spans
        // already present in content.
        ssb.append(span2).append(" ").append(content);
        return ssb;
    }
}
