/*
 * Shows text cut to maxLines, ending in an ellipsis and a coloured label, and shows the full text
 * once expanded. The full text is kept in text. setText and onSizeChanged measure it with a
 * StaticLayout in computeLayout, which records the line count and the character range of the last
 * allowed line. refreshText builds the shown string from those fields and the collapsed flag and
 * passes it to the superclass, so the stored text is never replaced by the trimmed copy.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.math.MathUtils;

import com.galviza.britenex.R;

import attrs.Styleables;
import app.callbacks.ClickableLinkMovementMethod;
import skin.support.widget.SkinCompatTextView;

public class ReadMoreTextView extends SkinCompatTextView {
    public interface ReadMoreClickListener {
        /**
         * Returning true consumes the tap, and the text stays collapsed.
         */
        boolean onClick();
    }

    /**
     * Full text from the last setText call; setText turns null into an empty string.
     */
    public CharSequence text;
    public BufferType bufferType;

    /**
     * Start and end offsets of the last allowed line. A collapsedEnd of -1 means the text fits and
     * needs no trimming.
     */
    public int collapsedStart;
    public int collapsedEnd;

    public boolean trimmed;
    public int lineCount;
    public boolean collapsed = true;

    public static final int TRIM_MODE_LINES = 0;
    public CharSequence trimCollapsedText;
    public CharSequence trimExpandedText;
    public int maxLines;
    public ReadMoreClickListener readMoreClickListener;
    public int textColor;
    public ForegroundColorSpan colorSpan;
    public boolean showExpandText;
    public int lastWidth;
    public ClickableSpan clickSpan;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, Styleables.READ_MORE_TEXT_VIEW);
        final int trimCollapsedTextId = styledAttributes.getResourceId(2, R.string.more);
        final int trimExpandedTextId = styledAttributes.getResourceId(3, R.string.more);

        trimCollapsedText = getResources().getString(trimCollapsedTextId);
        trimExpandedText = getResources().getString(trimExpandedTextId);
        maxLines = styledAttributes.getInt(5, 5);
        textColor = styledAttributes.getColor(0, ContextCompat.getColor(context, R.color.sky_blue));
        showExpandText = styledAttributes.getBoolean(1, true);
        styledAttributes.recycle();
        colorSpan = new ForegroundColorSpan(textColor);

        setMovementMethod(ClickableLinkMovementMethod.getInstance());

        clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (readMoreClickListener != null) {
                    if (readMoreClickListener.onClick()) {
                        // Stop process here, the listener consumed the event.
                        return;
                    }
                }
                expand();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
    }


    /**
     * Returns text unchanged in three cases: nothing has been measured (collapsedEnd <= 0), the
     * collapsed text fits in maxLines, or the text is expanded while showExpandText is false.
     */
    private CharSequence getDisplayableText() {
        CharSequence displayText = text;
        if (text != null && collapsedEnd > 0) {
            if (collapsed) {
                if (lineCount > maxLines) {
                    // "... " + expandText
                    int trimIndex = trimCollapsedText.length() + 3 + 1;
                    int right = collapsedEnd;
                    // Move left
                    if (trimIndex < right - collapsedStart) {
                        int end = right;
                        right = right - trimIndex;
                        if (text != null && text.length() >= end && trimIndex < end) {
                            int cCount = 0;
                            // Count CJK characters in the cut tail; half of that count is given back.
                            for (int i = end; i > right; i--) {
                                char c = text.charAt(i - 1);
                                if (c >= 0x4E00 && c <= 0x9FBB) {
                                    cCount++;
                                }
                            }
                            // Example: if 6 of the 8 cut characters are in that range, 3 are given
                            // back, so right moves from end-8 to end-5.
                            cCount /= 2;
                            right += cCount;
                        }
                    }

                    // in case any change.
                    right = MathUtils.clamp(right,
                            collapsedStart, text.length());
                    // right has just been clamped between the last line's start and the text
                    // length, so this end index is always valid.
                    final SpannableStringBuilder spannable = new SpannableStringBuilder(text, 0, right);
                    displayText = spannable;
                    if (spannable.toString().endsWith("\n")) {
                        // Remove last new line, let the text look more natural
                        spannable.delete(spannable.length() - 1, spannable.length());
                    }
                    spannable.append("... ").append(trimCollapsedText);
                    trimmed = true;
                    // Spans cover only the appended label at the end, not the preceding text.
                    applySpans(spannable, trimCollapsedText);
                }
            } else if (showExpandText) {
                // Append end text
                SpannableStringBuilder ss = new SpannableStringBuilder(text, 0, text.length());
                // Expanded text keeps the whole original and appends the expanded label directly,
                // with no separator.
                ss.append(trimExpandedText);
                applySpans(ss, trimExpandedText);
                displayText = ss;
            }
        }
        return displayText;
    }

    public void collapse() {
        if (!collapsed) {
            collapsed = true;
            refreshText();
        }
    }

    public void expand() {
        if (collapsed) {
            collapsed = false;
            refreshText();
        }
    }

    /**
     * Uses the current layout's width and line spacing when a layout exists, so the measurement
     * matches what the view draws; otherwise it uses the given width and default spacing.
     */
    public final void computeLayout(int width) {
        System.currentTimeMillis();
        final Layout layout = getLayout();
        final StaticLayout staticLayout;
        if (null != layout) {
            int w = layout.getWidth();
            float sM = getLayout().getSpacingMultiplier();
            float sA = getLayout().getSpacingAdd();
            staticLayout = new StaticLayout(text, getPaint(),
                    w,
                    Layout.Alignment.ALIGN_NORMAL, sM, sA, true);
        } else {
            staticLayout = new StaticLayout(text, getPaint(),
                    width,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        }

        lineCount = staticLayout.getLineCount();
        try {
            if (maxLines == 0) {
                // A maxLines of 0 records only the first line's end and leaves collapsedStart as
                // it was.
                collapsedEnd = staticLayout.getLineEnd(0);
            } else if (maxLines > 0 && lineCount >= maxLines) {
                // This range is also recorded when lineCount equals maxLines, but
                // getDisplayableText trims only when lineCount exceeds maxLines.
                collapsedEnd = staticLayout.getLineEnd(maxLines - 1);
                collapsedStart = staticLayout.getLineStart(maxLines - 1);
            } else {
                // Not need read more.
                collapsedEnd = -1;
            }
        } catch (Exception e) {
            // Any exception here leaves the previous offsets in place.
            e.printStackTrace();
        }
    }

    /**
     * Both spans cover the last clickPart.length() characters, so the label must already be
     * appended. Without a ReadMoreClickListener no click span is set: the label is only coloured,
     * and tapping it does not expand.
     */
    public final CharSequence applySpans(SpannableStringBuilder content, CharSequence clickPart) {
        // Make clickable
        if (readMoreClickListener != null) {
            content.setSpan(clickSpan, content.length() - clickPart.length(), content.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        content.setSpan(colorSpan, content.length() - clickPart.length(), content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

    public final void refreshText() {
        // Calls super.setText rather than this class's override, so text keeps the full string;
        // bufferType is the one from the last setText call.
        super.setText(getDisplayableText(), bufferType);
        // Clear the highlight.
        setHighlightColor(0);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeLayout(w);
        // refreshText is posted to run 10 ms later instead of being called inside this size-change
        // callback.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshText();
            }
        }, 10);
        // setText measures with this width. Before the first size change it is 0, and
        // computeLayout then uses the width of an existing layout if there is one.
        lastWidth = w;
    }

    public void setOnReadMoreClickListener(ReadMoreClickListener readMoreClickListener) {
        // Clear old listener.
        setOnClickListener(null);
        this.readMoreClickListener = readMoreClickListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        if (this.text == null) {
            this.text = "";
        }
        this.bufferType = type;
        this.trimmed = false;
        // Empty text is not measured.
        if (!TextUtils.isEmpty(text)) {
            computeLayout(lastWidth);
        } else {
            lineCount = 0;
            collapsedEnd = -1;
        }
        refreshText();
    }

    /**
     * Takes effect at the next refreshText; the view is not redrawn here.
     */
    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
    }
}
