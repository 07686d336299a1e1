/*
 * A zero-argument Kotlin function returning the tv_curLen TextView under the view given at
 * construction, or null when that id is missing.
 */
package app.download3;

import android.view.View;
import android.widget.TextView;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurLenTextLazy extends Lambda implements Function0 {

    public final View view;

    public CurLenTextLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (TextView) view.findViewById(R.id.tv_curLen);
    }
}
