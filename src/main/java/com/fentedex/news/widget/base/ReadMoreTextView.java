/*
 * Text view that shortens long text and adds a clickable toggle label that switches between the
 * short and the full text. setText stores the source and calls updateText. updateText lays the
 * source out at the current width to find where the cut falls, then shows the text chosen by
 * getDisplayableText. Trimming goes by character count or by number of lines, and the ToggleSpan
 * on the label flips the state and rebuilds the text. While the flag named expanded is true the
 * short text shows; false shows the full text.
 */
package com.fentedex.news.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galviza.britenex.R;

import skin.support.widget.SkinCompatTextView;

import app.click3.ThemeAttrIds;

public class ReadMoreTextView extends SkinCompatTextView {
     public CharSequence sourceText;
     public BufferType bufferType;
     public CharSequence trimExpandedText;
     public CharSequence trimCollapsedText;
     /**
      * Layout of the full source at the view width, rebuilt by every updateText.
      */
     public StaticLayout layout;

     public boolean expanded = true;

     public int trimLength;
     /**
      * Source index where the short text ends in lines mode; -1 when lines-mode trimming does not
      * apply.
      */
     public int collapsedEnd;

     public ReadMoreClickListener readMoreListener;
     
     public int trimLines;

     public int clickableTextColor;

     public ToggleSpan toggleSpan;

     public boolean showTrimExpandedText;

     public int trimMode;

    public ExpandCollapseListener callBack;

     public static final int TRIM_MODE_LINES = 0;
     public static final int TRIM_MODE_LENGTH = 1;

     public ReadMoreTextView(Context context, AttributeSet attrs) {
          super(context, attrs);
          // Attribute indices are positions in ThemeAttrIds.progressAttrs. The defaults are 240
          // characters, 3 lines, lines mode, and the toggle shown after the full text. Index 2
          // supplies trimCollapsedText and index 3 supplies trimExpandedText.
          TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttrIds.progressAttrs);
          trimLength = a.getInt(4, 240);
          int trimExpandedTextId = a.getResourceId(2, R.string.read_more);
          int trimCollapsedTextId = a.getResourceId(3, R.string.read_more);
          trimCollapsedText = getResources().getString(trimExpandedTextId);
          trimExpandedText = getResources().getString(trimCollapsedTextId);

          trimLines = a.getInt(5, 3);
          clickableTextColor = a.getColor(0, ContextCompat.getColor(context, R.color.blue_grey));
          showTrimExpandedText = a.getBoolean(1, true);
          trimMode = a.getInt(6, TRIM_MODE_LINES);
          a.recycle();
          toggleSpan = new ToggleSpan();
     }

     private CharSequence getDisplayableText() {
          CharSequence text = sourceText;
          if (trimMode == TRIM_MODE_LENGTH) {
               // Length mode trims only text longer than trimLength, e.g. 241 characters or more
               // with the default 240.
               if ( text != null && text.length() > trimLength) {
                    text = getTrimmedText();
               }
          }
          else if (trimMode == TRIM_MODE_LINES) {
               // Lines mode changes nothing until updateText has found a cut. While the short text
               // is selected, text of exactly trimLines lines is left whole.
               if (text != null && collapsedEnd > 0) {
                    if (expanded) {
                         if (layout.getLineCount() > trimLines) {
                              text = getCollapsedText();
                         }
                    } else {
                         text = getExpandedText();
                    }
               }
          }
          return text;
     }

     private CharSequence getTrimmedText() {
          if (expanded) {
               return getCollapsedText();
          } else {
               return getExpandedText();
          }
     }

     public final CharSequence applyToggleSpan(SpannableStringBuilder ssb, CharSequence text) {
          // The span covers the last text.length() characters, so the label must be the last thing
          // appended.
          ssb.setSpan(toggleSpan, ssb.length() - text.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          return ssb;
     }

     public final void updateText() {
          //calculate collapsedEnd
         TextPaint paint = getPaint();
         layout = new StaticLayout(sourceText, paint, getWidth(),android.text.Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
         int lineCount = layout.getLineCount();
          try {
               // trimLines 0 cuts after the first line. A negative trimLines, or text with fewer
               // lines than trimLines, sets -1, which turns lines-mode trimming off.
               if (trimLines == 0) {
                    collapsedEnd = layout.getLineEnd(0);
               } else if (trimLines > 0 && lineCount >= trimLines) {
                    collapsedEnd = layout.getLineEnd(trimLines - 1);
               } else {
                    collapsedEnd = -1;
               }
          } catch (Exception e) {
               e.printStackTrace();
          }
          super.setText(getDisplayableText(), bufferType);
          
          // LinkMovementMethod lets the ToggleSpan receive taps, and the transparent highlight
          // hides the selection color on tap.
          setMovementMethod(LinkMovementMethod.getInstance());
          setHighlightColor(Color.TRANSPARENT);
     }

     public final CharSequence getCollapsedText() {
          int trimEndIndex = sourceText.length();
          if (trimMode == TRIM_MODE_LENGTH) {
               trimEndIndex = trimLength + 1;
          }
          else if (trimMode == TRIM_MODE_LINES) {
               // Leaves room for the "... " suffix, the label and one more character: collapsedEnd
               // 120 with a 9-character label gives 120 - 14 = 106. A negative result falls back
               // to trimLength + 1.
               trimEndIndex = collapsedEnd - (trimCollapsedText.length() + 4 + 1);
               if (trimEndIndex < 0) {
                    trimEndIndex = trimLength + 1;
               }
          }
          
          // The cut never goes past the last index, so at least the final character is always
          // dropped.
          if (trimEndIndex >= sourceText.length() - 1 ) {
               trimEndIndex = sourceText.length() - 1;
          }
          SpannableStringBuilder ssb = new SpannableStringBuilder(sourceText, 0, trimEndIndex)
                  .append("... ")
                  .append(trimCollapsedText);
          
          return applyToggleSpan(ssb, trimCollapsedText);
     }


     public final CharSequence getExpandedText() {
          if (showTrimExpandedText) {
               SpannableStringBuilder ssb = new SpannableStringBuilder(sourceText, 0, sourceText.length())
                        .append(trimExpandedText);
               return applyToggleSpan(ssb, trimExpandedText);
          } 
          return sourceText;
     }

     public void setOnReadMoreListener(ReadMoreClickListener readMoreListener) {
          this.readMoreListener = readMoreListener;
     }

     public void setTrimCollapsedText(CharSequence trimText) {
          this.trimCollapsedText = trimText;
     }

     public void setTrimExpandedText(CharSequence trimText) {
          this.trimExpandedText = trimText;
     }

     /**
      * Only this setter recomputes the text; the other setters take effect at the next setText.
      */
     public void setTrimLength(int trimLength) {
          this.trimLength = trimLength;
          updateText();
     }

     public void setColorClickableText(int color) {
          this.clickableTextColor = color;
     }

     public void setTrimLines(int trimLines) {
          this.trimLines = trimLines;
     }

     public void setTrimMode(int trimMode) {
          this.trimMode = trimMode;
     }

     @Override
     protected void onSizeChanged(int w, int h, int oldw, int oldh) {
          super.onSizeChanged(w, h, oldw, oldh);
          // The cut is found at the view's width: text set before the first layout is laid out again at the real one.
          if (w != oldw && sourceText != null) {
               updateText();
          }
     }

     @Override
     public void setText(CharSequence text, BufferType type) {
          sourceText = text == null ? "" : text;
          bufferType = type;
          updateText();
     }

     public class ToggleSpan extends ClickableSpan {

          @Override
          public void onClick(View widget) {
               // With a ReadMoreClickListener set, the tap is only forwarded and the text stays as
               // it is.
               if (readMoreListener == null) {
                    expanded = !expanded;
                    updateText();
                    if (callBack != null) {
                         // After the flip, false means the full text now shows, so onExpanded is
                         // called.
                         if (!expanded) {
                            callBack.onExpanded();
                         } else {
                            callBack.onCollapsed();
                         }
                    }
               } else {
                    readMoreListener.onClick();
               }
          }

          @Override
          public void updateDrawState(TextPaint ds) {
               // Only the color is set; the superclass's link styling, underline included, is not
               // applied.
               ds.setColor(clickableTextColor);
          }
     }

     public interface ReadMoreClickListener {
          void onClick();
     }

     public void setCallBack(ExpandCollapseListener callBack) {
          this.callBack = callBack;
     }

     public interface ExpandCollapseListener {
          void onCollapsed();
          void onExpanded();
     }
}
