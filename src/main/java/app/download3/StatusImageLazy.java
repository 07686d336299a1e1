/*
 * Zero-argument Kotlin function whose invoke searches the captured view for the iv_status
 * ImageView, returning null when no such id exists.
 */
package app.download3;

import android.view.View;
import android.widget.ImageView;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusImageLazy extends Lambda implements Function0 {

    public final View view;

    public StatusImageLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (ImageView) view.findViewById(R.id.iv_status);
    }
}
