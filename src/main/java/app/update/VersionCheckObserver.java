/*
 * Observes a server response. On success it looks up the version-update entry for the current
 * language, parses it as VersionData and passes it with the owning checker to
 * AppUpdateChecker.showUpdateIfNeeded. Errors are only logged. Subscribe and complete do nothing.
 */
package app.update;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.data.VersionData;
import com.galviza.audiolive.common.update.AppUpdateChecker;

import app.util5.AppLanguage;

import reactive.Observer2;

import rx.disposables.StreamHandle;

public class VersionCheckObserver implements Observer2<ResponseEntity> {

    public final AppUpdateChecker owner;

    public VersionCheckObserver(AppUpdateChecker that) {
        owner = that;
    }

    @Override
    public void onSubscribe(@NonNull StreamHandle d) {

    }

    @Override
    public void onNext(@NonNull ResponseEntity value) {
        if (value.isSuccess()) {
            // On success the body is assumed to be a JsonObject. Any other type throws
            // ClassCastException outside the try below.
            JsonObject jData = (JsonObject) value.body;
            // The key is the prefix plus getLanguage2(); a language with no entry leaves element
            // null, and nothing is shown.
            final String keyField = "app_version_update_" + AppLanguage.instance.getLanguage2();
            JsonElement element = jData.get(keyField);
            if (element != null) {
                // The field holds JSON as a string, which Gson parses a second time below.
                String sData = element.getAsString();
                if (!TextUtils.isEmpty(sData)) {
                    // Malformed JSON and failures inside showUpdateIfNeeded are caught and
                    // printed, and no update is shown.
                    try {
                        VersionData versionData = new Gson().fromJson(sData, VersionData.class);
                        AppUpdateChecker.showUpdateIfNeeded(owner, versionData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Log.e("b", "onError: "+e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
