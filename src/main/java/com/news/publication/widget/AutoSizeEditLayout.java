/*
 * Hosts a mention-capable edit field over a background image and keeps a hidden auto-sizing
 * TextView holding the same text, whose line count decides whether the text fits. Each edit is
 * copied into the hidden view and a ViewActionRunnable is posted 100 ms later, while setBg changes
 * the background and rechecks at once. checkLineCount then tells the AutoSizeListener either
 * onTextOverflow or onTextFit.
 */
package com.news.publication.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.news.publication.data.Background;
import com.galviza.britenex.R;

import app.ui.action.ViewActionRunnable;

import ui.tag.TextSizeUpdater;

import app.util9.ImageLoader;

public class AutoSizeEditLayout extends FrameLayout implements TextWatcher {
    public MentionEditText resizableEditText;
    public TextView invisibleTextView;   // View to measure text size
    public ImageView backgroundView; // ImageView to display the background image

    public Background editBackground;
    /**
     * Receives the fit results; while it is null, checkLineCount does nothing.
     */
    public AutoSizeListener visibleListener;

    public AutoSizeEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        FrameLayout.inflate(context, R.layout.post_layout_post_text_edit, this);
        invisibleTextView = findViewById(R.id.invisibleTextView);
        resizableEditText = findViewById(R.id.et_content_autosize);
        backgroundView = findViewById(R.id.background);
        resizableEditText.setIsBackground(true);
        resizableEditText.addTextChangedListener(this);

        TextViewCompat.setAutoSizeTextTypeWithDefaults(invisibleTextView,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // The hidden view shrinks its text between 1 and 22 dip in 1 dip steps, so its line count
        // reflects the auto-sized text.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(invisibleTextView, 1, 22, 1,
                TypedValue.COMPLEX_UNIT_DIP);
        invisibleTextView.postDelayed(new TextSizeUpdater(this), 300L);
    }

    public final void checkLineCount() {
       if (visibleListener != null) {
           // TextView reports 0 lines before it has a layout, which counts as fitting when a
           // background is set.
           final int lineCount = getlineCount();
           // No background always counts as overflow; with one, more than 10 lines overflows, e.g.
           // 11 lines calls onTextOverflow and 10 calls onTextFit.
           if (editBackground == null || lineCount > 10) {
               visibleListener.onTextOverflow();
           } else {
               visibleListener.onTextFit();
           }
       }
    }

    public MentionEditText getResizableEditText() {
        return resizableEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Mirrors the edit into the hidden view, whose line count is what checkLineCount reads;
        // the delayed runnable gives its layout time to update.
        invisibleTextView.setText(s, TextView.BufferType.NORMAL);
        invisibleTextView.postDelayed(new ViewActionRunnable(this), 100L);
    }

    // 设置背景图片
    public void setBg(@Nullable Background bg) {
        // Stored before checkLineCount so the check sees the new value; passing null clears the
        // image and forces the overflow result.
        this.editBackground = bg;
        if (bg != null) {
            // Uses post_ic_follow_default both as the placeholder and as the error image.
            ImageLoader.loadImageWithPlaceholders(backgroundView, bg.url, null,
                    R.drawable.post_ic_follow_default,
                    R.drawable.post_ic_follow_default);
        } else {
            backgroundView.setImageDrawable(null);
        }
        checkLineCount();
    }

    public Background getEditBackground() {
        return editBackground;
    }
    /**
     * Reads the hidden view, not the edit field, so lines are counted at the auto-sized text size.
     */
    public int getlineCount() {
        return invisibleTextView.getLineCount();
    }

    @Nullable
    public Editable getText() {
        return resizableEditText.getText();
    }

    public void setText(Editable editable) {
        resizableEditText.setText(editable);
    }

    public void setVisibleListener(AutoSizeListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    public void setOnMentionInputListener(MentionEditText.OnMentionCharacterListener onMentionCharacterListener) {
        resizableEditText.setOnMentionInputListener(onMentionCharacterListener);
    }

    public interface AutoSizeListener {
        void onTextOverflow();
        void onTextFit();
    }
}
