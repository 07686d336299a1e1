/*
 * Takes a gift event and, when its gift has a video URL, has Glide download that file without
 * showing it. The fragment's videoGiftView sets the lifecycle of the request and is also given to
 * the preload listener.
 */
package com.galviza.gift.fragment;

import com.bumptech.glide.Glide;
import com.galviza.audiolive.common.data.custommsg.GiftInfo;
import com.galviza.gift.widght.VideoGiftView;

import app.bridge.GiftEvent;
import app.util5.StringValue;
import app.gift.VideoPreloadListener;
import app.gameconfig.CodecSupport;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GiftVideoPreloadAction extends Lambda<Unit> implements Function1<GiftEvent, Unit> {
    public final GiftPlayerFragment fragment;

    public GiftVideoPreloadAction(GiftPlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(GiftEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        VideoGiftView videoGiftView = this.fragment.getBinding().videoGiftView;
        GiftInfo giftInfo = it.getGiftInfo();
        String videoUrl;
        if (giftInfo == null) {
            videoUrl = null;
        } else {
            videoUrl = giftInfo.getVideoUrl();
        }
        // Throws NullPointerException when the binding holds no videoGiftView, and this check
        // comes before the URL check.
        Objects.requireNonNull(videoGiftView);
        // Download the video file ahead of time so the gift can play without delay
        if (videoUrl != null && videoUrl.length() != 0) {
            // The URL is adjusted for the device by CodecSupport and wrapped in StringValue before
            // it is loaded; a missing giftInfo or an empty URL skips the request.
            Glide.with(videoGiftView).asFile().load(new StringValue(CodecSupport.instance.adjustUrlForDevice(videoUrl))).listener(new VideoPreloadListener(videoGiftView)).preload();
        }
        return Unit.INSTANCE;
    }

}
