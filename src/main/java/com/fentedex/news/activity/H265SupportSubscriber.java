package com.fentedex.news.activity;

import androidx.annotation.NonNull;

import app.util9.PrefsCache;

import com.fentedex.common.data.BaseResponse;

import java.util.Objects;

public class H265SupportSubscriber implements mr.v_2 {
    public H265SupportSubscriber(MainActivity activity) {
    }

    @Override
    public void onNext(@NonNull Object o) {
        BaseResponse response = (BaseResponse) o;
        if (response.bizCode == 10000) {
            Objects.toString(response.data);
            int status = (Integer) response.data;
            PrefsCache.getKeyValuePrefs().edit()
                    .putBoolean("is_support_h265", status == 1)
                    .apply();
        }
    }

    @Override
    public void onSubscribe(@NonNull or.c_2 d) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
