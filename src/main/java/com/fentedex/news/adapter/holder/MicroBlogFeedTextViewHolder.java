/*
 * Binds a text-only microblog card. When the article has a background picture, the card hides the
 * normal title and shows a ViewStub-backed container, then draws the title over the image in an
 * auto-sized text view. Hashtags in that text become underlined clickable spans. The stub's child
 * views are looked up lazily on first use, and resetViews restores the plain title so a recycled
 * holder starts in text-only form.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.ClickableLinkMovementMethod;
import app.callbacks.HashTagClickAction;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.utils.ClickableSpanBuilder;
import com.news.publication.data.repost.HashTag;
import com.galviza.britenex.R;

import java.util.List;

import app.util9.ImageLoader;

public class MicroBlogFeedTextViewHolder extends MicroBlogFeedBaseViewHolder {

    /**
     * A ViewStub's layout is inflated the first time it is made visible, so background and
     * text_autosize can be found only after that.
     */
    public ViewStub textBackgroundContainer;
    public ImageView backgroundImage;
    public TextView autoSizeText;

    public MicroBlogFeedTextViewHolder(@NonNull FragmentActivity fragmentActivity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(fragmentActivity, fragment, itemView);
    }

    @Override
    public String getActionParam() {
        return "micro_blog_text";
    }

    @Override
    public void bindData() {
        super.bindData();
        if(article == null) {
            return;
        }
        if(!TextUtils.isEmpty(article.backgroundPic)){
            titleView.setVisibility(View.GONE);
            textBackgroundContainer.setVisibility(View.VISIBLE);
            // A null backgroundImage means this holder has not looked up the inflated views yet.
            // The lookups, click listeners and auto-size setup then run once and are reused on
            // later binds.
            if (backgroundImage == null) {
                backgroundImage = itemView.findViewById(R.id.background);
                autoSizeText = itemView.findViewById(R.id.text_autosize);
                backgroundImage.setOnClickListener(this);
                autoSizeText.setOnClickListener(this);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(autoSizeText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                // Text shrinks uniformly to fit the view, between 1 and 22 dp in steps of 1 dp.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(autoSizeText,1,22, 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            CharSequence charSequence = article.title;
            List<HashTag> hashTags = article.hashTag;
            String refer = getRefer();
            String id = article.id;
            String sid = article.sid;
            HashTagClickAction clickAction = null;
            // With no hashtag list, the raw title is shown without spans or a link movement
            // method.
            if (hashTags != null) {
                ClickableSpanBuilder builder = new ClickableSpanBuilder(charSequence);
                for (HashTag tag : hashTags) {
                    // A hashtag pointing at the current channel gets no click action
                    if (!TextUtils.equals(channelId, tag.getId())) {
                        clickAction = new HashTagClickAction(id, channelId, sid, "micro_blog_text", refer, tag, activity);
                    }
                    // A tag for the current channel still gets a span and an underline, but with a
                    // null action. Start and length come straight from the tag; for example, start
                    // 5 and length 4 underlines characters 5 to 8.
                    builder.addClickableSpan(tag.start, tag.length, -1, clickAction);
                    builder.setSpan(new UnderlineSpan(), tag.start, tag.start + tag.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Cleared so that a later current-channel tag cannot reuse the previous tag's
                    // action.
                    clickAction = null;
                }
                // The link movement method is set only when there is at least one tag, because
                // spans in a TextView need it to receive taps.
                if (hashTags.size() > 0) {
                    autoSizeText.setMovementMethod(ClickableLinkMovementMethod.getInstance());
                }
                // The span builder takes the title's place as the text shown.
                charSequence = builder;
            }
            autoSizeText.setText(charSequence);
            // The same default drawable serves as both the loading placeholder and the error
            // image.
            ImageLoader.loadImageWithPlaceholders(backgroundImage, article.backgroundPic, null, R.drawable.ic_follow_default,R.drawable.ic_follow_default);
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        super.initViews(itemView);
        textBackgroundContainer = itemView.findViewById(R.id.container_text_background);
    }

    @Override
    public void resetViews() {
        super.resetViews();
        // Undoes bindData's background layout so a recycled holder shows the plain title until the
        // next background bind.
        textBackgroundContainer.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
    }
}
