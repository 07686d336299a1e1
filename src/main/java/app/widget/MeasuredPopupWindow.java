/*
 * Popup window around a given view, sized up front by measuring the content with unspecified
 * constraints so its natural size becomes the window size.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public final class MeasuredPopupWindow extends PopupWindow {

    public MeasuredPopupWindow(Context context, View view) {
        super(view, -2, -2, true);
        setOutsideTouchable(true);
        setSplitTouchEnabled(true);
        getContentView().measure(toUnspecifiedSpec(getContentView().getWidth()), toUnspecifiedSpec(getContentView().getHeight()));
        setWidth(getContentView().getMeasuredWidth());
        setHeight(getContentView().getMeasuredHeight());
    }

    /**
     * getSize strips mode bits; under UNSPECIFIED the size is only a hint, so a zero width before
     * layout does not limit measurement.
     */
    public final int toUnspecifiedSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), View.MeasureSpec.UNSPECIFIED);
    }
}
