/*
 * Handles clicks on the two parts of an ActiveDialog, chosen by the mode passed at construction.
 * Mode 0 runs the dialog's action. Any other mode opens the dialog's image link, closes the dialog
 * and reports the click.
 */
package t1;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.dialog.ActiveDialog;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import kotlin.jvm.internal.Intrinsics;

import app.util9.ServiceLocator;

public final class ActiveDialogClickListener implements View.OnClickListener {
  public final int mode;
  public final ActiveDialog dialog;

  public ActiveDialogClickListener(ActiveDialog activeDialog, int mode) {
    this.mode = mode;
    this.dialog = activeDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        ActiveDialog activeDialog = this.dialog;
        int defaultValue = ActiveDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activeDialog, "");
        activeDialog.onActionClick();
        break;
      }
      default: {
        ActiveDialog activeDialog = this.dialog;
        int defaultValue = ActiveDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activeDialog, "");
        UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
        Bundle bundle = new Bundle();
        // The link opens only when it is non-empty and the router service is found. Dismissal and
        // the click report happen either way.
        if (!TextUtils.isEmpty(activeDialog.data.imageHref) && router != null) {
          router.openUri(Uri.parse(activeDialog.data.imageHref), bundle);
        }
        activeDialog.dismiss();
        // Tags the report with the dialog's channel and refer source.
        AnalyticsReporter.report(new Report.Builder().channelId(activeDialog.channelId).refer(activeDialog.refer).action("activity_popup_click").build());
        break;
      }
    }
  }
}
