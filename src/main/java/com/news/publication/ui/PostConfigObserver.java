/*
 * Reads a config response and copies two keys into static fields of BasePostFragment.
 * "post_hashtag_white_list" is parsed as a JSON string list into selectedTopics, and
 * "post_input_edit_hint" becomes hintText. It acts only when bizCode equals 10000 and data is
 * non-null. Each entry is tested against both keys independently, and later matches overwrite
 * earlier ones. Parse failures for the list are ignored silently. The non-onNext callbacks do
 * nothing.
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
import app.regex.StringUtils;

public final class PostConfigObserver implements Observer2<BaseResponse<List<CommonConfigResponse>>> {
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
                    BasePostFragment.selectedTopics = new Gson().fromJson(data, new PostHashtagListType().getType());
                } catch (Exception e) {
                }
            }
            if (Objects.equals("post_input_edit_hint", commonConfigResponse.getConfigKey())) {
                try {
                    String data = commonConfigResponse.getConfigValue();
                    // A null config value makes toString throw here. The exception is caught and
                    // printed, and hintText keeps its previous value.
                    String hintText = data.toString();
                    // A value that StringUtils.isEmpty reports as empty is stored as an empty
                    // string.
                    if (StringUtils.isEmpty(hintText))
                        hintText = "";
                    BasePostFragment.hintText = hintText;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }
}
