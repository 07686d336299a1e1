/*
 * Starts either the login page or an automatic tourist login. Both paths use the account-center
 * third-party login when useAccountCenter is set and UserInfoService holds a non-empty third
 * token. Automatic login stores its callback in pendingCallback, which CallbackRunner later runs
 * and clears.
 */
package login3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.framework.base.FwApp;

import app.user.UserInfoService;
import app.util5.ServiceLocator;

public class TouristLogin {

    public static boolean loginPending;
    public static boolean loginRequested;
    public static boolean autoLoginDone;
    /**
     * Whether to use the account center's login logic.
     */
    public static boolean useAccountCenter;
    public static boolean isMoreApp() {
        // True when the application's package name contains "more".
        return (FwApp.appContext.getPackageName().contains("more"));
    }

    /**
     * Written by automaticLogin and read and cleared by CallbackRunner; a second automaticLogin
     * call before that replaces the earlier callback.
     */
    public static ActionCallback pendingCallback;

    /**
     * Opens the login page.
     */
    public static void openLoginPage(ActionCallback callback) {

        boolean guestLogin = false;
        if(useAccountCenter){
            if (!TextUtils.isEmpty(UserInfoService.INSTANCE.getThirdToken())){
                guestLogin = true;
            }
        }
        if (guestLogin) {
            UserInfoService.INSTANCE.loginBriteNexThird(callback);
        } else {
            // The callback is used only on the third-token branch; here the login route opens with
            // an empty Bundle, and nothing happens if ServiceLocator returns no UIBusService.
            UIRouter service = (UIBusService) ServiceLocator.getService(UIBusService.class);
            if (service != null) {
                service.openUri("morebuzz://login", new Bundle());
            }
        }
    }

    /**
     * Stores the callback and starts the automatic (tourist) login.
     */
    public static  void automaticLogin( ActionCallback callback){
        // Stored before either branch runs, so CallbackRunner finds it whichever login path is
        // taken.
        pendingCallback =callback;
        boolean   guestLogin = false;
        if(useAccountCenter){
            if (!TextUtils.isEmpty(UserInfoService.INSTANCE.getThirdToken())){
                guestLogin = true;
            }
        }
        if(guestLogin){
            UserInfoService.INSTANCE.loginBriteNexThird(callback)  ;
        }else{
            // Without a third token this only sends a local broadcast; the login itself is handled
            // by whatever receives that intent.
            LocalBroadcastManager.getInstance(FwApp.appContext.getApplicationContext()).sendBroadcast(new  Intent("tt_tourist_automaticLogin"));
        }

    }


}
