/*
 * Zero-argument Kotlin function whose invoke finds the pb_task ProgressBar inside the captured
 * view, repeating the lookup on each call and yielding null if absent.
 */
package app.download3;

import android.view.View;
import android.widget.ProgressBar;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressBarLazy extends Lambda implements Function0 {

    public final View view;

    public ProgressBarLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (ProgressBar) view.findViewById(R.id.pb_task);
    }
}
