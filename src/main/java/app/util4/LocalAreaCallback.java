/*
 * Handles the response to a local-area config request: on success it caches the first config
 * entry's configValue string as local_area_list, refreshes the stored default location from it,
 * and hands the string to the listener on the main thread. Any other outcome except cancellation
 * still reports to the listener on the main thread, with null or with the failure's Throwable.
 */
package app.util4;

import com.fentedex.common.data.BaseResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.callback3.ErrorCallback;

import task.TaskRunnable;

import app.util9.AppUtilHolder;

import app.util9.PrefsCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocalAreaCallback implements Callback<BaseResponse<JsonArray>> {

    public final ErrorCallback listener;

    public LocalAreaCallback(ErrorCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonArray>> call, Response<BaseResponse<JsonArray>> response) {
        // A cancelled call reports nothing, not even failure.
        if (call.isCanceled()) {
            return;
        }
        boolean successful = false;
        if (response.isSuccessful()) {
            BaseResponse<JsonArray> body = response.body();
            // Success needs HTTP success, bizCode 10000, a non-empty data array and a non-null,
            // non-JSON-null configValue in its first element.
            if (body != null && body.bizCode == 10000) {
                JsonArray configs = body.data;
                if (configs != null && configs.size() > 0) {
                    JsonObject obj = configs.get(0).getAsJsonObject();
                    if (obj.get("configValue")!= null && !obj.get("configValue").isJsonNull()) {
                        String str = obj.get("configValue").getAsString();
                        PrefsCache.getJsonConfigPrefs()
                                .edit()
                                .putString("local_area_list", str)
                                .apply();
                        // Runs after the write because it reads the list back from the same
                        // preferences; apply() updates the in-memory copy at once.
                        LocationUtils.resolveDefaultLocation();
                        if (listener != null) {
                            AppUtilHolder.postMain(new TaskRunnable(listener, str));
                        }
                        successful = true;
                    }
                }
            }
        }
        if (!successful &&listener != null) {
            AppUtilHolder.postMain(new androidx.constraintlayout.motion.widget.a_2(listener, null));
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonArray>> call, Throwable t) {
        if (listener != null) {
            AppUtilHolder.postMain(new androidx.constraintlayout.motion.widget.a_2(listener, t));
        }
    }
}
