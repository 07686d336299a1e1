/*
 * Declares the two requests of the listening home: the author list and the channel configuration,
 * each returned as an o_2 of a BaseResponse.
 */
package com.fentedex.news.listening.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.listening.data.ListenAuthors;

import java.util.List;

import mr.o_2;

public interface ListenHomeContract$Model extends BaseModel {

    o_2<BaseResponse<ListenAuthors>> getListenAuthors();

    o_2<BaseResponse<List<CommonConfigResponse>>> getListenChannelConfig();
}
