/*
 * Reads a config response and keeps only the "post_hashtag_white_list" entries. Each entry's JSON
 * value is parsed as a string list into BasePostActivity.cachedList. Nothing happens unless
 * bizCode equals 10000 and data is non-null. When several entries match, the last one that parses
 * wins. A value that fails to parse is ignored, leaving the previous list in place. The other
 * callbacks do nothing.
 */
package com.news.publication.ui;

import androidx.annotation.NonNull;

import com.fentedex.common.data.BaseResponse;
import com.google.gson.Gson;
import com.fentedex.news.data.CommonConfigResponse;

import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import reactive.Observer2;

public final class HashtagWhiteListObserver implements Observer2<BaseResponse<List<CommonConfigResponse>>> {
    @Override
    public void onComplete() { }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onNext(@NonNull BaseResponse<List<CommonConfigResponse>> listBaseResponse) {
        List<CommonConfigResponse> list = listBaseResponse.data;
        if (listBaseResponse.bizCode != 10000 || list == null) {
            return;
        }
        for (int i = 0, size = list.size(); i < size; i++) {
            CommonConfigResponse commonConfigResponse = list.get(i);
            if (Objects.equals("post_hashtag_white_list", commonConfigResponse.getConfigKey())) {
                try {
                    String data = commonConfigResponse.getConfigValue();
                    BasePostActivity.cachedList = new Gson().fromJson(data, new HashtagWhiteListType().getType());
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }
}
