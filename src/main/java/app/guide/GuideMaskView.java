/*
 * Draws one guide page as a full-screen dimming layer with transparent holes over the highlighted
 * areas, plus an optional overlay layout and tip views placed beside highlights. Children are
 * rebuilt in onAttachedToWindow, and the holes are drawn in onDraw from rects computed against the
 * container. A tap outside every highlight becomes a click, which dismisses the page when the page
 * allows it; dismiss then asks the GuideController for the next page.
 */
package app.guide;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.bundle.ShapeUtils;
import app.guide.highlight.HighlightBuilder;
import app.guide.highlight.HighlightOptions;
import app.guide.highlight.HighlightShape;
import app.guide.highlight.TipInfo;

@SuppressWarnings({"unused", "WeakerAccess"})
public class GuideMaskView extends FrameLayout {

    public interface DismissListener {
    }

    public HighlightBuilder page;
    public DismissListener dismissListener;

    /**
     * Paint used to perform the clear operation.
     */
    public Paint paint;
    public GuideController controller;

    // Where the current gesture went down; compared with the up point against touchSlop to tell a
    // tap from a drag.
    public float downX;
    public float downY;
    public int touchSlop;

    public GuideMaskView(Context context, HighlightBuilder page, GuideController controller) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        // CLEAR erases what lies under each shape, so drawing the highlights with this paint
        // punches holes through the dimming colour; the inner blur softens their edges.
        PorterDuffXfermode mXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setXfermode(mXfermode);
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER));

        // A software layer gives the view its own bitmap, so CLEAR erases only this view's
        // dimming, and the blur mask filter is honoured.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw by default; without this the dimming and the holes would never
        // be painted.
        this.setWillNotDraw(false);

        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        setGuideMaskPage(page);
        this.controller = controller;
    }


    private void setGuideMaskPage(HighlightBuilder page) {
        this.page = page;
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With dismissOnTouch false, taps on the mask do nothing, though overlay views
                // wired with DismissClickListener still close the page.
                if (GuideMaskView.this.page.dismissOnTouch) {
                    dismiss();
                }
            }
        });
    }

    public final void dismiss() {
        // A view that was already removed has no parent, so a second dismiss does nothing and
        // cannot skip a page.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (dismissListener != null) {
                // show the next page, or end the guide after the last one
                GuideController guide = controller;
                // With three pages, pageIndex 0 or 1 moves on to the next page; at 2 the test 2 <
                // 2 fails and the guide is marked not shown.
                if (guide.pageIndex < guide.pages.size() - 1) {
                    guide.pageIndex++;
                    guide.showCurrentPage();
                } else {
                    guide.shown = false;
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        HighlightBuilder page = this.page;
        // Clears children from an earlier attach so that re-attaching does not duplicate the
        // overlay or the tips.
        removeAllViews();

        // A nonzero page.offsetY is inflated as a layout resource and added as a full-size
        // overlay.
        if (page.offsetY != 0) {
            View view = LayoutInflater.from(getContext()).inflate(page.offsetY, this, false);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            // Each id in page.cutoutPadding found in the overlay gets a click listener that
            // dismisses the page; ids that are not found are skipped.
            int[] viewIds = page.cutoutPadding;
            if (viewIds != null && viewIds.length > 0) {
                for (int id : viewIds) {
                    View v = view.findViewById(id);
                    if (v != null) {
                        v.setOnClickListener(new DismissClickListener(this));
                    }
                }
            }
            if (page.overlay != null) {
                // The overlay callback receives the inflated view and the controller before the
                // view is added.
                page.overlay.onLayoutInflated(view, controller);
            }
            addView(view, lp);
        }

        ArrayList<TipInfo> tips = new ArrayList<>();
        for (HighlightShape shape : page.highlights) {
            HighlightOptions options = shape.getOptions();
            if (options != null) {
                TipInfo tip = options.tipInfo;
                if (tip != null) {
                    tips.add(tip);
                }
            }
        }
        if (tips.size() > 0) {
            for (TipInfo tip : tips) {
                ViewGroup parent = (ViewGroup) this.getParent();
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Inflating against the container gives the tip FrameLayout.LayoutParams, which
                // the cast below relies on.
                View view = inflater.inflate(tip.tipLayoutRes, parent, false);

                FrameLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();

                int gravity = Gravity.NO_GRAVITY;
                int marginL = 0, marginT = 0, marginR = 0, marginB = 0;

                RectF rect = tip.highlightShape.computeRect(parent);
                // tip.tipOffsetX picks the side of the highlight and tip.tipOffsetY is the gap.
                // For START with a container 1080 px wide, rect.left 200 and a gap of 10,
                // rightMargin is 1080 - 200 + 10 = 890, and END gravity ends the tip 10 px before
                // the highlight.
                switch (tip.tipOffsetX) {
                    case Gravity.START:
                        gravity = Gravity.END;
                        marginR = (int) (parent.getWidth() - rect.left + tip.tipOffsetY);
                        marginT = (int) rect.top;
                        break;

                    case Gravity.END:
                        marginL = (int) (rect.right + tip.tipOffsetY);
                        marginT = (int) rect.top;
                        break;

                    case Gravity.TOP:
                        // With BOTTOM gravity, a container height of 1000, rect.top 300 and a gap
                        // of 20 give bottomMargin 720, so the tip ends 20 px above the highlight.
                        gravity = Gravity.BOTTOM;
                        marginL = (int) rect.left;
                        marginB = (int) (parent.getHeight() - rect.top + tip.tipOffsetY);
                        break;

                    case Gravity.BOTTOM:
                        marginL = (int) rect.left;
                        // Without gravity the tip is placed from the top-left corner; rect.bottom
                        // 500 with a gap of 20 puts it at top 520.
                        marginT = (int) (rect.bottom + tip.tipOffsetY);
                        break;


                    case Gravity.LEFT:
                        gravity = Gravity.RIGHT;
                        marginR = (int) (parent.getWidth() - rect.left + tip.tipOffsetY);
                        marginT = (int) rect.top;
                        break;
                    case Gravity.RIGHT:
                        gravity = Gravity.LEFT;
                        marginL = (int) (rect.right + tip.tipOffsetY);
                        marginT = (int) rect.top;
                        break;
                }
                params.gravity = gravity;

                // The margins are added to those declared in the tip layout, so the layout's own
                // margins act as extra offsets.
                params.leftMargin += marginL;
                params.topMargin += marginT;
                params.rightMargin += marginR;
                params.bottomMargin += marginB;

                view.setLayoutParams(params);
                addView(view);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int color = page.offsetX;
        // A page colour of 0 falls back to 0x7F000000, which is black at about half opacity.
        canvas.drawColor(color == 0 ? 0x7F000000 : color);

        List<HighlightShape> highlights = page.highlights;
        if (highlights != null) {
            for (HighlightShape shape : highlights) {
                RectF rect = shape.computeRect((ViewGroup) getParent());
                // 0: circle, 2: oval, 3: round rect, anything else: rect
                switch (ShapeUtils.getShapeType(shape.getOffsetX())) {
                    case 0: {
                        // Circles use the shape's own radius around the rect's centre, not the
                        // size of the rect.
                        canvas.drawCircle(rect.centerX(), rect.centerY(), shape.getRadius(), paint);
                        break;
                    }
                    case 2: {
                        canvas.drawOval(rect, paint);
                        break;
                    }
                    case 3: {
                        // getOffsetY supplies both corner radii.
                        canvas.drawRoundRect(rect, shape.getOffsetY(), shape.getOffsetY(), paint);
                        break;
                    }
                    default: {
                        canvas.drawRect(rect, paint);
                    }
                }
                shape.getOptions();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float upX = event.getX();
                float upY = event.getY();
                // Both axes must stay under touchSlop. With a slop of 24, down at (100,100) and up
                // at (110,105) counts as a tap; up at (130,100) does not.
                if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                    for (HighlightShape shape : page.highlights) {
                        RectF rect = shape.computeRect((ViewGroup) getParent());
                        // A tap inside a highlight returns here, before the click and before super
                        // sees the event, so it does not dismiss the page.
                        if (rect.contains(upX, upY)) {
                            shape.getOptions();
                            return true;
                        }
                    }
                    // Taps outside every highlight become a click, which runs the listener set in
                    // setGuideMaskPage.
                    super.performClick();
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setOnGuideMaskLayoutDismissListener(DismissListener listener) {
        // A non-null listener makes dismiss move on to the next page; with null, dismiss only
        // removes the view and leaves shown unchanged.
        this.dismissListener = listener;
    }
}
