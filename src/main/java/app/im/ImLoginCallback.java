/*
 * Handles the IM login result. On success it posts a SeatEvent. If a user is cached, it then
 * uploads the self profile, starts TRTC login and applies the offline push config. On failure it
 * logs and, when the request allows it, forces a fresh IM signature and a new login.
 */
package app.im;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.galviza.audiolive.common.data.UserInfo;

import app.user.UserInfoService;
import app.util5.RxBus;

import event.SeatEvent;

public class ImLoginCallback implements V2TIMCallback {  
    public final IMManager.LoginCallback callback;  

    public ImLoginCallback(IMManager manager, IMManager.LoginCallback callback) {  
        this.callback = callback;  
    }  

    @Override  
    public void onSuccess() {  
        RxBus.SingletonHolder.INSTANCE.bus.onNext(new SeatEvent());  
        // The stored callback must be an ImSessionManager.ImLoginRequest, or this cast throws.
        ImSessionManager.ImLoginRequest request = (ImSessionManager.ImLoginRequest) this.callback;
        ImSessionManager session = request.session;
        UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
        if (userInfo != null) {
            IMManager.getInstance().setSelfProfile(IgnoredProfileCallback.i);
            session.refreshTrtcLogin(userInfo, false);
            session.applyOfflinePushConfig();
        }
    }

    @Override
    public void onError(int i, String s) {
        ImSessionManager.ImLoginRequest request = (ImSessionManager.ImLoginRequest) this.callback;
        Log.e("f", "登录IM失败 " + i + ": " + s);
        if (request.retryOnError) {
            request.session.refreshLogin(true);
        }
    }
}
