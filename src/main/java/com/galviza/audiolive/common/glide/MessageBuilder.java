/*
 * Glide's loader for StringValue models (the app's image and animation urls): each url is fetched
 * as an InputStream through OkHttp (the okhttp3 integration's loader for GlideUrl).
 */
package com.galviza.audiolive.common.glide;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import app.util5.StringValue;

public final class MessageBuilder implements ModelLoader<StringValue, InputStream> {
    private final ModelLoader<GlideUrl, InputStream> urlLoader;

    public MessageBuilder(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull StringValue model, int width, int height, @NonNull Options options) {
        return urlLoader.buildLoadData(new GlideUrl(model.value), width, height, options);
    }

    @Override
    public boolean handles(@NonNull StringValue model) {
        return !TextUtils.isEmpty(model.value);
    }

    public static final class Factory implements ModelLoaderFactory<StringValue, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StringValue, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new MessageBuilder(new OkHttpUrlLoader.Factory().build(multiFactory));
        }

        @Override
        public void teardown() {
        }
    }
}
