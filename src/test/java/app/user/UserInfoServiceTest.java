package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.os.Looper;

import com.galviza.audiolive.common.data.UserInfo;
import com.fentedex.news.AppStartTest;
import com.galviza.login.act.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import app.support.SharedPrefsHelper;

/** The stored login state that the rest of the app reads, and logout clearing it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.DeviceApp.class)
public class UserInfoServiceTest {

    private static SharedPreferences stored() {
        return SharedPrefsHelper.getInstance("user_info_sp").preferences;
    }

    private static void signIn() {
        UserInfo user = new UserInfo();
        user.setNickName("Ada");
        UserInfoService.INSTANCE.setToken("tok-1");
        UserInfoService.INSTANCE.setUserId("u42");
        UserInfoService.INSTANCE.updateUserInfo(user, false);
    }

    @Test
    public void aNewProcessRestoresTheSessionFromWhatWasStored() {
        signIn();
        // a new process: nothing in memory, only the stored preferences
        UserInfoService.INSTANCE.getUserIdLiveData().setValue(null);
        UserInfoService.INSTANCE.getUserInfoLiveData().setValue(null);

        assertEquals("Ada", UserInfoService.INSTANCE.getUserInfo().getNickName());
        assertEquals("u42", UserInfoService.INSTANCE.getUserIdLiveData().getValue());
        assertEquals("tok-1", UserInfoService.INSTANCE.getToken());
    }

    @Test
    public void logoutClearsTheStoredSessionAndOpensTheLoginScreen() throws Exception {
        signIn();
        UserInfoService.INSTANCE.logout(false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", UserInfoService.INSTANCE.getToken());
        assertEquals("", stored().getString("USER_INFO_STR_TOKEN", null));
        assertEquals("", stored().getString("USER_INFO_STR_USER", null));
        assertEquals("", stored().getString("USER_INFO_STR_ID", null));
        assertNull(UserInfoService.INSTANCE.getUserInfo());
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
