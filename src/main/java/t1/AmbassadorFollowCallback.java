/*
 * Receives follow results for an AmbassadorDialog. A failure prints the error, if there is one,
 * and posts a DispatchTask for the dialog to the main thread.
 */
package t1;

import com.fentedex.news.dialog.AmbassadorDialog;
import com.fentedex.news.follow.FollowHelper;

import app.util9.AppUtilHolder;

import app.DispatchTask;

public final class AmbassadorFollowCallback implements FollowHelper.FollowCallback {
  public final AmbassadorDialog dialog;

  public AmbassadorFollowCallback(AmbassadorDialog ambassadorDialog) {
    this.dialog = ambassadorDialog;
  }

  @Override
  public void onFailure(Throwable e) {
    if (e != null) {
      e.printStackTrace();
    }
    AmbassadorDialog ambassadorDialog = this.dialog;
    AppUtilHolder.postMain(new DispatchTask(ambassadorDialog));
  }

  /**
   * Stores the new state before updateViews so that the refresh shows it.
   */
  @Override
  public void onFollowChanged(boolean followed) {
    this.dialog.ambassadorUser.setFollowing(followed);
    this.dialog.updateViews();
  }
}
