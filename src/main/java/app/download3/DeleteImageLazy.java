/*
 * Zero-argument Kotlin function returning the iv_delete ImageView found under the view passed in;
 * the lookup is repeated on every invoke.
 */
package app.download3;

import android.view.View;
import android.widget.ImageView;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteImageLazy extends Lambda implements Function0 {

    public final View view;

    public DeleteImageLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (ImageView) view.findViewById(R.id.iv_delete);
    }
}
