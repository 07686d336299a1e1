/*
 * A zero-argument Kotlin function whose invoke searches the captured view for the tv_speed
 * TextView, repeating the lookup on every call.
 */
package app.download3;

import android.view.View;
import android.widget.TextView;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpeedTextLazy extends Lambda implements Function0 {

    public final View view;

    public SpeedTextLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (TextView) view.findViewById(R.id.tv_speed);
    }
}
