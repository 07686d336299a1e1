/*
 * Removes a name from the text search history, then posts a HistoryChangedEvent. The task holds
 * that name. invoke and create each copy it into a new task bound to the given continuation.
 * invokeSuspend rewrites the history and notifies listeners synchronously on the calling thread.
 */
package app.search.history;

import app.util9.EventBus;
import app.util9.PrefsCache;

import com.fentedex.news.search.data.SearchAutoComplete;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import ps.q_2;

import rs.d_2;

import ts.f_2;
import ts.k_2;

import kotlin.jvm.functions.Function2;

@f_2(c = "com.fentedex.news.search.util.HistoryUtils$deleteTextHistory$1", f = "HistoryUtils.kt", l = {}, m = "invokeSuspend")
public final class DeleteTextHistoryTask extends k_2 implements Function2<Object, Object, Object> {
    /** Name of the entries removed from the text history. */
    public final String history;

    @Override
    public Object invoke(Object scope, Object continuation) {
        DeleteTextHistoryTask task = new DeleteTextHistoryTask(history, (d_2) continuation);
        q_2 unit = q_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g8.e_2.s(result);
        // The history is read and rewritten under HistoryUtils' lock, so a term added meanwhile
        // is kept. commit() finishes before the event is posted, so subscribers read the new value.
        synchronized (HistoryUtils.INSTANCE) {
            ArrayList<SearchAutoComplete> remaining = new ArrayList<>();
            for (SearchAutoComplete entry : HistoryUtils.INSTANCE.getTextHistory()) {
                // Objects.equals also matches two null names. Every entry with the same name is
                // dropped, so history [a, b, a] minus a leaves [b].
                if (!Objects.equals(entry.getName(), history)) {
                    remaining.add(entry);
                }
            }
            PrefsCache.getNewsPrefs().edit().putString("search_text_history", new Gson().toJson(remaining)).commit();
        }
        EventBus bus = EventBus.Holder.INSTANCE;
        HistoryChangedEvent event = new HistoryClearedEvent();
        bus.subject.onNext(event);
        return q_2.a;
    }

    public DeleteTextHistoryTask(String history, d_2<? super DeleteTextHistoryTask> continuation) {
        super(2, (d_2) continuation);
        this.history = history;
    }

    @Override
    public final d_2<q_2> create(Object value, d_2<?> continuation) {
        return (d_2<q_2>) (d_2) new DeleteTextHistoryTask(history, (d_2) continuation);
    }
}
