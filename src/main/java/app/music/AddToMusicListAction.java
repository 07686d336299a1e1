/*
 * Coroutine body that takes a list of MusicData, passes each item's path to d_2.a and finishes
 * with Unit. create and invoke follow the suspend lambda pattern: each invoke builds a fresh copy
 * bound to the given continuation and runs it.
 */
package app.music;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import app.model3.MusicData;

import kotlin.ResultKt;

import kotlin.Unit;

import continuations.Continuation2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutine.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel$addToMusicList$1", f = "RoomMusicViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddToMusicListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<MusicData> list;

    public AddToMusicListAction(List<MusicData> list, Continuation2<? super AddToMusicListAction> continuation) {
        // Arity 2 matches Function2, because the lambda takes a scope and a continuation.
        super(2, (Continuation2) continuation);
        this.list = list;
    }

    @Override
    public final kotlin.coroutines.Continuation<?> create(Object value, Continuation2<?> continuation) {
        return new AddToMusicListAction(this.list, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((AddToMusicListAction) create(scope, Continuation2.of((kotlin.coroutines.Continuation<Object>) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any path is handled.
        ResultKt.throwOnFailure(result);
        // The list is iterated without a null check, so a null list throws here. Items with a null
        // path are passed to d_2.a as they are.
        for (MusicData musicData : this.list) {
            com.blankj.utilcode.util.d_2.a(musicData.path);
        }
        return Unit.INSTANCE;
    }
}
