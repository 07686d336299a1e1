/*
 * Inflates the widget_float_bottom_close_area layout into this FrameLayout when it is built in
 * code; it keeps no state or behaviour of its own.
 */
package app.fentatia;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.galviza.britenex.R;

public class FloatBottomCloseArea extends FrameLayout {

    public FloatBottomCloseArea(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_float_bottom_close_area, this);
    }


}
