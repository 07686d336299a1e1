package com.galviza.login.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.audiolive.common.utils.ConnectivityMonitor;
import com.galviza.audiolive.common.data.Country;
import com.fentedex.news.AppStartTest;
import com.galviza.britenex.R;
import com.galviza.login.fragment.EnterNumFragment;
import com.galviza.login.adapter.CountryViewHolder;
import com.galviza.login.fragment.EnterPasswordFragment;
import com.galviza.login.fragment.PhoneCodeFragment;
import com.galviza.login.fragment.SetPasswordFragment;
import com.galviza.login.fragment.VerifyCodeFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.support.SharedPrefsHelper;
import app.user.UserInfoService;

/**
 * Phone sign-in as the user runs it: the number page asks the server whether the number has an
 * account, the password page signs in, and the session is stored where the rest of the app reads
 * it, on the start's server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    static final String API = "api/user/snackUser/";
    static final String USER = "{\"code\":1,\"message\":\"ok\",\"body\":{\"token\":\"tok-1\",\"userId\":\"u42\",\"nickName\":\"Ada\"}}";

    @Before
    public void setNetwork() {
        // a device's network has a type name, which each request sends; Robolectric's has none
        ConnectivityMonitor.getInstance().networkName = "WIFI";
    }

    /** The body of the request the server stand-in received on path. */
    static String sent(String path) {
        for (String request : AppStartTest.server.requests) {
            if (request.startsWith("POST /" + path + " ")) {
                return request.substring(request.indexOf(' ', 5) + 1);
            }
        }
        return null;
    }

    @Test
    public void numberThenPasswordSignsInAndStoresTheSession() throws Exception {
        AppStartTest.reply(API + "checkUserAndSendVerifyCode", "{\"code\":1,\"message\":\"ok\",\"body\":{\"isExists\":true}}");
        AppStartTest.reply(API + "login", USER);
        PhoneLoginActivity activity = enterNumber(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        enterPassword(activity);
        AppStartTest.idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(sent(API + "checkUserAndSendVerifyCode").contains("8031234567"));
        // the password travels as its MD5 digest, never as typed
        assertTrue(sent(API + "login").contains("e52d98c459819a11775936d8dfbb7929"));
        assertEquals("tok-1", UserInfoService.INSTANCE.getToken());
        assertEquals("Ada", UserInfoService.INSTANCE.getUserInfo().getNickName());
        assertEquals("tok-1", SharedPrefsHelper.getInstance("user_info_sp").preferences.getString("USER_INFO_STR_TOKEN", null));
    }

    @Test
    public void aRefusedPasswordShowsTheServersReasonAndStoresNoSession() throws Exception {
        UserInfoService.INSTANCE.setToken("");
        AppStartTest.reply(API + "checkUserAndSendVerifyCode", "{\"code\":1,\"message\":\"ok\",\"body\":{\"isExists\":true}}");
        AppStartTest.reply(API + "login", "{\"code\":2,\"message\":\"Wrong password\"}");
        PhoneLoginActivity activity = enterNumber(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        EnterPasswordFragment password = enterPassword(activity);
        AppStartTest.idleUntil(() -> "Wrong password".contentEquals(password.getBinding().error.getText()));

        assertEquals("Wrong password", password.getBinding().error.getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals("", UserInfoService.INSTANCE.getToken());
    }

    @Test
    public void aNumberCheckAnsweredWithNoBodyShowsTheServersMessage() throws Exception {
        AppStartTest.reply(API + "checkUserAndSendVerifyCode", "{\"code\":1,\"message\":\"Try again later\"}");
        PhoneLoginActivity activity = enterNumber(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        EnterNumFragment number = (EnterNumFragment) page(activity);
        AppStartTest.idleUntil(() -> "Try again later".contentEquals(number.getBinding().error.getText()));

        assertEquals("Try again later", number.getBinding().error.getText().toString());
        assertEquals(View.VISIBLE, number.getBinding().error.getVisibility());
    }

    @Test
    public void aCountryPickedFromTheListIsTheOneTheNumberIsSentWith() throws Exception {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        AppStartTest.idleUntil(() -> page(activity) != null);
        ((EnterNumFragment) page(activity)).getBinding().phoneInput.setText("8031234567");
        AppStartTest.tap(((EnterNumFragment) page(activity)).getBinding().hintText);
        AppStartTest.idleUntil(() -> page(activity) instanceof PhoneCodeFragment
                && ((PhoneCodeFragment) page(activity)).getCountryAdapter().getItemCount() > 0);

        RecyclerView list = ((PhoneCodeFragment) page(activity)).getBinding().countryList;
        AppStartTest.idleUntil(() -> list.getChildCount() > 1);
        Country picked = null;
        for (int i = 0; i < list.getChildCount() && picked == null; i++) {
            CountryViewHolder row = (CountryViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (!row.country.getCountryCode().equals(activity.viewModel.selectedCountry.getValue().getCountryCode())) {
                picked = row.country;
                AppStartTest.tap(row.itemView);
            }
        }
        AppStartTest.idleUntil(() -> page(activity) instanceof EnterNumFragment);
        AppStartTest.tap(((EnterNumFragment) page(activity)).getBinding().nextButton);
        AppStartTest.idleUntil(() -> sent(API + "checkUserAndSendVerifyCode") != null);

        JSONObject sent = new JSONObject(sent(API + "checkUserAndSendVerifyCode"));
        assertEquals(picked.getCountryCode(), sent.getString("countryCode"));
        assertEquals(picked.getPhoneCode(), sent.getString("countryPhoneCode"));
    }

    @Test
    public void newNumberGetsACodeThenRegistersWithItsTokenAndOpensProfileSetup() throws Exception {
        AppStartTest.reply(API + "checkUserAndSendVerifyCode", "{\"code\":1,\"message\":\"ok\",\"body\":{\"isExists\":false,\"isSend\":true}}");
        AppStartTest.reply(API + "checkVerifyCode", "{\"code\":1,\"message\":\"ok\",\"body\":{\"codeToken\":\"ct-9\"}}");
        AppStartTest.reply(API + "register", USER);
        PhoneLoginActivity activity = enterNumber(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));

        AppStartTest.idleUntil(() -> page(activity) instanceof VerifyCodeFragment);
        liesUnder(((VerifyCodeFragment) page(activity)).getBinding().progressButton, ((VerifyCodeFragment) page(activity)).getBinding().codeInput);
        ((VerifyCodeFragment) page(activity)).getBinding().codeInput.setCurrentNumber("1234");
        AppStartTest.idleUntil(() -> page(activity) instanceof SetPasswordFragment);
        SetPasswordFragment password = (SetPasswordFragment) page(activity);
        password.getBinding().passwordInput.getMPasswordView().setText("secret1");
        liesUnder(password.getBinding().submitButton, password.getBinding().passwordInput);
        AppStartTest.tap(password.getBinding().submitButton);
        AppStartTest.idleUntil(activity::isFinishing);

        JSONObject sent = new JSONObject(sent(API + "register"));
        assertEquals("ct-9", sent.getString("codeToken"));
        assertEquals("e52d98c459819a11775936d8dfbb7929", sent.getString("password"));
        assertEquals(activity.viewModel.selectedCountry.getValue().getCountryCode(), sent.getString("countryCode"));
        assertEquals(SetProfileActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("tok-1", UserInfoService.INSTANCE.getToken());
    }

    @Test
    public void bindModeSendsABindCodeAndBindsTheNumberWithIt() throws Exception {
        AppStartTest.reply(API + "sendVerifyCode", "{\"code\":1,\"message\":\"ok\",\"body\":{\"isSend\":true}}");
        AppStartTest.reply(API + "checkVerifyCodeAndBindPhone", "{\"code\":1,\"message\":\"ok\",\"body\":true}");
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class).putExtra("type", 2);
        PhoneLoginActivity activity = enterNumber(bind);

        AppStartTest.idleUntil(() -> page(activity) instanceof VerifyCodeFragment);
        assertEquals(3, new JSONObject(sent(API + "sendVerifyCode")).getInt("sendType"));
        ((VerifyCodeFragment) page(activity)).getBinding().codeInput.setCurrentNumber("1234");
        AppStartTest.idleUntil(activity::isFinishing);

        JSONObject sent = new JSONObject(sent(API + "checkVerifyCodeAndBindPhone"));
        assertEquals("8031234567", sent.getString("phone"));
        assertEquals("1234", sent.getString("code"));
        assertTrue(activity.isFinishing());
    }

    /** Opens the phone sign-in as intent asks and submits a number. */
    private static PhoneLoginActivity enterNumber(Intent intent) throws InterruptedException {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
        AppStartTest.idleUntil(() -> page(activity) != null);
        ((EnterNumFragment) page(activity)).getBinding().phoneInput.setText("8031234567");
        liesUnder(((EnterNumFragment) page(activity)).getBinding().nextButton, ((EnterNumFragment) page(activity)).getBinding().phoneInput);
        AppStartTest.tap(((EnterNumFragment) page(activity)).getBinding().nextButton);
        return activity;
    }

    /** Waits for the password page and submits a password on it. */
    private static EnterPasswordFragment enterPassword(PhoneLoginActivity activity) throws InterruptedException {
        AppStartTest.idleUntil(() -> page(activity) instanceof EnterPasswordFragment);
        EnterPasswordFragment password = (EnterPasswordFragment) page(activity);
        password.getBinding().passwordInput.getMPasswordView().setText("secret1");
        liesUnder(password.getBinding().nextButton, password.getBinding().passwordInput);
        assertTrue("the number reads " + password.getBinding().forgotPasswordText.getText(), password.getBinding().forgotPasswordText.getText().toString().matches("(?s).*\n\\+\\d+ 8031234567"));
        AppStartTest.tap(password.getBinding().nextButton);
        return password;
    }

    /** Fails unless the page's button lies under the field that it submits, as the page reads. */
    private static void liesUnder(View button, View field) {
        int[] at = new int[2], fieldAt = new int[2];
        button.getLocationOnScreen(at);
        field.getLocationOnScreen(fieldAt);
        assertTrue("the button lies above its field", field.getHeight() > 0 && fieldAt[1] + field.getHeight() <= at[1]);
    }

    private static Fragment page(PhoneLoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
