/*
 * Persists a text search history from which an entry has already been removed, then posts a
 * HistoryChangedEvent. The task holds that remaining history. invoke and create each copy it into
 * a new task bound to the given continuation. invokeSuspend writes it and notifies listeners
 * synchronously on the calling thread.
 */
package app.search.history;

import app.util9.EventBus;
import app.util9.PrefsCache;

import ps.q_2;

import rs.d_2;

import ts.f_2;
import ts.k_2;

import ys.p_2;

@f_2(c = "com.fentedex.news.search.util.HistoryUtils$deleteTextHistory$1", f = "HistoryUtils.kt", l = {}, m = "invokeSuspend")
public final class DeleteTextHistoryTask extends k_2 implements p_2<Object, Object, Object> {
    /** Text history that remains stored after the deletion. */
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
        // The whole stored string is overwritten, and commit() finishes before the event is
        // posted, so subscribers read the new value.
        PrefsCache.getNewsPrefs().edit().putString("search_text_history", history).commit();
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
