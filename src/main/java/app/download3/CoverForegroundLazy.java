/*
 * A zero-argument Kotlin function that finds the iv_cover_forground ImageView inside the captured
 * view each time it is invoked, or null if it is absent.
 */
package app.download3;

import android.view.View;
import android.widget.ImageView;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoverForegroundLazy extends Lambda implements Function0 {

    public final View view;

    public CoverForegroundLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (ImageView) view.findViewById(R.id.iv_cover_forground);
    }
}
