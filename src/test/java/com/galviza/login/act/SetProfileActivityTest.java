package com.galviza.login.act;

import static org.junit.Assert.assertTrue;

import com.fentedex.news.AppStartTest;
import com.galviza.audiolive.common.utils.ConnectivityMonitor;
import com.galviza.britenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new account's profile: what the user gives on the form is uploaded, then the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class SetProfileActivityTest {

    @Test
    public void givenNameAndGenderAreUploadedAndTheScreenCloses() throws Exception {
        AppStartTest.reply(PhoneLoginActivityTest.API + "modifyUserInfo", "{\"code\":1,\"message\":\"ok\",\"body\":true}");
        ConnectivityMonitor.getInstance().networkName = "WIFI";
        SetProfileActivity activity = Robolectric.buildActivity(SetProfileActivity.class).setup().get();

        activity.getBinding().nicknameInput.setText("Ada");
        AppStartTest.tap(activity.findViewById(R.id.girl));
        AppStartTest.tap(activity.getBinding().submitButton);
        AppStartTest.idleUntil(activity::isFinishing);

        String sent = PhoneLoginActivityTest.sent(PhoneLoginActivityTest.API + "modifyUserInfo");
        assertTrue(sent, sent.matches("(?s).*name=\"userName\".*\\r\\n\\r\\nAda\\r\\n.*"));
        assertTrue(sent, sent.matches("(?s).*name=\"gender\".*\\r\\n\\r\\n0\\r\\n.*"));
        assertTrue(activity.isFinishing());
    }
}
