/*
 * Coroutine body that walks a list of MusicData and passes each path under the app cache directory
 * to d_2.a, skipping paths elsewhere. It follows the same create and invoke pattern as the other
 * suspend lambdas, so each run works on a fresh instance bound to its own continuation.
 */
package app.music;

import com.galviza.framework.base.FwApp;

import app.regex.StringUtils;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model3.MusicData;

import kotlin.ResultKt;

import kotlin.Unit;

import continuations.Continuation2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutine.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel$executeDelete$1", f = "RoomMusicViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExecuteDeleteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<MusicData> list;

    public ExecuteDeleteAction(List<MusicData> list, Continuation2<? super ExecuteDeleteAction> continuation) {
        super(2, (Continuation2) continuation);
        this.list = list;
    }

    @Override
    public final kotlin.coroutines.Continuation<?> create(Object value, Continuation2<?> continuation) {
        return new ExecuteDeleteAction(this.list, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ExecuteDeleteAction) create(scope, Continuation2.of((kotlin.coroutines.Continuation<Object>) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the incoming result is rethrown before any item is touched.
        ResultKt.throwOnFailure(result);
        List<MusicData> list = this.list;
        // A null list does no work and still returns Unit.
        if (list != null) {
            for (MusicData item : list) {
                String path = item.path;
                // The cache root is read again for every item, from the application context held
                // in FwApp.appContext.
                String cacheRoot = FwApp.appContext.getCacheDir().getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(cacheRoot, "cacheDir");
                // only paths inside the app cache directory are handled
                if (StringUtils.startsWith(path, cacheRoot, false, 2)) {
                    com.blankj.utilcode.util.d_2.a(path);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
