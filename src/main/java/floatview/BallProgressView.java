/*
 * The download ring around the floating ball: a circular progress whose colour tells the state
 * (setProgColor takes a colour resource).
 */
package floatview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.fentedex.news.download.floating.view.CircularProgressView;

public class BallProgressView extends CircularProgressView {
    public BallProgressView(Context context) {
        super(context);
    }

    public BallProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgColor(@ColorRes int colorRes) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }
}
