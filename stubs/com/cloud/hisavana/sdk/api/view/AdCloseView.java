/*
 * Stand-in for the Hisavana ad SDK's views (com.cloud.hisavana.sdk.api.view), which no registry
 * serves: the close button of an ad.
 */
package com.cloud.hisavana.sdk.api.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AdCloseView extends AppCompatImageView {
    public AdCloseView(Context context) {
        super(context);
    }

    public AdCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
