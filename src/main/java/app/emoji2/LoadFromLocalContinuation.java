/*
 * Coroutine body that reloads the emoji view model from the "sp_init" shared preferences. It
 * parses the saved recent-emoji JSON and remote-group JSON with Gson, appends the results to the
 * model's lists, then asks the model to refresh its groups. It runs synchronously and always
 * completes with Unit.
 */
package app.emoji2;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.galviza.audiolive.common.data.EmojiInfo;
import com.galviza.audiolive.common.data.EmojiInfoList;
import com.galviza.audiolive.common.emoji.EmojiViewModel;

import app.support.GsonUtils;
import app.support.SharedPrefsHelper;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.util.Collection;
import java.util.List;

/* compiled from: EmojiViewModel.kt */
@DebugMetadata(c = "com.galviza.audiolive.common.emoji.EmojiViewModel$loadFromLocal$1", f = "EmojiViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadFromLocalContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmojiViewModel viewModel;

    public LoadFromLocalContinuation(EmojiViewModel emojiViewModel, Continuation<? super LoadFromLocalContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = emojiViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadFromLocalContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is ignored. A fresh copy bound to the given continuation runs the
        // body at once, so Unit is returned and never a suspension marker.
        LoadFromLocalContinuation task = new LoadFromLocalContinuation(this.viewModel, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result, so the body never runs in that case.
        ResultKt.throwOnFailure(obj);
        try {
            this.viewModel.recentEmojis.clear();
            List<EmojiInfo> recentEmojis = this.viewModel.recentEmojis;
            // getParameterized supplies the List<EmojiInfo> element type at runtime; List.class
            // alone would not tell Gson which element class to build.
            recentEmojis.addAll((Collection) GsonUtils.fromJsonType(SharedPrefsHelper.getInstance("sp_init").preferences.getString("emoji_recent_list", ""), TypeToken.getParameterized(List.class, EmojiInfo.class).getType()));
            this.viewModel.emojiGroups.clear();
            List<EmojiInfoList> emojiGroups = this.viewModel.emojiGroups;
            emojiGroups.addAll((Collection) GsonUtils.fromJsonType(SharedPrefsHelper.getInstance("sp_init").preferences.getString("emoji_remote_list", ""), TypeToken.getParameterized(List.class, EmojiInfoList.class).getType()));
            // Reached only if both reads succeed; an earlier exception skips the refresh.
            this.viewModel.postGroups();
        } catch (Exception exception) {
            // Failures, parse errors included, are only logged, so the lists may be left partly
            // filled while the caller still sees normal completion.
            Log.e("EmojiViewModel", "loadFromLocal error: " + exception.getMessage());
            exception.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
