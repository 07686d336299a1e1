/*
 * Consumes the invite lookup response for an AmbassadorDialog. A successful response stores the
 * invitee and ambassador on the dialog and reports an exposure. It then fills the dialog's views
 * with the ambassador's name and avatar and switches the visible layouts. An error prints the
 * throwable and posts a DispatchTask for the dialog to the main thread.
 */
package t1;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.DispatchTask;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.AmbassadorInviteeInfo;
import com.fentedex.news.data.AmbassadorUserInfo;
import com.fentedex.news.databinding.MoreDialogAmbassadorBinding;
import com.fentedex.news.dialog.AmbassadorDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galviza.britenex.R;

import java.util.Objects;

import reactive.Observer2;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import app.util9.AppUtilHolder;

public final class AmbassadorInviteObserver implements Observer2 {
  public final AmbassadorDialog dialog;

  public AmbassadorInviteObserver(AmbassadorDialog ambassadorDialog) {
    this.dialog = ambassadorDialog;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable e) {
    Intrinsics.checkNotNullParameter(e, "");
    e.printStackTrace();
    AmbassadorDialog ambassadorDialog = this.dialog;
    AppUtilHolder.postMain(new DispatchTask(ambassadorDialog));
  }

  @Override
  public void onNext(Object o) {
    // Any item that is not a BaseResponse throws ClassCastException.
    BaseResponse response = (BaseResponse) o;
    Intrinsics.checkNotNullParameter(response, "response");
    // Only bizCode 10000 with non-null data updates the dialog. Any other response is ignored with
    // no error path.
    if (response.bizCode == 10000) {
      Object data = response.data;
      if (data != null) {
        AmbassadorDialog ambassadorDialog = this.dialog;
        Intrinsics.checkNotNull(data);
        ambassadorDialog.inviteeInfo = (AmbassadorInviteeInfo) data;
        AmbassadorDialog ambassadorDialog2 = this.dialog;
        AmbassadorInviteeInfo ambassadorInviteeInfo2 = ambassadorDialog2.inviteeInfo;
        Intrinsics.checkNotNull(ambassadorInviteeInfo2);
        AmbassadorUserInfo ambassadorUserInfo = ambassadorInviteeInfo2.ambassadorUserInfo;
        Intrinsics.checkNotNullExpressionValue(ambassadorUserInfo, "inviteeInfo!!.ambassadorUserInfo");
        // ambassadorUser must be set before the view updates below, since updateViews and the
        // title both read it.
        ambassadorDialog2.ambassadorUser = ambassadorUserInfo;
        AmbassadorDialog ambassadorDialog3 = this.dialog;
        Objects.requireNonNull(ambassadorDialog3);
        AnalyticsReporter.report(new Report.Builder().action("ambassador_pop_exp").refer(" bind_success").build());
        MoreDialogAmbassadorBinding moreDialogAmbassadorBinding = ambassadorDialog3.viewBinding;
        // viewBinding is read again before each view step, and a null at any point throws
        // UninitializedPropertyAccessException. Steps already done at that point stay applied, so
        // a failure can leave the dialog half updated.
        if (moreDialogAmbassadorBinding != null) {
          moreDialogAmbassadorBinding.descriptionView.setText(ambassadorDialog3.ambassadorUser.nickname);
          // Glide shows the default avatar through error() when loading fails and through
          // fallback() when the avatar is null.
          RequestBuilder<Drawable> requestBuilder = Glide.with(ambassadorDialog3.getContext()).load(ambassadorDialog3.ambassadorUser.avatar).error(ContextCompat.getDrawable(ambassadorDialog3.getContext(), R.drawable.ic_default_avatar));
          int fallbackRes = R.drawable.ic_default_avatar;
          RequestBuilder<Drawable> requestBuilderFallback = requestBuilder.fallback(fallbackRes);
          MoreDialogAmbassadorBinding moreDialogAmbassadorBinding2 = ambassadorDialog3.viewBinding;
          if (moreDialogAmbassadorBinding2 != null) {
            requestBuilderFallback.into(moreDialogAmbassadorBinding2.badgeAvatarView);
            ambassadorDialog3.updateViews();
            MoreDialogAmbassadorBinding moreDialogAmbassadorBinding3 = ambassadorDialog3.viewBinding;
            if (moreDialogAmbassadorBinding3 != null) {
              moreDialogAmbassadorBinding3.titleView.setText(ambassadorDialog3.getContext().getString(R.string.accept_x_invitation, ambassadorDialog3.ambassadorUser.nickname));
              MoreDialogAmbassadorBinding moreDialogAmbassadorBinding4 = ambassadorDialog3.viewBinding;
              if (moreDialogAmbassadorBinding4 != null) {
                // 8 is View.GONE, which hides the action buttons, and the 0 used below is
                // View.VISIBLE, which shows the info and content sections.
                moreDialogAmbassadorBinding4.actionLayout.setVisibility(8);
                MoreDialogAmbassadorBinding moreDialogAmbassadorBinding5 = ambassadorDialog3.viewBinding;
                if (moreDialogAmbassadorBinding5 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                  throw null;
                }
                moreDialogAmbassadorBinding5.infoLayout.setVisibility(0);
                MoreDialogAmbassadorBinding moreDialogAmbassadorBinding6 = ambassadorDialog3.viewBinding;
                if (moreDialogAmbassadorBinding6 != null) {
                  moreDialogAmbassadorBinding6.contentLayout.setVisibility(0);
                  return;
                } else {
                  Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                  throw null;
                }
              }
              Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
              throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
          }
          Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
          throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
      }
    }
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    Intrinsics.checkNotNullParameter(disposable, "");
  }
}
