/*
 * Handles the Retrofit response to an UpdateChecker's version-config request. A usable response
 * has bizCode 10000 and a JSON array whose first object holds a configValue string. That string is
 * parsed as VersionData and handed to UpdateChecker.checkVersion. Failure paths may show a toast
 * and drop the cached "new_version_data" preference. Every response ends by syncing the "setting"
 * red dot with whether that preference still exists.
 */
package app.upgrade;

import android.text.TextUtils;
import android.widget.Toast;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.DynamicDotBaseData;
import com.fentedex.news.data.VersionData;
import com.fentedex.news.update.UpdateChecker;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.DynamicDotManager;
import app.util4.ToastUtils;

import java.util.Objects;

import app.util9.PrefsCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionCallback implements Callback<BaseResponse<JsonArray>> {
    public final UpdateChecker updater;

    public VersionCallback(UpdateChecker updater) {
        this.updater = updater;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonArray>> call, Throwable throwable) {
        // The toast appears only when this check asked for feedback. The previous toast in
        // UpdateChecker.lastToast is cancelled first, so a new one replaces it rather than
        // queueing behind it.
        if (updater.showNoUpdateToast) {
            Toast toast = UpdateChecker.lastToast;
            if (toast != null) {
                toast.cancel();
            }

            UpdateChecker.lastToast = ToastUtils.showToastRes(R.string.error_fail_to_get_version);
        }

    }

    @Override
    public void onResponse(Call<BaseResponse<JsonArray>> call, Response<BaseResponse<JsonArray>> response) {
        if (response.isSuccessful()) {
            BaseResponse<JsonArray> body = (BaseResponse)response.body();
            if (body == null || body.bizCode != 10000 || body.data == null || body.data.size() == 0) {
                if (updater.showNoUpdateToast) {
                    Toast toast = UpdateChecker.lastToast;
                    if (toast != null) {
                        toast.cancel();
                    }

                    UpdateChecker.lastToast = ToastUtils.showToastRes(R.string.error_fail_to_get_version);
                    PrefsCache.getJsonConfigPrefs().edit().remove("new_version_data").apply();
                }
            } else {
                // Only the first array element is read; any further elements are ignored.
                JsonObject result = ((JsonArray)body.data).get(0).getAsJsonObject();
                if (result.get("configValue") != null && !result.get("configValue").isJsonNull()) {
                    String configValue = result.get("configValue").getAsString();
                    // A missing or empty configValue leaves both the cached preference and the
                    // toast untouched.
                    if (!TextUtils.isEmpty(configValue)) {
                        try {
                            VersionData data = new Gson().fromJson(configValue, VersionData.class);
                            UpdateChecker.checkVersion(this.updater, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            PrefsCache.getJsonConfigPrefs().edit().remove("new_version_data").apply();
                        }
                    }
                }
            }
        } else {
            PrefsCache.getJsonConfigPrefs().edit().remove("new_version_data").apply();
        }
        DynamicDotManager manager = DynamicDotManager.NULL_INSTANCE;
        manager = DynamicDotManager.getInstance();
        Objects.requireNonNull(manager);

        // Runs after every branch, so the dot follows whatever cache state the branches above, or
        // checkVersion, left behind.
        String dotData = PrefsCache.getJsonConfigPrefs().getString("new_version_data", null);
        if (dotData != null) {
            manager.setDotType("setting", DynamicDotBaseData.DynamicDotType.RED_DOT);
        } else {
            manager.clearDot("setting");
        }

    }
}
