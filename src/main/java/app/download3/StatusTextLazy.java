/*
 * Zero-argument Kotlin function returning the tv_status TextView found under the view passed in,
 * or null when no view has that id.
 */
package app.download3;

import android.view.View;
import android.widget.TextView;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusTextLazy extends Lambda implements Function0 {

    public final View view;

    public StatusTextLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (TextView) view.findViewById(R.id.tv_status);
    }
}
