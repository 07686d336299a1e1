/*
 * Implements the user-info model by asking ApiFactory for a service and building one request per
 * method. Methods that return a Call only build the request, and the caller decides when to run
 * it. Most calls use the news ApiService, but account info goes through the common module's
 * ApiService.
 */
package com.fentedex.news.user.model;

import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.UrgePostBubble;
import com.fentedex.news.data.AdsImage;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.user.contract.UserInfoContract$Model;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;

import retrofit2.Call;

public class UserInfoModel implements UserInfoContract$Model{

    @Override
    public Call<BaseResponse<UrgePostBubble>> getUrgePostBubble(String userId) {
        return ApiFactory.getService(ApiService.class).urgePostNumbers(userId);
    }

    @Override
    public Call<BaseResponse<List<AdsImage>>> getAdsList(String nodeId) {
        // Null is passed as the second argument, so only the node id varies between calls.
        return ApiFactory.getService(ApiService.class).requestAdByLocation(nodeId,null);
    }

    @Override
    public Call<BaseResponse<JsonArray>> getCommonConfig2(String name) {
        return ApiFactory.getService(ApiService.class).getCommonConfig(name);
    }

    @Override
    public Call<BaseResponse<AccountInfo>> getAccountInfo(String userId) {
        // Account info comes from the common module's ApiService, not the news one imported above.
        return ApiFactory.getService(com.fentedex.common.network.ApiService.class).getAccountInfo(userId);
    }

    @Override
    public Observable<BaseResponse<List<FollowLabelData>>> getFollowRecommendList(String userId) {
        // The arguments 2, 6 and 1 are fixed around the user id, so only the user id changes per
        // call.
        Observable observable = ApiFactory.getService(ApiService.class).recommendFollowsFromPersonal(2,6,userId,1);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // The shared ResponseTransformer is composed onto the raw stream before it is returned, so
        // subscribers see the transformed result.
        return observable.compose(ResponseTransformer.transformer);
    }

    @Override
    public Call<BaseResponse<Boolean>> urgePostAdd(String userId) {
        // The user id is wrapped in a one-field JSON object, e.g. {"userId":"42"}, and sent as a
        // string body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",userId);
        return ApiFactory.getService(ApiService.class).urgePostAdd(jsonObject.toString());
    }

}
