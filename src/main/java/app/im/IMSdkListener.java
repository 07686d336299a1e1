/*
 * Reacts to IM SDK connection events. Connecting and connect success only read the SDK app id. A
 * connect failure is logged, and code 6208 forces a logout. Being kicked offline logs out, and an
 * expired user signature triggers a forced IM re-login through the session manager.
 */
package app.im;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMSDKListener;

import app.user.UserInfoService;

import config.ImConfig;

public class IMSdkListener extends V2TIMSDKListener {

    /**
     * The manager argument is not stored.
     */
    public IMSdkListener(IMManager manager) {
    }

    @Override
    public void onConnecting() {
        // SDK 正在连接到服务器过程中调用该回调
        ImConfig.getSdkAppId();
    }

    @Override
    public void onConnectSuccess() {
        // SDK 连接服务器成功时调用该回调
        ImConfig.getSdkAppId();
    }

    @Override
    public void onConnectFailed(int code, String error) {
        // SDK 连接服务器失败时调用该回调
        Log.e("IMManager", "onConnectFailed " + code + " " + error + " APPID:" + ImConfig.getSdkAppId());
        if (code == 6208) {
            UserInfoService.INSTANCE.logout(true);
        }
    }

    @Override
    public void onKickedOffline() {
        // 当前账号在其他地方登录，您被踢下线时调用该回调
        super.onKickedOffline();
        Log.e("IMManager", "onKickedOffline");
        UserInfoService.INSTANCE.logout(true);
    }

    @Override
    public void onUserSigExpired() {
        // 当前账号的 UserSig 过期时调用该回调
        super.onUserSigExpired();
        Log.e("IMManager", "onUserSigExpired");
        // Passing true skips any cached IM signature and fetches a new one before logging in.
        ImSessionManager.getInstance().refreshLogin(true);
    }
}
