/*
 * Main-thread step of the capture chain. It takes the blurred bitmap from ScreenshotBlurCoroutine
 * and posts a TaskRunnable, built from the fragment and that bitmap, to the binding's avatarImage.
 * The binding is read from the fragment when this step runs, not when the chain started. View.post
 * defers the runnable to the view's message queue, so it runs after this coroutine has returned.
 */
package com.galviza.gift.dialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.dispatch5.TaskRunnable;

import com.galviza.gift.databinding.DialogGiftBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galviza.gift.dialog.GiftListDialogFragment$onViewCreated$1$1$1", f = "GiftListDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class ScreenshotSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object first, Object second) {
        Continuation continuation = (Continuation) second;
        ScreenshotSetCoroutine coroutine = new ScreenshotSetCoroutine(capturedFragment, capturedBitmap, continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DialogGiftBinding binding = capturedFragment.binding;
        ImageView avatarImage = binding.avatarImage;
        avatarImage.post(new TaskRunnable(capturedFragment, capturedBitmap));
        return Unit.INSTANCE;
    }

    public ScreenshotSetCoroutine(GiftListDialogFragment capturedFragment, Bitmap capturedBitmap, Continuation<? super ScreenshotSetCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.capturedFragment = capturedFragment;
        this.capturedBitmap = capturedBitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Like invoke, create ignores the scope value.
        return (Continuation<Unit>) (Continuation) (new ScreenshotSetCoroutine(capturedFragment, capturedBitmap, (Continuation) completion));
    }

    public final GiftListDialogFragment capturedFragment;
    public final Bitmap capturedBitmap;
}
