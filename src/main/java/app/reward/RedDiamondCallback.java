/*
 * Handles the reply to the red diamond request sent by claimReward and always posts exactly one
 * TitleAutoPlayPayload to the event bus, showing the earned amount only on a positive result.
 */
package app.reward;

import app.payload.TitleAutoPlayPayload;
import app.util9.EventBus;
import app.util9.JsonUtils;

import com.fentedex.common.data.BaseResponse;
import com.google.gson.JsonObject;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedDiamondCallback implements Callback<BaseResponse<JsonObject>> {
    public final RewardTimer owner;
    public RedDiamondCallback(RewardTimer owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        RewardTimer timer = this.owner;
        Objects.requireNonNull(timer);
        // A network failure resets the timer's progress before posting the hidden, empty payload.
        timer.state.resetProgress();
        TitleAutoPlayPayload payload = new TitleAutoPlayPayload(false, "");
        EventBus.Holder.INSTANCE.subject.onNext(payload);
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        RewardTimer timer = this.owner;
        Objects.requireNonNull(timer);
        BaseResponse<JsonObject> baseResponse = response.body();

        TitleAutoPlayPayload payload = new TitleAutoPlayPayload(false, "");
        // All conditions must hold and redDiamondNum must be above zero, with 0 when the key is
        // missing; for 5 the text is "+ 5", otherwise the hidden payload is posted. Progress is
        // not reset on this path.
        if (response.isSuccessful() && baseResponse != null && baseResponse.bizCode == 10000 && baseResponse.data != null) {
            int redDiamondNum = JsonUtils.getIntOrDefault(baseResponse.data, "redDiamondNum", 0);
            if (redDiamondNum > 0) {
                payload = new TitleAutoPlayPayload(true, "+ " + redDiamondNum);
            }
        }

        EventBus.Holder.INSTANCE.subject.onNext(payload);
    }
}
