/*
 * Clears the stored text search history and then posts a HistoryChangedEvent. invoke wraps the
 * continuation in a new task and runs invokeSuspend right away on the calling thread before
 * returning q_2.a. create makes a matching task for a continuation, and each task is stateless.
 */
package app.search.history;

import app.util9.EventBus;
import app.util9.PrefsCache;

import ps.q_2;

import rs.d_2;

import ts.f_2;
import ts.k_2;

import kotlin.jvm.functions.Function2;

@f_2(c = "com.fentedex.news.search.util.HistoryUtils$clearTextHistory$1", f = "HistoryUtils.kt", l = {}, m = "invokeSuspend")
public final class ClearTextHistoryTask extends k_2 implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object scope, Object continuation) {
        ClearTextHistoryTask task = new ClearTextHistoryTask((d_2) continuation);
        q_2 unit = q_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g8.e_2.s(result);
        // Because commit() completes before the event is posted, subscribers that reread this key
        // see the cleared value.
        PrefsCache.getNewsPrefs().edit().putString("search_text_history", "").commit();
        EventBus bus = EventBus.Holder.INSTANCE;
        HistoryChangedEvent event = new HistoryClearedEvent();
        bus.subject.onNext(event);
        return q_2.a;
    }

    public ClearTextHistoryTask(d_2<? super ClearTextHistoryTask> continuation) {
        super(2, (d_2) continuation);
    }

    @Override
    public final d_2<q_2> create(Object value, d_2<?> continuation) {
        return (d_2<q_2>) (d_2) new ClearTextHistoryTask((d_2) continuation);
    }
}
