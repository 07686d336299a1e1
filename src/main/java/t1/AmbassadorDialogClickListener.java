/*
 * Routes clicks on an AmbassadorDialog by mode. Modes 0 and 1 both dismiss the dialog, and any
 * other mode submits it. Several views can share this class, with each view picking its behaviour
 * through the mode value.
 */
package t1;

import android.view.View;

import com.fentedex.news.dialog.AmbassadorDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AmbassadorDialogClickListener implements View.OnClickListener {
  public final int mode;
  public final AmbassadorDialog dialog;

  public AmbassadorDialogClickListener(AmbassadorDialog ambassadorDialog, int mode) {
    this.mode = mode;
    this.dialog = ambassadorDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        AmbassadorDialog ambassadorDialog = this.dialog;
        AmbassadorDialog.Companion companion = AmbassadorDialog.companion;
        Intrinsics.checkNotNullParameter(ambassadorDialog, "");
        ambassadorDialog.dismissDialog();
        break;
      }
      case 1: {
        AmbassadorDialog ambassadorDialog = this.dialog;
        AmbassadorDialog.Companion companion = AmbassadorDialog.companion;
        Intrinsics.checkNotNullParameter(ambassadorDialog, "");
        ambassadorDialog.dismissDialog();
        break;
      }
      default: {
        AmbassadorDialog ambassadorDialog = this.dialog;
        AmbassadorDialog.Companion companion = AmbassadorDialog.companion;
        Intrinsics.checkNotNullParameter(ambassadorDialog, "");
        ambassadorDialog.submit();
        break;
      }
    }
  }
}
