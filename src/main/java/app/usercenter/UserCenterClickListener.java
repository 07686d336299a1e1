/*
 * Handles taps on the user-center page, with one listener class covering three actions chosen by
 * `action`. Action 0 opens profile editing. In one app mode it goes through the UI-bus service;
 * otherwise it navigates by router path to a holder activity. In both cases it sends a report
 * event, but it only shows a login toast when the app mode is set and a login has been requested.
 * Action 1 and every other value forward the tap by calling `performClick` on the extra-action
 * view or the main action view in the fragment's bottom bar.
 */
package app.usercenter;

import android.os.Bundle;
import android.view.View;

import app.util5.ServiceLocator;
import app.util5.ToastUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.britenex.R;
import login3.TouristLogin;
import router.Router;

public final class UserCenterClickListener implements View.OnClickListener {
    public final int action;
    public final UserCenterFragment fragment;

    public UserCenterClickListener(UserCenterFragment userCenterFragment, int action) {
        this.action = action;
        this.fragment = userCenterFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                UserCenterFragment userCenterFragment = this.fragment;
                int flags = UserCenterFragment.defaultFlags;
                // The branch is skipped only when both tests hold. Three cases follow: not the
                // More app goes to the router, More app without a login request goes to the URI,
                // and More app with a login request shows the toast.
                if (!TouristLogin.isMoreApp() || !TouristLogin.loginRequested) {
                    if (TouristLogin.isMoreApp()) {
                        // The service may not be registered. In that case nothing opens, but the
                        // report below is still sent.
                        UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
                        if (router != null) {
                            router.openUri("morebuzz://user_info_edit", null);
                        }
                    } else {
                        // The holder activity receives the fragment route as a string. The user
                        // info travels in a nested bundle under "childBundle", so `userInfo` must
                        // be Serializable.
                        Postcard postcard = Router.getInstance().build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserInfoEditFragment");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userInfo", userCenterFragment.userInfo);
                        postcard.withBundle("childBundle", bundle).navigation(userCenterFragment.requireContext());
                    }
                    // Sent after either navigation path, but never on the toast path.
                    new ReportBuilder().eventName("me_profile_edit_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                    return;
                }
                ToastUtils.showToastRes(R.string.please_login);
                return;
            }
            case 1: {
                UserCenterFragment userCenterFragment = this.fragment;
                int flags = UserCenterFragment.defaultFlags;
                userCenterFragment.getBottomBarBinding().extraActionView.performClick();
                return;
            }
        }
        // Any action value other than 0 or 1 lands here and re-dispatches the click to the main
        // action view.
        UserCenterFragment userCenterFragment = this.fragment;
        int flags = UserCenterFragment.defaultFlags;
        userCenterFragment.getBottomBarBinding().actionView.performClick();
    }
}
