/*
 * A skin-aware container that the news widgets (loading view, progress button, comment bar, push
 * footer) inflate their layouts into: a FrameLayout that takes a new skin through applySkin(),
 * which does nothing here and which a subclass overrides where it re-tints its views.
 */
package skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.skin.SkinAware;

public class SkinButton extends FrameLayout implements SkinAware {

    public SkinButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
    }
}
