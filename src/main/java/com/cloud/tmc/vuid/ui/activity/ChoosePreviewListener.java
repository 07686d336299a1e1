/*
 * The reload of the vuid page after its main frame failed: the page is loaded again.
 */
package com.cloud.tmc.vuid.ui.activity;

import android.app.Activity;

public class ChoosePreviewListener extends DownloadDaoImpl {
    public ChoosePreviewListener(Activity activity) {
        super(activity);
    }
}
