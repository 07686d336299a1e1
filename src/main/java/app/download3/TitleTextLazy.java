/*
 * A zero-argument Kotlin function that finds the tv_title TextView in the captured view on each
 * invoke, returning null if it is absent.
 */
package app.download3;

import android.view.View;
import android.widget.TextView;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleTextLazy extends Lambda implements Function0 {

    public final View view;

    public TitleTextLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (TextView) view.findViewById(R.id.tv_title);
    }
}
