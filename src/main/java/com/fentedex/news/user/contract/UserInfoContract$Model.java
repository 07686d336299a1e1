/*
 * Declares the data calls the user-info screen needs: account info, the post-urging bubble and
 * add, common config and ads each come back as a Retrofit Call that the caller must enqueue or
 * execute, while follow recommendations come back as a stream.
 */
package com.fentedex.news.user.contract;

import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.UrgePostBubble;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.AdsImage;
import com.google.gson.JsonArray;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Call;

public interface UserInfoContract$Model extends BaseModel {

    Call<BaseResponse<AccountInfo>> getAccountInfo(String userId);

    Call<BaseResponse<UrgePostBubble>> getUrgePostBubble(String userId);

    Call<BaseResponse<JsonArray>> getCommonConfig2(String name);

    Call<BaseResponse<List<AdsImage>>> getAdsList(String nodeId);

    /**
     * Unlike the other methods, follow recommendations are returned as an Observable rather than
     * a Retrofit Call.
     */
    Observable<BaseResponse<List<FollowLabelData>>> getFollowRecommendList(String userId);

    Call<BaseResponse<Boolean>> urgePostAdd(String body);
}
