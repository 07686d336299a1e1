/*
 * A zero-argument Kotlin function returning the iv_task ImageView under the view given at
 * construction, looked up again on each invoke.
 */
package app.download3;

import android.view.View;
import android.widget.ImageView;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskImageLazy extends Lambda implements Function0 {

    public final View view;

    public TaskImageLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (ImageView) view.findViewById(R.id.iv_task);
    }
}
