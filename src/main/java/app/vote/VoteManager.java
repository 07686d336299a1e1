/*
 * Casts a user's vote: the vote id and the chosen option id go to contentQuery/vote as one JSON
 * body, and the vote the server sends back (with its new counts and the user's choice) is posted as
 * a VotePayload on the news EventBus, where the article list and the vote detail page redraw it.
 * A failed request changes nothing.
 */
package app.vote;

import android.util.Log;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.network.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.ApiFactory;
import app.payload.VotePayload;
import app.util9.EventBus;
import reactive.Observer2;
import app.util9.ResponseTransformer;

public final class VoteManager {
    private static final String TAG = "VoteManager";
    private static final VoteManager INSTANCE = new VoteManager();

    private VoteManager() {
    }

    public static VoteManager getInstance() {
        return INSTANCE;
    }

    public void vote(String voteId, String optionId) {
        JSONObject body = new JSONObject();
        try {
            body.put("voteId", voteId);
            body.put("optionId", optionId);
        } catch (JSONException e) {
            Log.e(TAG, "vote body", e);
            return;
        }
        ApiFactory.getService(ApiService.class).vote(body.toString())
                .compose(ResponseTransformer.TRANSFORMER)
                .subscribe(new Observer2<BaseResponse<VoteData>>() {
                    @Override
                    public void onSubscribe(or.c_2 disposable) {
                    }

                    @Override
                    public void onNext(BaseResponse<VoteData> response) {
                        if (response != null && response.bizCode == 10000 && response.data != null) {
                            EventBus.Holder.INSTANCE.post(new VotePayload(response.data));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "vote failed", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
