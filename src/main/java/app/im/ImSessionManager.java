/*
 * Lazily created singleton that holds the IM and TRTC user signatures and drives login to both
 * services. The constructor initialises the IM SDK when permission is granted and restores cached
 * signatures from preferences. It also subscribes to user-info, room-exit and game events and
 * requests the push token. refreshLogin starts IM login, and a successful IM login then runs
 * refreshTrtcLogin and applyOfflinePushConfig. Fetched signatures are time-stamped and saved as
 * JSON before login, and every subscription goes into one shared disposable container.
 */
package app.im;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fentedex.news.activity.DispatchObserver;
import com.fentedex.news.activity.PermissionUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMOfflinePushManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.network.ResponseCodeInterceptor;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.api.IRoomApi;
import com.galviza.func.lantaren.data.UserSig;

import app.callback2.SwitchingCallback;
import app.dispatch2.CallbackDispatcher;
import app.britenex.home.EventDispatcher;
import app.support.GsonUtils;
import app.support.SharedPrefsHelper;
import app.user.UserInfoService;
import app.util5.MainThreadTransformer;
import app.util5.PoolToMainTransformer;
import app.util5.RxBus;

import config.ImConfig;

import event.GameEvent;
import event.RoomExitEvent;

import login3.TouristLogin;

import network.RetrofitHolder;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.Observable;

public class ImSessionManager {
    public static volatile ImSessionManager instance;

    /**
     * Push token used by applyOfflinePushConfig, which does nothing while it is null or empty.
     */
    public String pushToken;

    public boolean loggingIn = false;

    /**
     * Holds every subscription this manager makes: both event streams and each signature request.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * IM signature restored from the IM_STR_TOKEN preference or fetched from the server; isValid
     * decides whether it is reused.
     */
    public UserSig imUserSig;

    /**
     * TRTC signature restored from the TRTC_STR_TOKEN preference or fetched with argument "1".
     */
    public UserSig trtcUserSig;

    public ImSessionManager() {
        IMManager manager = IMManager.getInstance();
        Context context = FwApp.appContext;
        // The SDK is initialised only when permission is granted; the signatures are still
        // restored and listeners still registered either way.
        if (PermissionUtils.isGranted()) {
            V2TIMSDKConfig config = new V2TIMSDKConfig();
            config.setLogLevel(3);
            V2TIMManager.getInstance().initSDK(context, ImConfig.getSdkAppId(), config, new IMSdkListener(manager));
        }
        String string = SharedPrefsHelper.getInstance("user_info_sp").prefs.getString("IM_STR_TOKEN", "");
        String string2 = SharedPrefsHelper.getInstance("user_info_sp").prefs.getString("TRTC_STR_TOKEN", "");
        // An empty stored string means no cache, so the field stays null until a fetch or a later
        // getter call.
        if (!TextUtils.isEmpty(string)) {
            this.imUserSig = GsonUtils.fromJson(string, UserSig.class);
        }
        if (!TextUtils.isEmpty(string2)) {
            this.trtcUserSig = GsonUtils.fromJson(string2, UserSig.class);
        }
        UserInfoService.INSTANCE.observeUserInfo((androidx.lifecycle.Observer) new DispatchObserver(this));
        // Both event streams are observed on the main thread and handed to dispatchers that hold
        // this manager.
        this.disposables.add(RxBus.SingletonHolder.INSTANCE.observeEvents(RoomExitEvent.class).a(MainThreadTransformer.INSTANCE).f(new CallbackDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        this.disposables.add(RxBus.SingletonHolder.INSTANCE.observeEvents(GameEvent.class).a(MainThreadTransformer.INSTANCE).f(new EventDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) new SwitchingCallback(this));
    }

    /**
     * Double-checked locking on the volatile field yields a single instance even when threads race
     * on first use.
     */
    public static ImSessionManager getInstance() {
        if (instance == null) {
            synchronized (ImSessionManager.class) {
                if (instance == null) {
                    instance = new ImSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * With no cached user, the IM session is logged out instead. With a user, a valid TRTC
     * signature first initialises the voice room. Unless the call is forced, a valid IM signature
     * is reused with retryOnError true, so one failed login can force a refresh. Otherwise a new
     * IM signature is requested and used with retryOnError false.
     */
    public void refreshLogin(boolean force) {
        UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
        if (userInfo != null) {
            UserSig trtcSig = this.trtcUserSig;
            if (trtcSig != null && trtcSig.isValid()) {
                // The room type is the alternate one only for the More app without the account
                // center; otherwise the default is used.
                TRTCVoiceRoom.sharedInstance(FwApp.appContext).init(TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter ? ImConfig.roomTypeAlt : ImConfig.roomTypeDefault, userInfo.getUserId(), this.trtcUserSig.getUserSig());
            }
            if (!force) {
                UserSig imSig = this.imUserSig;
                if (imSig != null && imSig.isValid()) {
                    loginIm(userInfo, true);
                    return;
                }
            }
            // The null argument marks the IM request; refreshTrtcLogin passes "1" and stores its
            // result as the TRTC signature.
            Observable userSig = RetrofitHolder.createService(IRoomApi.class).getUserSig(null);
            userSig.compose(PoolToMainTransformer.INSTANCE).subscribe(new mr.v_2() {
                @Override
                public void onComplete() {
                }

                // Request errors are logged, but no login is attempted and no retry follows.
                @Override
                public void onError(@NonNull Throwable th2) {
                    Log.w("ImSessionManager", "IM user signature request failed", th2);
                }

                @Override
                public void onNext(@NonNull Object o) {
                    ResponseEntity responseEntity = (ResponseEntity) o;
                    // A failed response, a null body or an empty signature leaves the old
                    // signature in place and skips login.
                    if (responseEntity.isSuccess() && responseEntity.body != null && !TextUtils.isEmpty(((UserSig) responseEntity.body).getUserSig())) {
                        ImSessionManager.this.imUserSig = (UserSig) responseEntity.body;
                        // The fetch time is set before saving, so the persisted JSON includes it.
                        ImSessionManager.this.imUserSig.setStartTime(System.currentTimeMillis());
                        SharedPrefsHelper.getInstance("user_info_sp").putString("IM_STR_TOKEN", GsonUtils.toJson(ImSessionManager.this.imUserSig), false);
                        ImSessionManager.this.loginIm(userInfo, false);
                    }
                }

                @Override
                public void onSubscribe(@NonNull or.c_2 disposable) {
                    ImSessionManager.this.disposables.add(disposable);
                }
            });
        } else {
            V2TIMManager.getInstance().logout(new ImLogoutCallback(this));
        }
    }

    /**
     * Falls back to the IM_STR_TOKEN preference only while the field is null, then returns the
     * signature string, or null if none exists.
     */
    public String getImUserSig() {
        if (this.imUserSig == null) {
            String string = SharedPrefsHelper.getInstance("user_info_sp").prefs.getString("IM_STR_TOKEN", "");
            if (!TextUtils.isEmpty(string)) {
                this.imUserSig = GsonUtils.fromJson(string, UserSig.class);
            }
        }
        UserSig userSig = this.imUserSig;
        if (userSig != null) {
            return userSig.getUserSig();
        }
        return null;
    }

    /**
     * Same lazy restore as getImUserSig, using the TRTC_STR_TOKEN preference.
     */
    public String getTrtcUserSig() {
        if (this.trtcUserSig == null) {
            String string = SharedPrefsHelper.getInstance("user_info_sp").prefs.getString("TRTC_STR_TOKEN", "");
            if (!TextUtils.isEmpty(string)) {
                this.trtcUserSig = GsonUtils.fromJson(string, UserSig.class);
            }
        }
        UserSig userSig = this.trtcUserSig;
        if (userSig != null) {
            return userSig.getUserSig();
        }
        return null;
    }

    /**
     * Logs in to IM with the user id and IM signature; the ImLoginRequest carries this session and
     * the retry flag to ImLoginCallback.
     */
    public final void loginIm(UserInfo userInfo, boolean retryOnError) {
        userInfo.getUserId();
        // These getter calls also restore both signatures from preferences when the fields are
        // null.
        getImUserSig();
        getTrtcUserSig();
        IMManager manager = IMManager.getInstance();
        String userId = userInfo.getUserId();
        String imSig = getImUserSig();
        IMManager.LoginCallback loginCallback = new ImLoginRequest(this, retryOnError);
        Integer lastCode = ResponseCodeInterceptor.lastResponseCode;
        // Login is skipped entirely when the last API status code was 101000; a null code lets it
        // proceed.
        if (lastCode == null || lastCode.intValue() != 101000) {
            V2TIMManager.getInstance().login(userId, imSig, new ImLoginCallback(manager, loginCallback));
        }
    }

    /**
     * Mirrors refreshLogin for TRTC. Unless forced, a valid cached signature is reused with
     * retryOnError true. Otherwise a new one is fetched, saved under TRTC_STR_TOKEN and used with
     * retryOnError false.
     */
    public void refreshTrtcLogin(UserInfo userInfo, boolean force) {
        userInfo.getUserId();
        getImUserSig();
        getTrtcUserSig();
        if (!force) {
            UserSig userSig = this.trtcUserSig;
            if (userSig != null && userSig.isValid()) {
                loginTrtc(userInfo, true);
                return;
            }
        }
        Observable userSig = RetrofitHolder.createService(IRoomApi.class).getUserSig("1");
        userSig.compose(PoolToMainTransformer.INSTANCE).subscribe(new mr.v_2() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(@NonNull Throwable th2) {
                Log.w("ImSessionManager", "TRTC user signature request failed", th2);
            }

            @Override
            public void onNext(@NonNull Object o) {
                ResponseEntity responseEntity = (ResponseEntity) o;
                if (responseEntity.isSuccess() && responseEntity.body != null && !TextUtils.isEmpty(((UserSig) responseEntity.body).getUserSig())) {
                    ImSessionManager.this.trtcUserSig = (UserSig) responseEntity.body;
                    ImSessionManager.this.trtcUserSig.setStartTime(System.currentTimeMillis());
                    SharedPrefsHelper.getInstance("user_info_sp").putString("TRTC_STR_TOKEN", GsonUtils.toJson(ImSessionManager.this.trtcUserSig), false);
                    ImSessionManager.this.loginTrtc(userInfo, false);
                }
            }

            @Override
            public void onSubscribe(@NonNull or.c_2 disposable) {
                ImSessionManager.this.disposables.add(disposable);
            }
        });
    }

    /**
     * Logs in to the shared voice room with the room type, SDK app id, user id and both
     * signatures; RoomLoginCallback handles the result and may retry once.
     */
    public final void loginTrtc(UserInfo userInfo, boolean retryOnError) {
        userInfo.getUserId();
        getImUserSig();
        getTrtcUserSig();
        TRTCVoiceRoom room = TRTCVoiceRoom.sharedInstance(FwApp.appContext);
        room.login(TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter ? ImConfig.roomTypeAlt : ImConfig.roomTypeDefault, ImConfig.getSdkAppId(), userInfo.getUserId(), getImUserSig(), getTrtcUserSig(), new RoomLoginCallback(this, room, userInfo, retryOnError));
    }

    /**
     * Registers the push token with the IM offline push manager; the business id is chosen by app
     * variant, like the room type, and both outcomes are ignored.
     */
    public final void applyOfflinePushConfig() {
        if (TextUtils.isEmpty(this.pushToken)) {
            return;
        }
        V2TIMOfflinePushManager offlinePushManager = V2TIMManager.getOfflinePushManager();
        long businessId = TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter ? ImConfig.offlinePushIdAlt : ImConfig.offlinePushIdDefault;
        String token = this.pushToken;
        offlinePushManager.setOfflinePushConfig(new V2TIMOfflinePushConfig(businessId, token), new V2TIMCallback() {  
            @Override
            public void onError(int i, String s) {
            }

            @Override  
            public void onSuccess() {  
            }
        });  
    }

    // State the IM login result needs: the session to refresh and whether a failure triggers a fresh signature.
    public static final class ImLoginRequest implements IMManager.LoginCallback {
        public final ImSessionManager session;
        /**
         * True only when the IM signature was reused from the cache, so a failure there fetches a
         * new one.
         */
        public final boolean retryOnError;

        public ImLoginRequest(ImSessionManager session, boolean retryOnError) {
            this.session = session;
            this.retryOnError = retryOnError;
        }
    }
}
