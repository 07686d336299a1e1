/*
 * Keeps the signed-in user's state in one process-wide object. An Android account of the app's
 * account type holds the refresh token as its password and the access token as its "access_token"
 * auth token, while a private SharedPreferences file mirrors the user id, token, nickname, avatar,
 * tourist flag and third-party profile. performLogin writes both stores, enables periodic sync,
 * binds the push token and notifies listeners through the EventBus, local broadcasts and
 * loginCallback. logout2 undoes this locally and tells the server. The constructor reconciles the
 * two stores at startup, and onAccountsUpdated logs out when no account of the app's type remains.
 */
package com.fentedex.common.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.activity.NicknameActivity;
import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.common.network.ApiService;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.netease.tech.uibus.UIBusService;
import com.transsion.push.PushManager;
import com.galviza.britenex.R;

import account2.AccountListener;
import account2.AccountStateListener;
import account2.PreferenceUtil;

import app.bundle.BundleFactory;
import kotlin.jvm.internal.Intrinsics;
import app.core2.AppConfig;
import app.core2.RestrictedChannels;
import app.country.CountryManager;
import app.device.ClientIds;
import app.device.DeviceIdManager;
import app.dispatch.ApiFactory;
import app.event.BundleEvent;
import app.event.EnabledEvent;
import app.event.FlagEvent;
import app.favorite.FavoriteManager;
import app.storage.ImageLoader;
import app.user.UserInfoService;
import app.util8.CommonUtils;
import app.util9.EventBus;
import app.util9.FileUtils;
import app.util9.JsonUtils;
import app.util9.PrefsCache;
import app.util9.ServiceLocator;
import app.util9.TokenRefreshChecker;
import login3.TouristLogin;


import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * provide local account info in shared preferences
 *
 */
public class AccountHelper implements OnAccountsUpdateListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * helper.
     */
    public static volatile AccountHelper instance;

    /** Told when fetchAccountInfo has stored a fresh AccountInfo. */
    public interface AccountInfoCallback {
        default void onAccountInfo(AccountInfo accountInfo) {
        }
    }

    /**
     * Logs a "Bind" analytics event with success 1 or 0 and clears the in-flight flag that
     * bindPushToken set. The flag is cleared on success and on failure alike, so a later
     * bindPushToken can always start a new request.
     */
    public class BindCallback implements Callback<ResponseBody> {

        /**
         * True when this callback serves bindDevice, false when it serves bindUser; it selects
         * which in-flight flag is cleared.
         */
        public boolean isDeviceBind;

        public BindCallback(boolean isDeviceBind) {
            this.isDeviceBind = isDeviceBind;
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            final Bundle params = new Bundle(1);
            params.putInt("success", 0);
            FirebaseAnalytics.getInstance(context)
                    .logEvent("Bind", params);
            if (isDeviceBind) {
                isDeviceBinding = false;
            } else {
                isUserBinding = false;
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            final Bundle params = new Bundle(1);
            params.putInt("success", response.isSuccessful() ? 1 : 0);
            // After a successful bind, delete the pending new token file.
            if (response.isSuccessful()) {
                synchronized (this) {
                    // The new_token file is removed only when TokenRefreshChecker still reports a
                    // refresh is due and an app context is available; otherwise the file is left
                    // as it is.
                    if (TokenRefreshChecker.shouldRefreshToken(BaseApp.getAppContext2())) {
                        Context appContext = BaseApp.getAppContext2();
                        if (appContext != null) {
                            File tokenFile = new File(appContext.getFilesDir(), "new_token");
                            if (tokenFile.exists()) {
                                tokenFile.delete();
                            }
                        }
                    }
                }
            }
            FirebaseAnalytics.getInstance(context)
                    .logEvent("Bind", params);
            if (isDeviceBind) {
                isDeviceBinding = false;
            } else {
                isUserBinding = false;
            }
        }
    }

    /**
     * Snapshot of the third-party profile read from the helper's prefs when constructed. Missing
     * keys load as empty strings and a hash of 0. Field changes reach disk only through
     * saveThirdPartInfo.
     */
    public static class ThirdPartInfo {

        public SharedPreferences prefs;
        public String provider; // Third part provider
        public String displayName;
        public String avatarUrl;
        public int tokenHash;

        public ThirdPartInfo(SharedPreferences prefs) {
            this.prefs = prefs;
            this.provider = prefs.getString("thirdpartProvider", "");
            this.displayName = prefs.getString("thirdpartDisplayName", "");
            this.avatarUrl = prefs.getString("thirdpartSrcAvatarUrl", "");
            this.tokenHash = prefs.getInt("thirdpartSrcTokenHash", 0);
        }

        /**
         * Null or empty strings remove their key instead of storing a blank, so the next load sees
         * "" again. tokenHash is always written, and apply persists asynchronously.
         */
        public void saveThirdPartInfo() {
            SharedPreferences.Editor editor = prefs.edit();
            if (!TextUtils.isEmpty(provider)) {
                editor.putString("thirdpartProvider", this.provider);
            } else {
                editor.remove("thirdpartProvider");
            }
            if (!TextUtils.isEmpty(displayName)) {
                editor.putString("thirdpartDisplayName", this.displayName);
            } else {
                editor.remove("thirdpartDisplayName");
            }
            if (!TextUtils.isEmpty(avatarUrl)) {
                editor.putString("thirdpartSrcAvatarUrl", this.avatarUrl);
            } else {
                editor.remove("thirdpartSrcAvatarUrl");
            }
            editor.putInt("thirdpartSrcTokenHash", this.tokenHash);
            editor.apply();
        }
    }

    /**
     * Unlike userId, lastAccount and lastUserId are not cleared by logout2, so getUserId can still
     * return the previous user's id after logout.
     */
    public String lastAccount;
    public String lastUserId;
    public ThirdPartInfo thirdPartInfo;

    /**
     * The first call runs the constructor, which reads prefs and registers listeners, so it needs
     * BaseApp.getAppContext2 to already return a context.
     */
    public static AccountHelper getInstance() {
        if (instance == null) {
            synchronized (AccountHelper.class) {
                if (instance == null) {
                    instance = new AccountHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Volatile so a token written by updateCredentials or performLogin on one thread is seen by
     * readers on another.
     */
    public volatile String userToken;
    public String userId;
    public String lastNickName;
    public String avatarUrl;

    public final Context context;
    /**
     * Stored by startLogin and called at the end of performLogin with the account read back from
     * AccountManager.
     */
    public AccountStateListener loginCallback;

    public final AccountManager accountManager;
    public AccountInfo accountInfo;

    public final SharedPreferences prefs;

    /**
     * Base URL that getAvatarUrl joins with "default_avatar.png" when neither a stored nor a
     * third-party avatar applies.
     */
    public static final String avatarDir = AppConfig.CDN_URL;

    /**
     * Fetches the Firebase messaging token asynchronously. It then binds the device, and binds the
     * user only while a system account exists. Each bind is skipped while an earlier one of the
     * same kind is still in flight.
     */
    public void bindPushToken() {
        if (DeviceIdManager.instance.getInstallationId() == null) {
            // Skip binding until the installation id is available.
            return;
        }
        FirebaseMessaging.getInstance().getToken().
                addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        String token = null;
                        // getResult throws when the task failed; the exception is swallowed and
                        // both binds are still sent with a null token.
                        try {
                            if (task.getResult() != null) {
                                token = task.getResult();
                            }
                        } catch (Exception exception) {
                        }
                        // The flag is set before enqueueing and cleared by BindCallback(true),
                        // which prevents duplicate concurrent device binds.
                        if (!isDeviceBinding) {
                            isDeviceBinding = true;
                            // Bind device.
                            ApiFactory.getService(ApiService.class).bindDevice(ClientIds.getClientId2(), token, 1).enqueue(new BindCallback(true));
                        }
                        if (!isUserBinding && getAccount() != null) {
                            isUserBinding = true;
                            // Bind user
                            ApiFactory.getService(ApiService.class).bindUser(ClientIds.getClientId2(), token, 1).enqueue(new BindCallback(false));
                        }
                    }
                });
    }

    /**
     * Passes skipAutoLogin = true, so a tourist session always gets the login page instead of
     * being reported as signed in.
     */
    public void login(Activity activity, AccountStateListener listener) {
        startLogin(activity, listener, null, true);
    }

    /**
     * Opens the login URI when there is no account, or when skipAutoLogin is set and the user is a
     * tourist. Otherwise it reports the existing account to the listener at once, with true as the
     * second argument. The listener is stored in both cases so performLogin can call it after a
     * fresh login.
     */
    public void startLogin(Activity activity, AccountStateListener listener,
                           String refer, boolean skipAutoLogin) {
        // The signup-page report is sent only when an activity is given; its refer is the
        // activity's simple class name, and the caller's refer becomes the action parameter.
        if (activity != null && (getAccount() == null || (skipAutoLogin && isTourist))) {
            AnalyticsReporter.report(new Report.Builder()
                    .action("open_signup_page")
                    .actionParam(refer)
                    .refer(activity.getClass().getSimpleName())
                    .build());
        }
        loginCallback = listener;
        Account account = getAccount();
        if (account == null || (skipAutoLogin && isTourist)) {
            UIBusService uiBusService = (UIBusService)
                    ServiceLocator.getService(UIBusService.class);
            // If no UIBusService is registered, no page opens and the stored listener is only
            // called by a later performLogin.
            if (uiBusService != null) {
                Bundle extras = new Bundle();
                extras.putString("refer", refer);
                uiBusService.openUri("morebuzz://login", extras);
            }
        } else {
            if (listener != null) {
                listener.onAccountStateChanged(account, true);
            }
        }
    }

    public final List<AccountListener> accountListeners = new ArrayList<>();

    @Nullable
    public Account getAccount() {
        Account account = null;
        try {
            Account[] accounts = accountManager.getAccountsByType(context.getString(R.string.account_type));
            for(Account a : accounts) {
                if (!"com.galviza.news".equals(a.name)) {
                    account = a;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return account;
    }

    /**
     * get user avatar
     */
    public String getAvatarUrl() {
        // A stored avatarUrl wins. Otherwise a third-party login yields the third-party avatar,
        // which may itself be empty, and any other login yields the default image under avatarDir.
        if (TextUtils.isEmpty(this.avatarUrl)) {
            return TextUtils.isEmpty(thirdPartInfo.provider) ? avatarDir + "default_avatar.png"
                    : thirdPartInfo.avatarUrl;
        }
        return this.avatarUrl;
    }

    /**
     * get user display name
     */
    public String getDisplayName() {
        // Fallback order: server nickname, then first and last name, then the third-party name or
        // temp_user plus the user id, then the account name shortened or masked.
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.nickname)) {
            return accountInfo.nickname;
        }

        AccountInfo accountInfo = AccountHelper.getInstance().accountInfo;
        if (accountInfo != null && (!TextUtils.isEmpty(accountInfo.firstName) || !TextUtils.isEmpty(accountInfo.lastName))) {
            StringBuilder sb = new StringBuilder();
            // A missing half becomes empty but the space stays, e.g. firstName "Ada" with a null
            // lastName gives "Ada ".
            sb.append(accountInfo.firstName == null ? "" : accountInfo.firstName).append(" ").append(accountInfo.lastName == null ? "" : accountInfo.lastName);
            return sb.toString();
        }

        if (isThirdPartLogin()) {
            if (!TextUtils.isEmpty(this.thirdPartInfo.displayName)) {
                return this.thirdPartInfo.displayName;
            } else {
                // With no third-party name, the text is the temp_user resource followed directly
                // by getUserId(), which may be lastUserId after a logout.
                return context.getString(R.string.temp_user) + getUserId();
            }
        }

        String name = null;
        if (getAccount() != null) {
            name = getAccount().name;
        }
        // An account name in email form is cut to the part before "@"; a name starting with "@" is
        // left whole because index 0 is excluded.
        if (name != null && FileUtils.isEmail(name)) {
            int index = name.indexOf("@");
            if (index != -1 && index != 0 && index < name.length()) {
                name = name.substring(0, index);
            }
        } else if (name != null && TextUtils.isDigitsOnly(name) && name.length() > 5) {
            // mask all digits except the first two and the last three
            name = name.replaceAll("(?<=\\d{2})\\d(?=\\d{3})", "*");
        }

        return name;
    }

    @Nullable
    public String getUserToken() {
        // The cached token is returned only while a system account exists, so a token left in
        // prefs after the account was removed yields null.
        String token = null;
        if (getAccount() != null) {
            token = userToken;
        }

        return token;
    }

    public String getUserId() {
        // Falls back to lastUserId when userId is null or empty.
        return !TextUtils.isEmpty(this.userId) ? this.userId : this.lastUserId;
    }

    /**
     * In-flight markers for bindPushToken's device and user binds; each is set just before its
     * request is enqueued and cleared by BindCallback.
     */
    public boolean isDeviceBinding;
    public boolean isUserBinding;

    /**
     * Loads the cached fields from the "accountHelper" prefs and registers for account changes and
     * for the "melnorix_loginout" local broadcast. It then reconciles the stores: with no account,
     * a stale userId is dropped; an account without a userId is removed; an account with a userId
     * triggers a background fetch of its profile.
     */
    public AccountHelper() {
        context = BaseApp.getAppContext2();
        accountManager = AccountManager.get(context);
        // A null handler delivers updates on the main thread, and false skips the immediate
        // callback, so construction does not itself trigger onAccountsUpdated.
        accountManager.addOnAccountsUpdatedListener(this, null, false);

        prefs = PrefsCache.getPrefs("accountHelper", Context.MODE_PRIVATE);
        lastAccount = prefs.getString("lastAccount", null);
        userId = prefs.getString("userId", null);
        userToken = prefs.getString("userToken", null);
        lastUserId = prefs.getString("lastUserId", null);
        lastNickName = prefs.getString("lastNickName", null);
        avatarUrl = prefs.getString("lastAvatarUrl", "");
        isTourist = prefs.getBoolean("isTourist", false);
        thirdPartInfo = new ThirdPartInfo(prefs);

        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
                                                                        @Override
                                                                        public void onReceive(Context context, Intent intent) {
                                                                            // The broadcast logs out only when
                                                                            // ImageLoader.isBriteNexEnabled is true and an
                                                                            // account exists; logout2(true) also emits
                                                                            // EnabledEvent(false).
                                                                            if (ImageLoader.isBriteNexEnabled() && getAccount() != null) {
                                                                                logout2(true);
                                                                            }
                                                                        }
                                                                    },
                new IntentFilter("melnorix_loginout"));

        Account account = getAccount();
        if (account == null) {
            // No Account
            if (userId != null) {
                userId = null;
                PreferenceUtil.removeKey(prefs, "userId");
            }
        } else {
            if (userId == null) {
                // Account without local data
                AccountManager.get(BaseApp.getAppContext2()).
                        removeAccount(account, null, null);
            } else {
                // Account with local data
                fetchAccountInfo(null);
            }
        }
    }

    public boolean isThirdPartLogin() {
        // performLogin clears the provider unless autoLogin is set, and logout2 clears it too, so
        // this turns false after either.
        return !TextUtils.isEmpty(this.thirdPartInfo.provider);
    }

    /**
     * Sends getAccountInfo for the current userId. Only an HTTP success with bizCode 10000 and
     * data updates accountInfo, avatarUrl and lastNickName, in memory and prefs, and then emits
     * FlagEvent(true). A network failure emits FlagEvent(false); any other outcome emits nothing.
     * A non-null callback is then given the new AccountInfo.
     */
    public void fetchAccountInfo(final AccountInfoCallback callback) {
        ApiService service = ApiFactory.getService(ApiService.class);
        service.getAccountInfo(userId).enqueue(new Callback<BaseResponse<AccountInfo>>() {
            @Override
            public void onFailure(Call<BaseResponse<AccountInfo>> call, Throwable t) {
                EventBus.Holder.INSTANCE.subject.onNext(new FlagEvent(false));
            }

            @Override
            public void onResponse(Call<BaseResponse<AccountInfo>> call,
                                   Response<BaseResponse<AccountInfo>> response) {

                if (response.isSuccessful()) {
                    BaseResponse<AccountInfo> body = response.body();
                    if (body != null) {
                        if (body.bizCode == 10000
                                && body.data != null) {
                            accountInfo = body.data;
                            avatarUrl = accountInfo.avatar;
                            lastNickName = accountInfo.nickname;
                            prefs.edit().
                                    putString("lastAvatarUrl", avatarUrl).
                                    putString("lastNickName", lastNickName).
                                    apply();
                            if (callback != null) {
                                callback.onAccountInfo(getInstance().accountInfo);
                            }
                            EventBus.Holder.INSTANCE.subject.onNext(new FlagEvent(true));
                        }
                    }
                }
            }
        });
    }

    /**
     * Persisted under "isTourist". performLogin sets it, logout2 clears it, and startLogin uses it
     * to decide whether to reopen the login page.
     */
    public boolean isTourist;

    public void logout2(boolean triggerListener) {
        // Returns at once when there is neither an account nor a cached token, so a repeated call
        // after a completed logout does nothing.
        if (getInstance().getAccount() == null && userToken == null) {
            return;
        }

        // Captured before the fields are cleared below, so the asynchronous remote logout still
        // carries the old token; its outcome is ignored.
        final String accessToken = userToken;
        if (!TextUtils.isEmpty(accessToken)) {
            // remote logout
            ApiFactory.getService(ApiService.class).logout(accessToken).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }

        // local logout
        Account account = getAccount();
        if (account != null) {
            AccountManager.get(BaseApp.getAppContext2()).
                    removeAccount(account, null, null);
            // Favorites are cleared and broadcast only when an account was actually removed;
            // refreshFavorites below runs in every case.
            FavoriteManager favoriteManager = FavoriteManager.getInstance();
            favoriteManager.favoriteIds.clear();
            favoriteManager.secondaryFavoriteIds.clear();
            favoriteManager.broadcastFavoriteList();
        }

        // Re-registers the sync account that performLogin removes, unless the channel is
        // restricted.
        if (!RestrictedChannels.isRestricted()) {
            CommonUtils.registerSyncAccount(BaseApp.getAppContext2());
        }
        accountInfo = null;
        userId = null;
        isSyncCommitToMoreBuzz = false;
        // userId and userToken are removed with a synchronous commit, while the remaining keys
        // below use asynchronous apply. lastAccount and lastUserId are kept.
        prefs.edit().remove("userId").remove("userToken").commit();
        userToken = null;
        lastNickName = null;
        avatarUrl = null;
        // Only the provider is cleared in memory, which is enough for isThirdPartLogin to return
        // false; the other third-party fields are cleared on disk only.
        thirdPartInfo.provider = null;
        isTourist = false;
        prefs.edit().
                remove("lastNickName").
                remove("lastAvatarUrl").
                remove("thirdpartProvider").
                remove("thirdpartSrcAvatarUrl").
                remove("thirdpartDisplayName").
                remove("isTourist").
                apply();

        FavoriteManager.getInstance().refreshFavorites();
        // Callers that pass false skip EnabledEvent(false) but get the same local cleanup.
        if (triggerListener) {
            EventBus.Holder.INSTANCE.subject.onNext(new EnabledEvent(false));
        }

        if (ImageLoader.isBriteNexEnabled()) {
            UserInfoService userInfoService = UserInfoService.INSTANCE;
            // The UserInfoService session is ended only when it holds a non-empty token.
            if (!TextUtils.isEmpty(userInfoService.getToken())) {
                userInfoService.logout(false);
            }
        }

        // Any exception from CookieManager is swallowed, so cookie cleanup cannot interrupt a
        // logout that has already cleared local state.
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            CookieManager.getInstance().removeAllCookie();
            String siteCookies = cookieManager.getCookie("www.more.buzz");
            if (siteCookies != null) {
                String cookies[] = siteCookies.split(";");
                for (String cookie : cookies) {
                    String cookieName = cookie.split("=")[0];
                    cookieManager.setCookie("www.more.buzz", cookieName + "=;");
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Uses the blocking Call.execute, so it must run off the main thread; synchronized makes
     * concurrent refreshes run one at a time. The account password is sent as the refresh token. A
     * success with both tokens present is stored through updateCredentials and the new access
     * token is returned; every other outcome returns null. HTTP 403 additionally removes the
     * account and logs out.
     */
    public synchronized String refreshAccessToken2(String expiredAccessToken) throws IOException {
        Account account = getAccount();
        if (account == null) {
            // check Account
            return null;
        }

        // Invalidate authToken
        accountManager.invalidateAuthToken(context.getString(R.string.account_type),
                expiredAccessToken);

        // The refresh token is read after the expired token is invalidated, from the account's
        // password, where performLogin and updateCredentials keep it.
        String refreshToken = accountManager.getPassword(account);
        ApiService service = ApiFactory.getService(ApiService.class);
        Call<BaseResponse<JsonObject>> call = service.refreshAccessToken(refreshToken);

        Response<BaseResponse<JsonObject>> response = call.execute();
        BaseResponse<JsonObject> body = response.body();
        if (response.isSuccessful() && body != null) {
            if (body.bizCode == 10000 && body.data != null) {
                JsonObject data = body.data;
                String accessToken = JsonUtils.getStringOrNull(data, "accessToken");
                String newRefreshToken = JsonUtils.getStringOrNull(body.data, "refreshToken");

                if (!TextUtils.isEmpty(accessToken)
                        && !TextUtils.isEmpty(newRefreshToken)) {
                    updateCredentials(account.name, accessToken, newRefreshToken);
                    return accessToken;
                }
                // bizCode 10000 with a missing token returns null here without the 403 handling
                // below.
                return null;
            }
        }

        if (response.code() == 403) {
            AccountHelper accountHelper = AccountHelper.getInstance();
            Account currentAccount = accountHelper.getAccount();
            // The account is removed only while its stored password still equals the refresh token
            // that was rejected, so credentials that changed since then are kept.
            if (currentAccount != null && TextUtils.equals(
                    refreshToken, accountHelper.accountManager.getPassword(currentAccount))) {
                accountHelper.accountManager.removeAccount(currentAccount, null, null);
            }
            // Runs on every 403, whether or not the account was removed above.
            accountHelper.logout2(true);
        }

        // AccessToken refresh failure
        return null;
    }

    /**
     * Updates the in-memory name, accountInfo and prefs, then calls syncCircleLogin so the server
     * receives the new name together with the current avatar.
     */
    public void setNickName(String name) {
        lastNickName = name;
        if (accountInfo != null && !TextUtils.equals(name, accountInfo.nickname)) {
            accountInfo.nickname = lastNickName;
        }
        prefs.edit().putString("lastNickName", name).apply();
        syncCircleLogin();
    }

    /**
     * Always a manual, non-tourist login without a profile callback, so performLogin also clears
     * any stored third-party profile.
     */
    public void loginWithTokens(Activity activity, String accountName, String accessToken,
                             String refreshToken, String userId,
                             String nickName, String ttUserId) {
        performLogin(activity, accountName, accessToken, refreshToken, userId,
                nickName, ttUserId, null, false, false);
    }

    /**
     * login and operate data storage after login
     */
    public void performLogin(@NonNull Activity activity, final String account, final String token,
                             String refreshToken, final String userId,
                             final String nickName,
                             String ttUserId,
                             final AccountInfoCallback callback,
                             boolean autoLogin,
                             boolean isTourist) {
        // Steps run in order: tourist flag; third-party reset unless autoLogin; prefs; system
        // account with the refresh token as password; UserInfoService session; hourly sync;
        // removal of other accounts and of the sync account; events, profile fetch and push
        // binding; nickname prompt; broadcasts; loginCallback. isTourist is written first so later
        // readers see the new mode.
        this.isTourist = isTourist;
        prefs.edit().putBoolean("isTourist", isTourist).apply();

        Bundle result = new Bundle();
        if (!autoLogin) {
            thirdPartInfo.provider = null;
            thirdPartInfo.displayName = null;
            thirdPartInfo.avatarUrl = null;
            thirdPartInfo.saveThirdPartInfo();
        }
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, context.getString(R.string.account_type));

        this.userId = userId;
        userToken = token;
        prefs.edit().putString("userId", userId).
                putString("userToken", token).
                putString("lastNickName", nickName).
                apply();
        lastNickName = nickName;
        lastAccount = account;
        lastUserId = userId;
        // Written with commit, so the fallback identity is on disk before the account is created.
        prefs.edit().putString("lastAccount", account).putString("lastUserId", userId).commit();

        final Account mAccount = new Account(account, context.getString(R.string.account_type));
        AccountManager accountManager = AccountManager.get(context);
        accountManager.addAccountExplicitly(mAccount, refreshToken, null);
        // The access token is stored under the "access_token" token type, the same type
        // updateCredentials uses.
        accountManager.setAuthToken(mAccount, "access_token", token);

        if (ImageLoader.isBriteNexEnabled()) {
            Bundle data = new Bundle();
            data.putString("accountName", account);
            data.putString("accessToken", token);
            data.putString("refreshToken", refreshToken);
            data.putString("userId", userId);
            data.putString("nickname", nickName);
            data.putString("ttUserId", ttUserId);
            data.putBoolean("isTourist", isTourist);
            UserInfoService userInfoService = UserInfoService.INSTANCE;
            String loginToken = data.getString("accessToken");
            data.getString("refreshToken");
            data.getString("accountName");
            data.getString("userId");
            data.getString("nickname");
            String loginTtUserId = data.getString("ttUserId");
            boolean loginAsTourist = data.getBoolean("isTourist", false);
            Intrinsics.stringPlus("tt_tourist_automaticLogin loginBriteNexSuccess\uff1a", loginToken);
            String currentToken = userInfoService.getToken();
            // An existing UserInfoService session is logged out before the new token is applied.
            if (currentToken != null && currentToken.length() != 0) {
                userInfoService.logout(false);
            }
            TouristLogin.loginRequested = loginAsTourist;
            // When TouristLogin is not yet logged in, the ttUserId is set and a full login starts;
            // otherwise only the token is updated.
            if (!TouristLogin.autoLoginDone) {
                if (loginTtUserId != null && loginTtUserId.length() != 0) {
                    userInfoService.setThirdToken(loginTtUserId);
                }
                if (loginToken != null && loginToken.length() != 0) {
                    userInfoService.setThirdToken(loginToken);
                    userInfoService.loginBriteNexThird(null);
                }
            } else if (loginToken != null && loginToken.length() != 0) {
                userInfoService.setToken(loginToken);
            }
        }

        // enable sync Account
        ContentResolver.setIsSyncable(mAccount, StubProvider.authority, 1);
        ContentResolver.setSyncAutomatically(mAccount, StubProvider.authority, true);
        // 60 * 60 seconds, so the account syncs once an hour in addition to automatic syncs.
        ContentResolver.addPeriodicSync(mAccount, StubProvider.authority, new Bundle(), 60 * 60);

        Account[] accounts = accountManager.getAccountsByType(context.getString(R.string.account_type));
        // maybe multiply Accounts
        for (Account ac : accounts) {
            // Keeps only the account just added, so getAccount and onAccountsUpdated find a single
            // account of the app's type.
            if (!account.equals(ac.name)) {
                accountManager.removeAccount(ac, null, null);
            }
        }

        // delete sync account
        Context appContext = BaseApp.getAppContext2();
        AccountManager manager = AccountManager.get(appContext);
        if (manager != null) {
            // The sync account from CommonUtils is removed while a user is signed in; logout2
            // registers it again.
            Account syncAccount = CommonUtils.getSyncAccount(appContext, manager);
            if (syncAccount != null) {
                try {
                    manager.removeAccount(syncAccount, null, null);
                } catch (Exception ignore) {
                }
            }
        }

        // The BundleEvent carries only the account name and account type.
        EventBus.Holder.INSTANCE.subject.onNext(new BundleEvent(result));
        fetchAccountInfo(null);

        // Bind push uid to server
        FirebaseMessaging.getInstance().getToken().
                addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        String token = null;
                        try {
                            if (task.getResult() != null) {
                                token = task.getResult();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This bind does not touch isUserBinding and ignores its result, so it can
                        // overlap a bind started by bindPushToken.
                        ApiFactory.getService(ApiService.class).bindUser(ClientIds.getClientId2(), token, 1).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                            }
                        });
                    }
                });
        // An empty or null nickname sends the user to NicknameActivity to choose one.
        if (TextUtils.isEmpty(nickName)) {
            activity.startActivity(new Intent(activity, NicknameActivity.class));
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.fentedex.news.ACTION_LOGIN_FINISH"));

        // Read back from AccountManager, so the EnabledEvent, the favorites refresh and
        // loginCallback reflect whether the account really exists.
        Account accountFinal = getAccount();
        if (accountFinal != null) {
            LocalBroadcastManager.getInstance(BaseApp.getAppContext2()).sendBroadcast(new Intent("JsPluginAccount"));
            FavoriteManager.getInstance().refreshFavorites();
        }

        EventBus.Holder.INSTANCE.subject.onNext(new EnabledEvent(accountFinal != null));

        if (loginCallback != null) {
            // Passes false, whereas startLogin passes true when it reports an existing account.
            loginCallback.onAccountStateChanged(accountFinal, false);
        }
    }

    @Override
    public void onAccountsUpdated(Account[] accounts) {
        Account result = null;
        if (accounts != null && accounts.length > 0) {
            for (Account account : accounts) {
                if (TextUtils.equals(account.type, context.getString(R.string.account_type))) {
                    result = account;
                    break;
                }
            }
        }

        if (result == null) {
            logout2(true);
        }

        // Plain ArrayList iteration: a listener that adds or removes listeners during this loop
        // causes a ConcurrentModificationException.
        for (AccountListener listener : accountListeners) {
            listener.onAccountEvent(result);
        }
    }

    /**
     * Updates the cached token and prefs, then the account's password and "access_token" auth
     * token. With ImageLoader.isBriteNexEnabled true, UserInfoService gets the token under
     * "accessToken", or under "thirdPartyToken" when isThirdPartyDisabled is also true. Otherwise
     * it gets nothing.
     */
    public final void updateCredentials(String accountName, String accessToken, String refreshToken) {
        final Account mAccount = new Account(accountName, context.getString(R.string.account_type));
        userToken = accessToken;
        prefs.edit().putString("userToken", userToken).apply();
        accountManager.setPassword(mAccount, refreshToken);
        accountManager.setAuthToken(mAccount, "access_token", accessToken);

        if (ImageLoader.isBriteNexEnabled() && !ImageLoader.isThirdPartyDisabled()) {
            Bundle bundle = BundleFactory.create(
                    "accessToken", accessToken
            );
            UserInfoService.INSTANCE.restoreFromBundle(bundle);
        } else if (ImageLoader.isBriteNexEnabled()) {
            Bundle bundle = BundleFactory.create(
                    "thirdPartyToken", accessToken
            );
            UserInfoService.INSTANCE.restoreFromBundle(bundle);
        }
    }

    /**
     * Signs the parameters in key order (accountId, avatarUrl, nickName, productId, userToken, the
     * first and last only while an account exists) and sends just avatar, nickName and the
     * signature. The other fields reach the server only through the hash.
     */
    /**
     * Whether the signed-in account has been synced to the MoreBuzz account centre (set when
     * syncCircleLogin is accepted, cleared on logout); the reward timer steps slowly until it is.
     */
    public volatile boolean isSyncCommitToMoreBuzz;

    /** Re-reads the signed-in account's info from the server; signed out, it does nothing. */
    public void refreshAccount() {
        if (getAccount() != null) {
            fetchAccountInfo(null);
        }
    }

    public void syncCircleLogin() {
        ApiService apiService = ApiFactory.getService(ApiService.class);
        String avatar = getAvatarUrl();
        String nickName = lastNickName;
        TreeMap<String, String> sortedMap = new TreeMap<>();
        if(AccountHelper.getInstance().getAccount()!=null){
            sortedMap.put("accountId",AccountHelper.getInstance().getUserId());
            sortedMap.put("userToken",AccountHelper.getInstance().getUserToken());
        }
        sortedMap.put("productId", CountryManager.getCountryCode().toUpperCase());
        sortedMap.put("avatarUrl", AccountHelper.getInstance().getAvatarUrl());
        sortedMap.put("nickName", AccountHelper.getInstance().lastNickName);

        // sign the sorted, url-encoded parameters with the request salt
        String sign = null;
        try {
            StringBuilder sb = new StringBuilder("");
            String value;
            for (String key : sortedMap.keySet()) {
                sb.append(key).append('=');
                value = sortedMap.get(key);
                // Null values are signed as empty strings, e.g. a null token contributes
                // "userToken=".
                if (value == null) {
                    value = "";
                }
                sb.append(URLEncoder.encode(value, "UTF-8")).append('&');
            }
            if (sb.length() > 0) {
                // Drops the trailing '&', e.g. "a=1&b=2&" becomes "a=1&b=2"; an empty map never
                // occurs because productId is always present.
                sb.delete(sb.length() - 1, sb.length());
            }
            // The salt is appended directly after the last value with no separator. If encoding or
            // hashing throws, sign stays null and the request is still sent.
            sign = FileUtils.md5(sb.append("REQUEST_SALT_PLACEHOLDER").toString());
        } catch (Exception e) {
        }
        apiService.circleLogin(avatar, nickName, sign).enqueue(new Callback<CircleBaseResponse>() {
            @Override
            public void onResponse(Call<CircleBaseResponse> call, Response<CircleBaseResponse> response) {
                // The account counts as synced to the MoreBuzz account centre once the circle
                // login is accepted.
                CircleBaseResponse body = response.body();
                if (response.isSuccessful() && body != null && body.isSuccessful()) {
                    isSyncCommitToMoreBuzz = true;
                }
            }

            @Override
            public void onFailure(Call<CircleBaseResponse> call, Throwable t) {

            }
        });
    }

    /**
     * After a country switch, tells every account listener again about the current account (null
     * when signed out), so they reload what depends on the country.
     */
    public void onCountryChanged() {
        Account account = getAccount();
        for (AccountListener listener : accountListeners) {
            listener.onAccountEvent(account);
        }
    }

    public void subscribeTopic(String topic) {
        // Two independent subscriptions: the Firebase path is skipped once "subscribe_success" is
        // true in the news prefs, and the PushManager path once "subscribe_success_transsion" is.
        if(PrefsCache.getNewsPrefs().getBoolean("subscribe_success",false) == false){
            // A successful subscription is remembered, so later calls skip this path.
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnSuccessListener(unused -> PrefsCache.getNewsPrefs().edit()
                            .putBoolean("subscribe_success", true).apply());
        }
        if(PrefsCache.getNewsPrefs().getBoolean("subscribe_success_transsion",false) == false){
            PushManager.getInstance().getClientId(new PushClientIdListener(this,topic));
        }
    }
}
