/*
 * Zero-argument Kotlin function that looks up the tv_des TextView inside the captured view every
 * time it is invoked, returning null if absent.
 */
package app.download3;

import android.view.View;
import android.widget.TextView;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DesTextLazy extends Lambda implements Function0 {

    public final View view;

    public DesTextLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (TextView) view.findViewById(R.id.tv_des);
    }
}
