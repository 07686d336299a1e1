package com.galviza.ui_component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.fentedex.news.AppStartTest;
import com.galviza.britenex.R;
import com.galviza.login.LoginMainActivity;
import com.galviza.login.act.LoginActivity;
import com.galviza.wallet.TestMainActivity;
import com.galviza.wallet.act.AristocracyActivity;
import com.galviza.wallet.act.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The modules' own sample screens, each opened as its module's launcher after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ModuleSamplesTest {

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    private static String next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void sampleScreensOpenAndTheirButtonsOpenTheirScreens() throws Exception {
        AppStartTest.start();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        UiComponentMainActivity ui = open(UiComponentMainActivity.class);
        assertNotNull(AppStartTest.shown(ui.getWindow().getDecorView(), ui.getString(R.string.ok)));
        assertNotNull(ui.findViewById(R.id.image));

        TestMainActivity wallet = open(TestMainActivity.class);
        AppStartTest.tap(wallet.findViewById(R.id.button5));
        assertEquals(WalletActivity.class.getName(), next());
        AppStartTest.tap(wallet.findViewById(R.id.button6));
        assertEquals(AristocracyActivity.class.getName(), next());

        AppStartTest.tap(open(LoginMainActivity.class).findViewById(R.id.login));
        assertEquals(LoginActivity.class.getName(), next());
    }
}
