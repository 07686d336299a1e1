package com.galviza.login.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.audiolive.common.utils.ConnectivityMonitor;
import com.galviza.audiolive.common.data.Country;
import com.galviza.britenex.R;
import com.galviza.login.fragment.EnterNumFragment;
import com.galviza.login.adapter.CountryViewHolder;
import com.galviza.login.fragment.EnterPasswordFragment;
import com.galviza.login.fragment.PhoneCodeFragment;
import com.galviza.login.fragment.SetPasswordFragment;
import com.galviza.login.fragment.VerifyCodeFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import app.support.SharedPrefsHelper;
import app.user.UserInfoService;
import network.LocalApiServer;

/**
 * Phone sign-in as the user runs it: the number page asks the server whether the number has an
 * account, the password page signs in, and the session is stored where the rest of the app reads
 * it. The app's API host points through its settings at a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    static final String API = "/api/user/snackUser/";
    static final String USER = "{\"code\":1,\"message\":\"ok\",\"body\":{\"token\":\"tok-1\",\"userId\":\"u42\",\"nickName\":\"Ada\"}}";

    /** What the app's server answers by path, else a refusal. */
    private final Map<String, String> answers = new HashMap<>();
    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalApiServer(path -> answers.getOrDefault(path, "{\"code\":0,\"message\":\"no\"}"));
        // a device's network has a type name, which each request sends; Robolectric's has none
        ConnectivityMonitor.getInstance().networkName = "WIFI";
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The body of the request the server received on path. */
    static String sent(LocalApiServer server, String path) {
        for (String request : server.requests) {
            if (request.startsWith("POST " + path + " ")) {
                return request.substring(request.indexOf(' ', 5) + 1);
            }
        }
        return null;
    }

    @Test
    public void numberThenPasswordSignsInAndStoresTheSession() throws Exception {
        answers.put(API + "checkUserAndSendVerifyCode", "{\"code\":1,\"message\":\"ok\",\"body\":{\"isExists\":true}}");
        answers.put(API + "login", USER);
        PhoneLoginActivity activity = enterNumber(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        enterPassword(activity);
        LocalApiServer.idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(sent(server, API + "checkUserAndSendVerifyCode").contains("8031234567"));
        // the password travels as its MD5 digest, never as typed
        assertTrue(sent(server, API + "login").contains("e52d98c459819a11775936d8dfbb7929"));
        assertEquals("tok-1", UserInfoService.INSTANCE.getToken());
        assertEquals("Ada", UserInfoService.INSTANCE.getUserInfo().getNickName());
        assertEquals("tok-1", SharedPrefsHelper.getInstance("user_info_sp").preferences.getString("USER_INFO_STR_TOKEN", null));
    }

    @Test
    public void aRefusedPasswordShowsTheServersReasonAndStoresNoSession() throws Exception {
        UserInfoService.INSTANCE.setToken("");
        answers.put(API + "checkUserAndSendVerifyCode", "{\"code\":1,\"message\":\"ok\",\"body\":{\"isExists\":true}}");
        answers.put(API + "login", "{\"code\":2,\"message\":\"Wrong password\"}");
        PhoneLoginActivity activity = enterNumber(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        EnterPasswordFragment password = enterPassword(activity);
        LocalApiServer.idleUntil(() -> "Wrong password".contentEquals(password.getBinding().error.getText()));

        assertEquals("Wrong password", password.getBinding().error.getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals("", UserInfoService.INSTANCE.getToken());
    }

    @Test
    public void aCountryPickedFromTheListIsTheOneTheNumberIsSentWith() throws Exception {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        LocalApiServer.idleUntil(() -> page(activity) != null);
        ((EnterNumFragment) page(activity)).getBinding().phoneInput.setText("8031234567");
        ((EnterNumFragment) page(activity)).getBinding().hintText.performClick();
        LocalApiServer.idleUntil(() -> page(activity) instanceof PhoneCodeFragment
                && ((PhoneCodeFragment) page(activity)).getCountryAdapter().getItemCount() > 0);

        RecyclerView list = ((PhoneCodeFragment) page(activity)).getBinding().countryList;
        LocalApiServer.idleUntil(() -> list.getChildCount() > 1);
        Country picked = null;
        for (int i = 0; i < list.getChildCount() && picked == null; i++) {
            CountryViewHolder row = (CountryViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (!row.country.getCountryCode().equals(activity.viewModel.selectedCountry.getValue().getCountryCode())) {
                picked = row.country;
                row.itemView.performClick();
            }
        }
        LocalApiServer.idleUntil(() -> page(activity) instanceof EnterNumFragment);
        ((EnterNumFragment) page(activity)).getBinding().nextButton.performClick();
        LocalApiServer.idleUntil(() -> sent(server, API + "checkUserAndSendVerifyCode") != null);

        JSONObject sent = new JSONObject(sent(server, API + "checkUserAndSendVerifyCode"));
        assertEquals(picked.getCountryCode(), sent.getString("countryCode"));
        assertEquals(picked.getPhoneCode(), sent.getString("countryPhoneCode"));
    }

    @Test
    public void newNumberGetsACodeThenRegistersWithItsTokenAndOpensProfileSetup() throws Exception {
        answers.put(API + "checkUserAndSendVerifyCode", "{\"code\":1,\"message\":\"ok\",\"body\":{\"isExists\":false,\"isSend\":true}}");
        answers.put(API + "checkVerifyCode", "{\"code\":1,\"message\":\"ok\",\"body\":{\"codeToken\":\"ct-9\"}}");
        answers.put(API + "register", USER);
        PhoneLoginActivity activity = enterNumber(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));

        LocalApiServer.idleUntil(() -> page(activity) instanceof VerifyCodeFragment);
        ((VerifyCodeFragment) page(activity)).getBinding().codeInput.setCurrentNumber("1234");
        LocalApiServer.idleUntil(() -> page(activity) instanceof SetPasswordFragment);
        SetPasswordFragment password = (SetPasswordFragment) page(activity);
        password.getBinding().passwordInput.getMPasswordView().setText("secret1");
        password.getBinding().submitButton.performClick();
        LocalApiServer.idleUntil(activity::isFinishing);

        JSONObject sent = new JSONObject(sent(server, API + "register"));
        assertEquals("ct-9", sent.getString("codeToken"));
        assertEquals("e52d98c459819a11775936d8dfbb7929", sent.getString("password"));
        assertEquals(activity.viewModel.selectedCountry.getValue().getCountryCode(), sent.getString("countryCode"));
        assertEquals(SetProfileActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("tok-1", UserInfoService.INSTANCE.getToken());
    }

    @Test
    public void bindModeSendsABindCodeAndBindsTheNumberWithIt() throws Exception {
        answers.put(API + "sendVerifyCode", "{\"code\":1,\"message\":\"ok\",\"body\":{\"isSend\":true}}");
        answers.put(API + "checkVerifyCodeAndBindPhone", "{\"code\":1,\"message\":\"ok\",\"body\":true}");
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class).putExtra("type", 2);
        PhoneLoginActivity activity = enterNumber(bind);

        LocalApiServer.idleUntil(() -> page(activity) instanceof VerifyCodeFragment);
        assertEquals(3, new JSONObject(sent(server, API + "sendVerifyCode")).getInt("sendType"));
        ((VerifyCodeFragment) page(activity)).getBinding().codeInput.setCurrentNumber("1234");
        LocalApiServer.idleUntil(activity::isFinishing);

        JSONObject sent = new JSONObject(sent(server, API + "checkVerifyCodeAndBindPhone"));
        assertEquals("8031234567", sent.getString("phone"));
        assertEquals("1234", sent.getString("code"));
        assertTrue(activity.isFinishing());
    }

    /** Opens the phone sign-in as intent asks and submits a number. */
    private static PhoneLoginActivity enterNumber(Intent intent) throws InterruptedException {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
        LocalApiServer.idleUntil(() -> page(activity) != null);
        ((EnterNumFragment) page(activity)).getBinding().phoneInput.setText("8031234567");
        ((EnterNumFragment) page(activity)).getBinding().nextButton.performClick();
        return activity;
    }

    /** Waits for the password page and submits a password on it. */
    private static EnterPasswordFragment enterPassword(PhoneLoginActivity activity) throws InterruptedException {
        LocalApiServer.idleUntil(() -> page(activity) instanceof EnterPasswordFragment);
        EnterPasswordFragment password = (EnterPasswordFragment) page(activity);
        password.getBinding().passwordInput.getMPasswordView().setText("secret1");
        password.getBinding().nextButton.performClick();
        return password;
    }

    private static Fragment page(PhoneLoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
