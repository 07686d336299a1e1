/*
 * Draws a prize wheel with one sector per label given to setStrs, and spins it so a chosen sector
 * lands at a fixed spot. setStrs stores the labels and rebuilds the sweep-gradient shader and the
 * shortened display texts. onSizeChanged rebuilds both again once the view has a size, because
 * both depend on the diameter and center. onDraw paints every sector with that one shader, writes
 * each label along a radius and outlines selectedIndex. startSpin animates the view's own rotation
 * and sets selectedIndex when the animation ends. onTouchEvent maps a quick tap back to a sector
 * index.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.res.ResourcesCompat;

import com.galviza.britenex.R;

import app.ui.anim.AnimatorUpdateHandler;
import app.util5.ScreenUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Angles follow Canvas.drawArc: 0° points right along +x and grows clockwise. Sector i spans
 * i*360/itemCount to (i+1)*360/itemCount before the view's rotation is applied.
 */
public final class ValriLorView extends View {
    public static final int DEFAULT_STYLE_ATTR = 0;

    public Paint sectorPaint;
    public Paint textPaint;
    public RectF arcRect;

    /**
     * Width minus start and end padding, set in onSizeChanged. The wheel is the circle inscribed
     * in arcRect, which is this many pixels on each side.
     */
    public int diameter;

    /**
     * Half the full width, padding included. It is used as both x and y of the wheel center for
     * the shader, the label paths and tap angles.
     */
    public int center;

    /**
     * One gradient for the whole circle, shared by every sector's drawArc. It stays null until
     * buildShader runs with at least one item, and onDraw draws nothing while it is null.
     */
    public SweepGradient shader;
    /**
     * Label color per sector, indexed like strs: white on colored sectors, textColorDeep on white
     * ones.
     */
    public int[] textColors;
    public int textColorDeep = Color.parseColor("#631287");

    public final ArrayList<String> strs = new ArrayList<>();

    /**
     * Labels as drawn, after buildDisplayTexts has cut them to fit. Empty until the view has a
     * nonzero size.
     */
    public final ArrayList<String> drawTexts = new ArrayList<>();

    /**
     * Start angle of the sector being drawn. onDraw resets it to 0 and advances it one sweep per
     * sector.
     */
    public float tmpAngle;

    public int itemCount;

    /**
     * Start and end colors of a colored sector's gradient. colorPair2 below is used only when the
     * item count is odd.
     */
    public final int[] colorPair1 = new int[]{Color.parseColor("#86209D"), Color.parseColor("#5C0F78")};

    public final int[] colorPair2 = new int[]{Color.parseColor("#FF11ED"), Color.parseColor("#9703F5")};

    /**
     * Time of the last ACTION_DOWN in ms, used to tell a tap from a long press.
     */
    public long lastDownTime;

    public OnItemClickListener itemClickListener;

    /**
     * Sector to outline, or -1 for none. It is set only when a spin ends, and setStrs and
     * startSpin clear it.
     */
    public int selectedIndex = -1;

    /**
     * True while a spin runs; startSpin ignores new calls until the animation ends.
     */
    public boolean spinning;

    public ValriLorView(final Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        new LinkedHashMap<>();
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        sectorPaint = new Paint();
        sectorPaint.setAntiAlias(true);
        sectorPaint.setDither(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(Color.parseColor("#123123"));
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 14));
        textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.tajawal_bold));
        arcRect = new RectF(0f, 0f, 0f, 0f);
        BitmapFactory.decodeResource(getResources(), R.drawable.bg_home_header);
        // No items exist yet, so this rotation is 270°.
        setRotation(getNormalRotation());
    }

    /**
     * Rotation that turns the middle of sector 0 to 270°, straight up. That middle sits at half a
     * sweep, so subtracting half a sweep from 270 lands it there. With 4 items: 270 - 45 = 225.
     */
    private float getNormalRotation() {
        if (itemCount == 0) {
            return 270;
        }
        return 270 - (float) (360.0 / itemCount) / 2;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // onMeasure has already made width and height equal, so only the horizontal padding is
        // removed.
        diameter = getWidth() - getPaddingStart() - getPaddingEnd();
        getPaddingStart();
        center = getWidth() / 2;

        arcRect.left = getPaddingStart();
        arcRect.top = getPaddingTop();
        arcRect.right = diameter + getPaddingStart();
        arcRect.bottom = diameter + getPaddingTop();

        // Both depend on the size (label width limit and gradient center), so they are rebuilt
        // here. Anything setStrs built before the first layout used a zero size.
        buildDisplayTexts();
        buildShader();
    }

    private void buildDisplayTexts() {
        drawTexts.clear();
        // Labels may take 60% of the radius. diameter / 2 is integer division, so diameter 301
        // gives 150 * 0.6 = 90 px.
        final float maxWidth = (float) (diameter / 2 * 0.6);
        // Before layout the limit is 0, so drawTexts stays empty and onDraw draws nothing.
        if (maxWidth == 0f) return;
        for (final String str : strs) {
            final float[] widths = new float[0];
            final int length = str.length();
            final int end = textPaint.breakText(str, 0, length, true, maxWidth, widths);
            String text = null;
            // breakText returned how many leading chars fit. Example: a 10-char label of which 7
            // fit becomes its first 5 chars plus ELLIPSIZE. If fewer than 2 fit, only ELLIPSIZE
            // remains.
            if (end == length) {
                text = str.substring(0, end);
            } else {
                // too long: drop two more chars to make room for the ellipsis
                final String sub = str.substring(0, Math.max(0, end - 2));
                text = sub + ELLIPSIZE;
            }
            drawTexts.add(text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null event, or any action other than DOWN and UP, falls through and is still consumed.
        Integer action = event == null ? null : event.getAction();
        if (action == null || (action != MotionEvent.ACTION_DOWN)) {
            if (action != null && action == MotionEvent.ACTION_UP) {
                // A tap counts only if UP comes within 500 ms of the last DOWN. Only time is
                // checked, not the distance moved.
                int upTime = 500;
                if (System.currentTimeMillis() - lastDownTime < upTime) {
                    final float e1X = event.getX();
                    final float e1Y = event.getY();
                    int centerX = center;
                    int centerY = center;
                    // Negating atan2 of a y-up difference gives the clockwise angle from +x, the
                    // same frame drawArc uses. Touch coordinates reach the view in its unrotated
                    // frame, so the current spin needs no correction.
                    final double touchedRotation = -Math.atan2(centerY - e1Y, e1X - centerX);
                    // Converts to degrees and folds the result into [0, 360). Example: a touch
                    // straight below the center gives atan2(-d, 0) = -π/2, negated to π/2, which
                    // is 90°.
                    final double touchedAngle = ((touchedRotation / Math.PI * 180 + 90 + 360) % 360 - (90) + 360) % 360;
                    // With 4 items, 90 / 90 gives position 1, the sector drawn from 90° to 180°.
                    // With no items the divisor is infinite and position is 0.
                    int position = (int) ((touchedAngle) / (float) (360.0 / itemCount));
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            }
        } else {
            lastDownTime = System.currentTimeMillis();
        }
        // Always consumes the event, so the matching UP is delivered here.
        return true;
    }

    private void buildShader() {
        // Called from setStrs and onSizeChanged. With no items, the previous shader and colors are
        // kept.
        if (itemCount <= 0) return;
        final int count = itemCount;
        textColors = new int[count];
        // Two stops per sector, so each colored sector runs its own gradient from pair[0] to
        // pair[1]. The value -1 is opaque white, which gives a flat white sector.
        final int[] colors = new int[count * 2];
        // Even count: colored and white sectors simply alternate, starting with colorPair1.
        if (count % 2 == 0) {
            for (int index = 0; index < count; index++) {
                if (index % 2 == 0) {
                    colors[index * 2] = (getColorArray1()[0]);
                    colors[index * 2 + 1] = (getColorArray1()[1]);
                    // white text on a coloured sector
                    final int[] textColorArray = getTextColorArray();
                    if (textColorArray != null) {
                        textColorArray[index] = -1;
                    }
                } else {
                    colors[index * 2] = (-1);
                    colors[index * 2 + 1] = (-1);
                    // deep text on a white sector
                    final int[] textColorArray = getTextColorArray();
                    if (textColorArray != null) {
                        textColorArray[index] = getTextColorDeep();
                    }
                }
            }
        } else {
            // Odd count: the even-indexed sectors cycle through colorPair1 and colorPair2. With 5
            // items the order is pair1, white, pair2, white, pair1.
            for (int index = 0; index < count; index++) {
                if (index % 2 == 0) {
                    if ((index / 2) % 2 == 0) {
                        colors[index * 2] = (getColorArray1()[0]);
                        colors[index * 2 + 1] = (getColorArray1()[1]);
                    } else {
                        colors[index * 2] = (getColorArray2()[0]);
                        colors[index * 2 + 1] = (getColorArray2()[1]);
                    }
                    // white text on a coloured sector
                    final int[] textColorArray = getTextColorArray();
                    if (textColorArray != null) {
                        textColorArray[index] = -1;
                    }
                } else {
                    colors[index * 2] = (-1);
                    colors[index * 2 + 1] = (-1);
                    // deep text on a white sector
                    final int[] textColorArray = getTextColorArray();
                    if (textColorArray != null) {
                        textColorArray[index] = getTextColorDeep();
                    }
                }
            }
        }
        // Each sector's two stops sit on its own boundaries, so neighbours share a position and
        // the color switches sharply. With 4 items: 0, .25, .25, .5, .5, .75, .75, 1.
        final float[] positions = new float[count * 2];
        final double step = 1.0 / count;
        for (int index = 0; index < count; index++) {
            positions[index * 2] = (float) (index * step);
            positions[index * 2 + 1] = (float) ((index + 1) * step);
        }
        // The sweep starts at +x and runs clockwise, matching the sector angles used in onDraw. It
        // is centered on center, so it is placed correctly only once the size is known.
        shader = new SweepGradient(center, center, colors, positions);
    }

    public final float getTmpAngle() {
        return tmpAngle;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square, using the smaller of the two sizes super measured.
        int shortSize = Math.min(getMeasuredHeight(), getMeasuredWidth());
        setMeasuredDimension(shortSize, shortSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Reset on every frame so sector 0 always starts at 0°. The spin comes from the view's
        // rotation, not from this angle.
        tmpAngle = 0;
        final int itemCount = this.itemCount;
        if (itemCount == 0) return;
        if (drawTexts.isEmpty()) return;
        final float sweepAngle = (float) (360.0 / itemCount);
        if (shader == null) return;
        float selected = -1f;
        if (canvas != null) {
            for (int index = 0; index < itemCount; index++) {
                // Every sector uses the full-circle shader; each arc just reveals the slice of it
                // for its own angle range.
                sectorPaint.setShader(getShaderNormal());
                canvas.drawArc(arcRect, getTmpAngle(), sweepAngle, true, sectorPaint);
                final float angle = getTmpAngle();
                // Modulo keeps the index inside drawTexts.
                final String text = drawTexts.get(index % drawTexts.size());
                final int[] textColorArray = getTextColorArray();
                int textColor = textColorArray == null ? getTextColorDeep() : textColorArray[index];
                // The label runs along a straight line from the center to the rim through the
                // middle of the sector, so it reads outward.
                final Path path = new Path();
                int centerX = center;
                int centerY = center;
                int radius = diameter / 2;
                // middle of the sector, in radians
                final double middleAngle = (float) ((sweepAngle / 2.0 + angle) * (Math.PI / 180));
                final float x = (float) (centerX + radius * Math.cos(middleAngle));
                final float y = (float) (centerY + diameter / 2 * Math.sin(middleAngle));
                path.moveTo(center, center);
                path.lineTo(x, y);
                final float measureWidth = textPaint.measureText(text);
                final float lineHeight = textPaint.getFontMetrics().bottom;
                double radiusFactor = 0.66;
                double horizontalOffset = diameter / 2 * radiusFactor;
                int horizontalFactor = 2;
                // Centers the label at 66% of the radius. With radius 150 and a 60 px label, the
                // text starts 99 - 30 = 69 px along the path.
                float v = (float) (horizontalOffset - measureWidth / horizontalFactor);
                float verticalFactor = 2;
                // A positive vOffset moves the text below the path by half the font's bottom
                // metric.
                float verticalOffset = lineHeight / verticalFactor;
                textPaint.setColor(textColor);
                canvas.drawTextOnPath(text, path, v, verticalOffset, textPaint);
                // The selected sector's start angle is kept. The -1 sentinel cannot clash, because
                // start angles are never negative.
                if (index == selectedIndex) selected = getTmpAngle();
                setTmpAngle(getTmpAngle() + sweepAngle);
            }
            // Drawn after the loop so that no later sector paints over the outline.
            if (selected != -1f) {
                // outline the selected sector
                drawSelectedBorder(canvas, selected, sweepAngle);
            }
        }
    }

    private void drawSelectedBorder(Canvas canvas, float angle, float sweepAngle) {
        // A new paint on each call: a 10 px yellow stroke around both radii and the arc, since
        // useCenter is true.
        Paint arcBorderPaint = new Paint();
        arcBorderPaint.setAntiAlias(true);
        String color = "#FFE636";
        arcBorderPaint.setColor((Color.parseColor(color)));
        arcBorderPaint.setStyle(Paint.Style.STROKE);
        float strokeWidth = 10f;
        arcBorderPaint.setStrokeWidth(strokeWidth);
        canvas.drawArc(arcRect, angle, sweepAngle, true, arcBorderPaint);
    }

    public final ArrayList<String> getStrs() {
        return strs;
    }

    public final SweepGradient getShaderNormal() {
        return shader;
    }

    public final int[] getTextColorArray() {
        return textColors;
    }

    public final int getTextColorDeep() {
        return textColorDeep;
    }

    /**
     * Suffix for labels that buildDisplayTexts has cut.
     */
    private final String ELLIPSIZE = "..";

    /**
     * An empty list is ignored and the old labels stay. Otherwise the selection is cleared, and
     * the shader and texts are rebuilt at once, because requestLayout reaches onSizeChanged only
     * when the size actually changes.
     */
    public final void setStrs(List<String> data) {
        if (!data.isEmpty()) {
            getStrs().clear();
            getStrs().addAll(data);
            itemCount = getStrs().size();
            selectedIndex = -1;
            requestLayout();
            buildShader();
            buildDisplayTexts();
            invalidate();
        }
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final void startSpin(final int index, Function0<Unit> callback) {
        // With an out-of-range index or a spin already running, nothing happens and the callback
        // is never run.
        if (index >= itemCount || spinning) {
            return;
        }
        spinning = true;
        selectedIndex = -1;
        invalidate();
        float units = (float) (360.0 / itemCount);
        // Starts from the current rotation reduced to one turn; dropping whole turns makes no
        // visible change.
        float rotation = (this.getRotation() % 360);
        // Target rotation that puts the middle of sector index at 90°, straight below the center.
        // That middle sits at index*units + units/2, and adding this rotation gives 270 + 180 =
        // 450, which is 90°. With 4 items and index 1: (-90 + 225 + 180) % 360 = 315.
        float expectRotation = (-units * index + getNormalRotation() + 180) % 360;

        // Adds one turn when the target is less than a turn ahead. Starting from 225, the target
        // 315 becomes 675.
        if (expectRotation - rotation < 360) {
            expectRotation += 360;
        }

        // Three more turns: 675 + 1080 = 1755, animated from 225 over 4.5 s, slowing toward the
        // end.
        expectRotation += 360 * 3;
        final ValueAnimator an = ValueAnimator.ofFloat(rotation, expectRotation);
        final long duration = 1500L * 3;
        an.setInterpolator(new DecelerateInterpolator());
        an.setDuration(duration);
        an.addUpdateListener(new AnimatorUpdateHandler(this));
        an.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Outlines the sector it landed on, then clears spinning before running the callback,
            // so the callback may start another spin.
            @Override
            public void onAnimationEnd(Animator animator) {
                selectedIndex = index;
                invalidate();
                spinning = false;
                if (callback != null) callback.invoke();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        an.start();
    }

    public final void setShaderNormal(SweepGradient sweepGradient) {
        this.shader = sweepGradient;
    }

    public final void setTextColorArray(int[] intArray) {
        this.textColors = intArray;
    }

    public final void setTextColorDeep(int intValue) {
        this.textColorDeep = intValue;
    }

    public final void setTmpAngle(float angle) {
        this.tmpAngle = angle;
    }

    public final int[] getColorArray1() {
        return colorPair1;
    }

    public final int[] getColorArray2() {
        return colorPair2;
    }

}
