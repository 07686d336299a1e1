/*
 * Process-wide wrapper around the Tencent IM SDK manager. A lazily created singleton registers a
 * user-info observer on the main thread and pushes the current user's profile to IM. A profile
 * upload needs both an IM login and a cached user. Extra fields travel as UTF-8 bytes in the
 * custom info map, and the result goes to the optional callback.
 */
package app.im;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.galviza.audiolive.common.data.UserInfo;

import app.home.listeners.LiveDataObserver;
import app.user.UserInfoService;
import app.util5.TaskRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class IMManager {

    public static IMManager instance = null;

    public IMManager() {
        // Observation is posted to the main thread, so it starts after the constructor returns;
        // the observer is given this manager.
        TaskRunner.postToMain(new ClearTask(this));
    }

    /**
     * Starts observing the signed-in user for this manager; each new user info is pushed to the IM
     * profile (LiveDataObserver calls outer's setSelfProfile).
     */
    public static final class ClearTask implements Runnable {
        public final IMManager outer;

        public ClearTask(IMManager outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            UserInfoService.INSTANCE.observeUserInfo((androidx.lifecycle.Observer) new LiveDataObserver(this));
        }
    }

    /**
     * The synchronized method makes concurrent first calls create only one instance.
     */
    public static synchronized IMManager getInstance() {
        if (instance == null) {
            instance = new IMManager();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public interface LoginCallback {
      
    }

    public interface ProfileCallback {
     
    }

    public void setSelfProfile(final ProfileCallback callback) {
        // Without an IM login, the call logs and returns, and the callback is never invoked.
        if (!isLoggedIn()) {
            Log.e("IMManager", "set profile fail, not login yet.");
            return;
        }
        UserInfo user = UserInfoService.INSTANCE.getUserInfo();
        // With no cached user, the call also returns silently without calling the callback.
        if (user == null) {
            return;
        }
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setFaceUrl(user.getHeadAvatar());
        info.setNickname(user.getNickName());
        info.setSelfSignature(user.getEffectsUrl());
        HashMap<String, byte[]> customMap = new HashMap<>();
        // A null URL becomes an empty string, so every custom key is always sent; gender is sent
        // as its String.valueOf text, so 1 becomes the bytes of "1".
        customMap.put("bubble", (user.getChatBubbleUrl() != null ? user.getChatBubbleUrl() : "").getBytes(StandardCharsets.UTF_8));
        customMap.put("levelUrl", (user.getLevelUrl() != null ? user.getLevelUrl() : "").getBytes(StandardCharsets.UTF_8));
        customMap.put("gender", String.valueOf(user.getGender()).getBytes(StandardCharsets.UTF_8));
        customMap.put("aristUrl", (user.getAristocratUrl() != null ? user.getAristocratUrl() : "").getBytes(StandardCharsets.UTF_8));
        info.setCustomInfo(customMap);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Success reports code 0; a non-null callback must be an IgnoredProfileCallback or the cast throws.
                if (callback != null) {
                    ((IgnoredProfileCallback) callback).onCallback(0, "set profile success.");
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("IMManager", "set profile code:" + i + " msg:" + s);
                if (callback != null) {
                    ((IgnoredProfileCallback) callback).onCallback(i, s);
                }
            }
        });
    }
}
