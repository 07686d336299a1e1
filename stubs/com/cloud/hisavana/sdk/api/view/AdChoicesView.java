/*
 * Stand-in for the Hisavana ad SDK's views (com.cloud.hisavana.sdk.api.view), which no registry
 * serves: the "ad choices" mark of a native ad.
 */
package com.cloud.hisavana.sdk.api.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AdChoicesView extends AppCompatImageView {
    public AdChoicesView(Context context) {
        super(context);
    }

    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
