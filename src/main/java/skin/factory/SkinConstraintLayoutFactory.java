/*
 * Builds a SkinCompatConstraintLayout, passing the context and attributes through, when asked to
 * inflate the AndroidX ConstraintLayout class name; every other name yields null.
 */
package skin.factory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.constraint.SkinCompatConstraintLayout;

import inflater.ViewInflater;

public class SkinConstraintLayoutFactory implements ViewInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        View view = null;
        switch (name) {
            case "androidx.constraintlayout.widget.ConstraintLayout":
                view = new SkinCompatConstraintLayout(context, attrs);
                break;
        }
        return view;
    }

}
