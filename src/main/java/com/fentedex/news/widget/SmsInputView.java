/*
 * Draws a row of rounded boxes for a numeric verification code and collects digits into one shared
 * StringBuilder, fed by hardware key events and by the soft keyboard's input connection. onKeyUp
 * and the connection's deleteSurroundingText both edit digits and then call invalidate, so onDraw
 * repaints the boxes and characters. When the code fills up, or the keyboard's Done action fires
 * with six characters, submitCode is called on the listener. The listener must be a
 * VerifySmsFragment, because it is cast to one. onMeasure can change boxWidth and boxHeight, so
 * the drawing depends on measurement having run first.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.click3.ThemeAttrIds;
import app.display.DensityUtils;
import app.util4.KeyboardUtils;

import com.fentedex.news.auth.account.VerifySmsFragment;

import java.util.Objects;

public class SmsInputView extends View {
    /**
     * Entered characters, edited in place by key handling and by the input connection;
     * getCurrentNumber returns this same object, so callers see later edits.
     */
    public final StringBuilder digits = new StringBuilder();
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public InputListener inputListener;

    /**
     * Number of boxes; the default 6 applies only when no attributes are given, since the
     * constructor reads index 2 with a default of 4.
     */
    public int codeLength = 6;
    public int textColor;
    public int borderColor;
    public int filledBorderColor;
    /**
     * Width of one box slot in pixels; it starts at 50dp and onMeasure replaces it with an exact
     * width divided by codeLength, e.g. 600px over 6 boxes gives 100px.
     */
    public int boxWidth;
    public int boxHeight;
    public int textSize;
    /**
     * Text baseline cached on the first draw; 0 means not yet computed, and it is not recomputed
     * if the height changes later.
     */
    public float baselineY = 0f;

    /**
     * One drawable reused for every box; onDraw resets its bounds and stroke on each pass.
     */
    public GradientDrawable boxDrawable = new GradientDrawable();


    public SmsInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new RectF();
        if (attrs != null) {
            // Attributes are read by index from ThemeAttrIds.rowAttrs; each color falls back to
            // the platform primary_text_dark color when unset.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrIds.rowAttrs);
            codeLength = typedArray.getInteger(2, 4);
            textColor = typedArray.getColor(4, ContextCompat.getColor(context, android.R.color.primary_text_dark));
            borderColor = typedArray.getColor(0, ContextCompat.getColor(context, android.R.color.primary_text_dark));
            filledBorderColor = typedArray.getColor(1, ContextCompat.getColor(context, android.R.color.primary_text_dark));
            typedArray.getDimension(3, 0);
            typedArray.recycle();
        }

        // Box and text sizes are fixed in dp here, not read from attributes; onMeasure may
        // override the box size.
        boxWidth = DensityUtils.dpToPx(getContext(), 50);
        boxHeight = DensityUtils.dpToPx(getContext(), 50);
        textSize = DensityUtils.dpToPx(getContext(), 16);

        boxPaint.setAntiAlias(true);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(borderColor);
        boxPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Lets touch and onAttachedToWindow give this plain View focus, so that key events and the
        // soft keyboard are routed to it.
        setFocusableInTouchMode(true);
    }

    private int getDefaultHeight() {
        return boxHeight;
    }

    private int getDefaultWidth() {
        return codeLength * boxWidth;
    }

    /**
     * Empties the code and repaints; box 0 still uses filledBorderColor, because onDraw applies it
     * to every index up to the current length.
     */
    public void clear() {
        digits.setLength(0);
        invalidate();
    }

    public CharSequence getCurrentNumber() {
        return digits;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Takes focus and opens the soft keyboard as soon as the view is attached, so the user can
        // type without tapping.
        requestFocus();
        KeyboardUtils.showSoftInput(this);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the keyboard for a numeric layout with a Done action; false selects
        // BaseInputConnection's non-editor mode, and the wrapper overrides only deletion and the
        // editor action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;

        BaseInputConnection inputConnection = new BaseInputConnection(this, false);

        return new InputConnectionWrapper(inputConnection, true) {

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Handles only a delete before the cursor: it removes beforeLength characters from
                // the end, clamped at empty, e.g. length 3 minus 5 gives 0. Any other delete goes
                // to the wrapped connection.
                if (beforeLength > 0 && afterLength == 0) {
                    digits.setLength(Math.max(digits.length() - beforeLength, 0));
                    invalidate();
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }

            @Override
            public boolean performEditorAction(int actionCode) {
                // On Done, reads the code back through the fragment's own smsInput and verifies it
                // only when it holds exactly six characters; the action is passed on to the
                // wrapped connection afterwards either way.
                if (actionCode == EditorInfo.IME_ACTION_DONE && inputListener != null) {
                    if (((VerifySmsFragment) inputListener).smsInput.getCurrentNumber().length() == 6)
                        ((VerifySmsFragment) inputListener).verifyCode(((VerifySmsFragment) inputListener).smsInput.getCurrentNumber().toString());
                }
                return super.performEditorAction(actionCode);
            }
        };
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each slot is boxWidth wide and its box covers the middle 80%, e.g. with boxWidth 100,
        // box 2 spans x 210 to 290.
        for (int i = 0; i < codeLength; i++) {
            boxDrawable.setShape(GradientDrawable.RECTANGLE);

            int radius = DensityUtils.dpToPx(getContext(), 2);
            boxDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            boxDrawable.setBounds((int) (boxWidth * 0.1f + boxWidth * i), 0, (int) (boxWidth * 0.9f + boxWidth * i), boxHeight);

            // Boxes at indexes up to and including digits.length() use filledBorderColor, so with
            // 2 digits boxes 0, 1 and 2 are highlighted and the rest use borderColor.
            boxDrawable.setStroke(DensityUtils.dpToPx(getContext(), 1), i > digits.length() ? borderColor : filledBorderColor);
            boxDrawable.setColor(Color.TRANSPARENT);

            boxDrawable.draw(canvas);
        }

        Paint.FontMetrics fontMetricsInt = textPaint.getFontMetrics();

        float txtHeight = (fontMetricsInt.bottom - fontMetricsInt.top);  //计算字符的高度
        // Centres the text's full top-to-bottom height vertically, e.g. height 150, text height 40
        // and bottom 10 give 150 - 55 - 10 = 85.
        if (baselineY == 0) {
            baselineY = getHeight() - (getHeight() - txtHeight) / 2 - fontMetricsInt.bottom;
        }
        int baseLine = (int) baselineY;
        if (!TextUtils.isEmpty(digits)) {
            if (digits.length() > codeLength) {
                digits.delete(codeLength, digits.length() - 1);
            }
            for (int i = 0; i < digits.length(); i++) {
                // Each character is centred at the middle of its slot, boxWidth * i + boxWidth /
                // 2.
                canvas.drawText(digits.charAt(i) + "", boxWidth * i + (boxWidth >> 1), baseLine, textPaint);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Key-ups with any modifier held are left to default handling, so shifted or combined keys
        // never enter the code.
        if (null != event && event.getMetaState() != 0) {
            return super.onKeyUp(keyCode, event);
        }

        // Digit keys are appended only while the code is shorter than codeLength; subtracting
        // KEYCODE_0 turns the key code into its digit 0 to 9.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9
            && digits.length() < codeLength) {
            digits.append(keyCode - KeyEvent.KEYCODE_0);
            // Reaching codeLength submits at once; a listener that is not a VerifySmsFragment
            // makes the cast throw.
            if (digits.length() == codeLength && null != inputListener) {
                VerifySmsFragment fragment = (VerifySmsFragment) inputListener;
                Objects.requireNonNull(fragment);
                fragment.verifyCode(digits.toString());
            }
            invalidate();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Delete removes one trailing digit and does nothing on an empty code.
            digits.setLength(Math.max(digits.length() - 1, 0));
            invalidate();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Resets boxHeight to 50dp on each pass, so an earlier exact height does not stick once
        // the spec is no longer exact.
        boxHeight = DensityUtils.dpToPx(getContext(), 50);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        final int defaultWidth = getDefaultWidth();
        final int defaultHeight = getDefaultHeight();

        // An exact width is split evenly across the boxes; otherwise the view asks for codeLength
        // boxes of the current boxWidth and ignores any AT_MOST limit.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
            boxWidth = width / codeLength;
        } else if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.UNSPECIFIED) {
            width = getDefaultWidth();
        } else {
            width = defaultWidth;
        }

        // An exact height becomes the box height; otherwise the 50dp box height is used.
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
            boxHeight = height;
        } else if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            height = getDefaultHeight();
        } else {
            height = defaultHeight;
        }

        setMeasuredDimension(width, height);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed by returning true; the release re-focuses the view and shows the
        // soft keyboard, then falls through into the empty default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                requestFocus();
                KeyboardUtils.showSoftInput(this);
            default:
        }
        return true;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Has no methods; callers reach submitCode by casting the listener to VerifySmsFragment.
     */
    public interface InputListener {
    }

}
