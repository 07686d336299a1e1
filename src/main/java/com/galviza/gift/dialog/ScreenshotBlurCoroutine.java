/*
 * Background step of the capture chain, launched on the IO dispatcher by
 * ScreenshotCaptureCoroutine. It blurs the half-size capture, paints a translucent black layer
 * over the result, and launches ScreenshotSetCoroutine on the main dispatcher with the finished
 * bitmap. The fragment is kept only to read giftType and to pass it on.
 */
package com.galviza.gift.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.util9.BlurUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.galviza.gift.dialog.GiftListDialogFragment$onViewCreated$1$1", f = "GiftListDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class ScreenshotBlurCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Bound in invoke and create. The main-thread step is launched in it as a child, so cancelling
    // the capture scope cancels that step too.
    public CoroutineScope scope;


    @Override
    public final Object invoke(Object first, Object second) {
        CoroutineScope coroutineScope = (CoroutineScope) first;
        Continuation continuation = (Continuation) second;
        ScreenshotBlurCoroutine coroutine = new ScreenshotBlurCoroutine(capturedBitmap, capturedFragment, continuation);
        coroutine.scope = coroutineScope;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope coroutineScope = this.scope;
        // The tint below is painted onto the bitmap this returns; the capture itself is not used
        // afterwards.
        Bitmap blurredBitmap = BlurUtils.blur(capturedBitmap, 6, true);
        Canvas c3 = new Canvas(blurredBitmap);
        // The color strings are AARRGGBB. giftType 1 gets alpha cc, about 80% black, and every
        // other type gets 88, about 53%.
        if (capturedFragment.giftType == 1) {
            c3.drawColor(Color.parseColor("#cc000000"));
        } else {
            c3.drawColor(Color.parseColor("#88000000"));
        }

        // Views may only be touched on the main thread, so the hand-over moves back to
        // Dispatchers.Main.
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ScreenshotSetCoroutine(capturedFragment, blurredBitmap, null));
        return Unit.INSTANCE;
    }

    public ScreenshotBlurCoroutine(Bitmap capturedBitmap, GiftListDialogFragment capturedFragment, Continuation<? super ScreenshotBlurCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.capturedBitmap = capturedBitmap;
        this.capturedFragment = capturedFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ScreenshotBlurCoroutine coroutine = new ScreenshotBlurCoroutine(capturedBitmap, capturedFragment, (Continuation) completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    public final Bitmap capturedBitmap;
    public final GiftListDialogFragment capturedFragment;
}
