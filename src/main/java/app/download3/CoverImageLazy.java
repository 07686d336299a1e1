/*
 * A zero-argument Kotlin function that looks up the iv_cover ImageView under the captured view on
 * every invoke, giving null if that id is absent.
 */
package app.download3;

import android.view.View;
import android.widget.ImageView;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoverImageLazy extends Lambda implements Function0 {

    public final View view;

    public CoverImageLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (ImageView) view.findViewById(R.id.iv_cover);
    }
}
