/*
 * Handles the reply to a follow-label config request for a MatchFilterFragment. It checks the
 * response and whether the fragment is still attached, then reads a JSON string from the
 * configValue of the first data element and parses it into FollowLabelData items. Those items
 * replace the contents of the shared FeedManager.followLabels list. The fragment then builds its
 * league tabs and pages from them, or shows a refresh empty state or an oops empty state.
 */
package app.football.handlers;

import android.app.Activity;
import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.football.fragment.MatchFilterFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config3.FeedManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import com.blankj.utilcode.util.ThreadUtils;

public class FollowLabelCallback implements Callback<BaseResponse<JsonArray>>{

    public final MatchFilterFragment fragment;

    public FollowLabelCallback(MatchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonArray>> call, Response<BaseResponse<JsonArray>> response) {

        // An unsuccessful HTTP response returns before anything else, so the state layout stays as
        // it is and configRequested keeps its old value.
        if (!response.isSuccessful()) {
            return;
        }

        Activity activity = fragment.getActivity();

        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }

        // This flag is set as soon as the fragment is known to be attached and before the body is
        // checked, so a reply with a missing body or another bizCode still counts as requested.
        fragment.configRequested = true;

        BaseResponse<JsonArray> baseResponse = response.body();

        if (baseResponse == null || baseResponse.bizCode != 10000) {
            return;
        }

        if (baseResponse.data == null || baseResponse.data.size() == 0) {
            return;
        }

        List<FollowLabelData> newConfig = new ArrayList<>();

        // Only the first element of the data array is read. Its configValue holds the labels as a
        // JSON string rather than a nested array, so the string is parsed a second time below with
        // org.json.
        JsonElement jsonElement = baseResponse.data.get(0).getAsJsonObject().get("configValue");

        if (jsonElement == null || jsonElement.isJsonNull()) {
            return;
        }

        String configValue = jsonElement.getAsString();

        if (TextUtils.isEmpty(configValue)) {
            ThreadUtils.runOnUiThread(() -> {
                fragment.stateLayout.loadLayout.showState(OopsEmptyState.class);
            });
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(configValue);

            int length = jsonArray.length();

            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String followId = jsonObject.getString("followId");
                String competitionLogo = jsonObject.getString("competitionLogo");
                String competitionName = jsonObject.getString("competitionName");
                FollowLabelData followLabelData = new FollowLabelData();
                followLabelData.setLogo(competitionLogo);
                followLabelData.setId(followId);
                followLabelData.setDisplayName(competitionName);
                newConfig.add(followLabelData);
            }

            ((ArrayList) FeedManager.followLabels).clear();
            ((ArrayList) FeedManager.followLabels).addAll(newConfig);

            // The shared list is emptied and refilled only after every item has parsed. A valid
            // empty array such as [] therefore leaves the list empty and shows the refresh empty
            // state.
            if (((ArrayList) FeedManager.followLabels).isEmpty()) {
                fragment.stateLayout.loadLayout.showState(RefreshEmptyState.class);
            } else {
                ThreadUtils.runOnUiThread(fragment::initView);
            }

        } catch (JSONException e) {
            // A malformed string or a missing key lands here, and the shared list keeps its
            // earlier items because clear had not been reached.
            fragment.stateLayout.loadLayout.showState(RefreshEmptyState.class);
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<BaseResponse<JsonArray>> call, Throwable t) {
        fragment.stateLayout.loadLayout.showState(OopsEmptyState.class);
    }
}
