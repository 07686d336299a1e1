/*
 * Stand-in for the Hisavana ad SDK's views (com.cloud.hisavana.sdk.api.view), which no registry
 * serves: the label that marks an ad from the app store.
 */
package com.cloud.hisavana.sdk.api.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PsMarkView extends AppCompatTextView {
    public PsMarkView(Context context) {
        super(context);
    }

    public PsMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
