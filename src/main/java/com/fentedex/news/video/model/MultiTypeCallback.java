/*
 * Bundles the app's unrelated callback implementations into one class and picks its behaviour from
 * a variant number fixed at construction. VARIANT_0 to VARIANT_11 are shared ready-made instances.
 * Only test branches on the variant; the other methods act the same for every instance. In the
 * video code, VARIANT_0 is the stream filter that keeps mixed video articles. The library-internal
 * roles the shrunk class also carried (ExoPlayer extractor and loader callbacks, Firebase and
 * transport-runtime readers) are the served libraries' own and are left to them.
 */
package com.fentedex.news.video.model;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.news.publication.ui.PostTextFragment;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import app.event2.e_2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

public final class MultiTypeCallback implements Predicate, Id3Decoder.FramePredicate, e_2,
        TRTCVoiceRoomCallback.ActionCallback {
    /**
     * Chooses the branch in test. Being final, it cannot change after construction.
     */
    public final int variant;
    public static final MultiTypeCallback VARIANT_0 = new MultiTypeCallback(0);
    public static final MultiTypeCallback VARIANT_1 = new MultiTypeCallback(1);
    public static final MultiTypeCallback VARIANT_2 = new MultiTypeCallback(2);
    public static final MultiTypeCallback VARIANT_3 = new MultiTypeCallback(3);
    public static final MultiTypeCallback VARIANT_4 = new MultiTypeCallback(4);
    public static final MultiTypeCallback VARIANT_5 = new MultiTypeCallback(5);
    public static final MultiTypeCallback VARIANT_6 = new MultiTypeCallback(6);
    public static final MultiTypeCallback VARIANT_7 = new MultiTypeCallback(7);
    public static final MultiTypeCallback VARIANT_8 = new MultiTypeCallback(8);
    public static final MultiTypeCallback VARIANT_9 = new MultiTypeCallback(9);
    public static final MultiTypeCallback VARIANT_10 = new MultiTypeCallback(10);
    public static final MultiTypeCallback VARIANT_11 = new MultiTypeCallback(11);

    public MultiTypeCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean evaluate(int id, int arg, int cc, int loss, int provider) {
        Id3Decoder.FramePredicate noFramesPredicate = Id3Decoder.NO_FRAMES_PREDICATE;
        // Always returns false, whatever the arguments.
        return false;
    }

    @Override
    public boolean test(Object obj) {
        int variant = this.variant;
        // Variant 0 tests a ListArticle by its type. Every other variant expects a BaseResponse
        // and passes only when bizCode is 10000, so 10000 passes and 500 fails.
        if (variant == 0) {
            return FullScreenVideoModel.filterMixVideo((ListArticle) obj);
        }

        BaseResponse baseResponse = (BaseResponse) obj;
        int zero = PostTextFragment.zero;
        Intrinsics.checkNotNullParameter(baseResponse, "it");
        return baseResponse.bizCode == 10000;
    }

    @Override
    public void onCallback(int traceId, String desc) {
        LantaRenActivity.Companion companion = LantaRenActivity.Companion;
    }
}
