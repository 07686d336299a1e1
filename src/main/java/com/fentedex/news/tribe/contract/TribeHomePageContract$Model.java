/*
 * Declares the data calls a tribe home page presenter uses: fame ranking info and tribe details
 * looked up by id, and ad images for a post.
 */
package com.fentedex.news.tribe.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.AdsImage;
import com.fentedex.news.tribe.data.TribeFameInfo;
import com.fentedex.news.tribe.data.TribeHomePageData;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Call;

public interface TribeHomePageContract$Model extends BaseModel {
    Observable<BaseResponse<TribeFameInfo>> getTribeFameInfo(String id);

    /**
     * This one returns a Retrofit Call, so the caller must execute or enqueue it.
     */
    Call<BaseResponse<List<AdsImage>>> getAdsImages(String postType, String newsId);

    Observable<BaseResponse<TribeHomePageData>> getTribeInfo(String id);
}
