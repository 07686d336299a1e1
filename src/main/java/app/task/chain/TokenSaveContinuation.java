/*
 * One class plays three roles picked by the constructor, and its four Object fields hold different
 * types in each, so every method casts and works only for its own kind. Kind 1 is a Supplier that
 * builds a w0_2 from four suppliers. Kind 2 holds a share host and its parameters and posts
 * results to the host's handler. Kind 3 is a Firebase task continuation that saves the received
 * token as JSON in shared preferences and then yields an AuthResult.
 */
package app.task.chain;

import app.assetpack.Supplier;
import app.assetpack.TaskUtils;
import app.assetpack.TaskValue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.android.play.core.assetpacks.w0_2;
import com.google.android.play.core.assetpacks.w_2;
import com.google.firebase.iid.FirebaseInstanceId;

import share.ShareHost;
import share.ShareParams;
import share.ShareRunnable;

import org.json.JSONException;
import org.json.JSONObject;

import auth.AuthResult;

public class TokenSaveContinuation implements Supplier, SuccessContinuation {
    public final int kind;
    public final Object firstProvider;
    public final Object secondProvider;
    public final Object thirdProvider;
    public final Object fourthProvider;

    public TokenSaveContinuation(Supplier first, Supplier second, Supplier third, Supplier fourth) {
        this.kind = 1;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

    /**
     * Kind 2 only: the ShareRunnable, carrying the constant 6 and result, runs on the host
     * handler's thread, not on the caller's thread.
     */
    public void notifyResult(int result) {
        ((ShareHost) fourthProvider).handler.post(new ShareRunnable((ShareHost) fourthProvider, (ShareParams) firstProvider, 6, result));
    }

    @Override
    public Task then(Object obj) {
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) secondProvider;
        String entity = (String) firstProvider;
        String scope = (String) thirdProvider;
        String subtype = (String) fourthProvider;
        String token = (String) obj;
        com.google.firebase.iid.a_2 store = FirebaseInstanceId.j;
        String sub = firebaseInstanceId.f();
        String appVersion = firebaseInstanceId.c.a();
        // Locking on the store makes concurrent saves take their timestamp and write their entry
        // one after another.
        synchronized (store) {
            long now = System.currentTimeMillis();
            int tokenConstant = com.google.firebase.iid.a_2.a_3.e;
            String encoded;
            try {
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("appVersion", appVersion);
                json.put("timestamp", now);
                encoded = json.toString();
            } catch (JSONException e) {
                String.valueOf(e);
                encoded = null;
            }
            // When encoding fails nothing is written, but the AuthResult below is still returned
            // with the token.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(store.b(sub, entity, scope), encoded);
                // commit writes synchronously, so the caller blocks on disk while still holding
                // the store lock.
                edit.commit();
            }
        }
        return Tasks.forResult(new AuthResult(subtype, token));
    }

    @Override
    public String toString() {
        // None of these constructors sets kind 0, so every instance falls back to Object.toString.
        switch (kind) {
            case 0:
                return "RectangleShape{position=" + secondProvider + ", size=" + thirdProvider + "}";
            default:
                return super.toString();
        }
    }

    public TokenSaveContinuation(FirebaseInstanceId firebaseInstanceId, String entity, String scope, String subtype) {
        this.kind = 3;
        this.secondProvider = firebaseInstanceId;
        this.firstProvider = entity;
        this.thirdProvider = scope;
        this.fourthProvider = subtype;
    }

    public TokenSaveContinuation(ShareHost host, ShareParams params, Intent intent, Context context) {
        this.kind = 2;
        this.fourthProvider = host;
        this.firstProvider = params;
        this.secondProvider = intent;
        this.thirdProvider = context;
    }

    @Override
    public Object get() {
        // The first and third suppliers are called now; the second and fourth are only wrapped by
        // TaskUtils.lazy.
        Object first = ((Supplier) firstProvider).get();
        TaskValue second = TaskUtils.lazy((Supplier) secondProvider);
        Object third = ((Supplier) thirdProvider).get();
        TaskValue fourth = TaskUtils.lazy((Supplier) fourthProvider);
        return new w0_2((w_2) first, second, (m0_2) third, fourth);
    }
}
