package com.galviza.login.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.fentedex.news.AppStartTest;
import com.galviza.audiolive.common.utils.ConnectivityMonitor;
import com.galviza.login_lib.LoginTransitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.user.UserInfoService;
import app.util5.RxBus;
import login.LoginFinishEvent;

/**
 * Facebook sign-in from the login screen: the sign-in service's screen (its SDK a stand-in) hands
 * back a token, which the app exchanges with its own server for a session.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Signs in with Facebook, the server answering user, up to the login screen closing. */
    private LoginActivity signInWithFacebook(String user) throws Exception {
        AppStartTest.reply(PhoneLoginActivityTest.API + "thirdParty/login", user);
        ConnectivityMonitor.getInstance().networkName = "WIFI";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        AppStartTest.tap(activity.getBinding().facebookLogin);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent signIn = shadow.getNextStartedActivityForResult().intent;
        assertEquals(LoginTransitActivity.class.getName(), signIn.getComponent().getClassName());
        shadow.receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("token", "fb-7"));
        AppStartTest.idleUntil(activity::isFinishing);
        return activity;
    }

    @Test
    public void facebookTokenIsExchangedForTheAppSession() throws Exception {
        LoginActivity activity = signInWithFacebook(PhoneLoginActivityTest.USER);

        assertTrue(activity.isFinishing());
        assertEquals("thirdPartyToken=fb-7&provider=1", PhoneLoginActivityTest.sent(PhoneLoginActivityTest.API + "thirdParty/login"));
        assertEquals("tok-1", UserInfoService.INSTANCE.getToken());
    }

    @Test
    public void anAccountWithoutPhoneIsSentToBindOne() throws Exception {
        LoginActivity activity = signInWithFacebook(PhoneLoginActivityTest.USER.replace("\"token\"", "\"toBind\":true,\"token\""));

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void phoneOptionOpensPhoneSignInAndAFinishedSignInClosesTheScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        AppStartTest.tap(activity.getBinding().phoneLogin);
        assertEquals(PhoneLoginActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RxBus.SingletonHolder.INSTANCE.bus.onNext(new LoginFinishEvent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGoogleSignInThatReturnsNoAccountHidesTheProgressAndStays() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(View.GONE, activity.getBinding().progressBar.getVisibility());
        AppStartTest.tap(activity.getBinding().googleLogin);
        assertEquals(View.VISIBLE, activity.getBinding().progressBar.getVisibility());
        ShadowActivity shadow = Shadows.shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertEquals(View.GONE, activity.getBinding().progressBar.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aGoogleSignInOnWifiWithNoMobileNetworkOpensTheSignIn() {
        // a phone with Wi-Fi and no mobile network at all (a tablet, say)
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Shadows.shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        AppStartTest.tap(activity.getBinding().googleLogin);
        assertNotNull("the tap says there is no network", Shadows.shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(View.VISIBLE, activity.getBinding().progressBar.getVisibility());
    }
}
