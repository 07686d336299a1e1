/*
 * Builds a darkened, blurred snapshot of the activity behind the exit-room dialog in three chained
 * coroutine steps. The outer step draws the activity's content view into a half-size bitmap on
 * whatever dispatcher it was launched on. It then launches the blur step on the IO dispatcher. The
 * blur step blurs the bitmap with BlurUtils, tints it with translucent black and launches the last
 * step on the main dispatcher, which posts a ConfigLoadTask with the image view and the final
 * bitmap to the view.
 */
package app.observer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment;

import app.util9.BlurUtils;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.webbridge.ConfigLoadTask;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment$initView$1", f = "ExitRoomDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class ScreenshotBlurCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set by create or invoke and read in invokeSuspend, so the next step is launched in the same
    // coroutine scope.
    public Object scope;
    public final  ExitRoomDialogFragment fragment;
    public final  AppCompatImageView view;


    @Override
    public Object invoke(Object obj, Object obj2) {
        // Makes a fresh instance with the given continuation and scope and runs its body at once;
        // the body has no suspension points, so it finishes within this call.
        ScreenshotBlurCoroutine screenshotBlurCoroutine = new ScreenshotBlurCoroutine(fragment, view, (Continuation) obj2);
        screenshotBlurCoroutine.scope = (CoroutineScope) obj;
        Unit unit = Unit.INSTANCE;
        screenshotBlurCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // requireActivity throws if the fragment is not attached, and the content view must
        // already be measured for the sizes below.
        View contentView = fragment.requireActivity().findViewById(android.R.id.content);
        // draw the activity content at half size
        Bitmap bitmap = Bitmap.createBitmap(contentView.getMeasuredWidth() / 2, contentView.getMeasuredHeight() / 2, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // The canvas hash is set before drawing and reset to 0 right after, so ignoredCanvasHash
        // names this canvas only while the content draws.
        SvgaView.ignoredCanvasHash = canvas.hashCode();
        // Halving the drawing scale fits the full view into the half-size bitmap: content measured
        // 1080 by 2340 lands in a 540 by 1170 bitmap.
        canvas.scale(0.5f, 0.5f);
        contentView.draw(canvas);
        SvgaView.ignoredCanvasHash = 0;
        // The blur runs on Dispatchers.IO, away from the thread that drew the view.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BlurCoroutine(bitmap, this.view, null));
        return Unit.INSTANCE;
    }

    public ScreenshotBlurCoroutine(ExitRoomDialogFragment exitRoomDialogFragment, AppCompatImageView imageView, Continuation<? super ScreenshotBlurCoroutine> continuation) {
        super(2, (Continuation) continuation);
        fragment = exitRoomDialogFragment;
        view = imageView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ScreenshotBlurCoroutine screenshotBlurCoroutine = new ScreenshotBlurCoroutine(fragment, view, (Continuation) continuation);
        screenshotBlurCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) screenshotBlurCoroutine;
    }

    @DebugMetadata(c = "com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment$initView$1$1", f = "ExitRoomDialogFragment.kt", l = {}, m = "invokeSuspend")
    public static final class BlurCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        public Object scope;
        public final Bitmap bitmap;
        public final AppCompatImageView view;


        @Override
        public Object invoke(Object obj, Object obj2) {
            BlurCoroutine blurCoroutine = new BlurCoroutine(bitmap, view, (Continuation) obj2);
            blurCoroutine.scope = (CoroutineScope) obj;
            Unit unit = Unit.INSTANCE;
            blurCoroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            // The returned bitmap, not the input, is the one tinted and passed on.
            Bitmap blur = BlurUtils.blur(bitmap, 6, true);
            // #80000000 is black with alpha 0x80 (128 of 255), painted over the whole blurred
            // bitmap to darken it by about half.
            new Canvas(blur).drawColor(Color.parseColor("#80000000"));
            // The last step runs on the main dispatcher because it hands the bitmap to a view.
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PostBitmapCoroutine(view, blur, null));
            return Unit.INSTANCE;
        }

        @DebugMetadata(c = "com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment$initView$1$1$1", f = "ExitRoomDialogFragment.kt", l = {}, m = "invokeSuspend")
        public static final class PostBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            public final AppCompatImageView view;
            public final Bitmap bitmap;


            @Override
            public Object invoke(Object obj, Object obj2) {
                // Runs the same body as invokeSuspend directly on this instance and posts the same
                // task.
                new PostBitmapCoroutine(view, bitmap, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(unit);
                AppCompatImageView appCompatImageView = view;
                appCompatImageView.post(new ConfigLoadTask(appCompatImageView, bitmap));
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                AppCompatImageView appCompatImageView = view;
                // View.post queues the ConfigLoadTask on the view's UI thread.
                appCompatImageView.post(new ConfigLoadTask(appCompatImageView, bitmap));
                return Unit.INSTANCE;
            }

            public PostBitmapCoroutine(AppCompatImageView appCompatImageView, Bitmap bitmap, Continuation<? super PostBitmapCoroutine> continuation) {
                super(2, (Continuation) continuation);
                view = appCompatImageView;
                this.bitmap = bitmap;
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) (new PostBitmapCoroutine(view, bitmap, (Continuation) continuation));
            }
        }

        public BlurCoroutine(Bitmap bitmap, AppCompatImageView view2, Continuation<? super BlurCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.bitmap = bitmap;
            view = view2;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            BlurCoroutine blurCoroutine = new BlurCoroutine(bitmap, view, (Continuation) continuation);
            blurCoroutine.scope = obj;
            return (Continuation<Unit>) (Continuation) blurCoroutine;
        }
    }
}
