/*
 * Declares the two requests of the listening home: the author list and the channel configuration,
 * each returned as an Observable of a BaseResponse.
 */
package com.fentedex.news.listening.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.listening.data.ListenAuthors;

import java.util.List;

import io.reactivex.Observable;

public interface ListenHomeContract$Model extends BaseModel {

    Observable<BaseResponse<ListenAuthors>> getListenAuthors();

    Observable<BaseResponse<List<CommonConfigResponse>>> getListenChannelConfig();
}
