/*
 * Clears the stored people search history and tells listeners that it changed. invoke wraps the
 * given continuation in a fresh task, runs its invokeSuspend at once on the calling thread and
 * returns q_2.a. create builds the same kind of task for a continuation, and no state is kept
 * between calls.
 */
package app.search.history;

import app.util9.EventBus;
import app.util9.PrefsCache;

import ps.q_2;

import rs.d_2;

import ts.f_2;
import ts.k_2;

import kotlin.jvm.functions.Function2;

@f_2(c = "com.fentedex.news.search.util.HistoryUtils$clearPeopleHistory$1", f = "HistoryUtils.kt", l = {}, m = "invokeSuspend")
public final class ClearPeopleHistoryTask extends k_2 implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object scope, Object continuation) {
        ClearPeopleHistoryTask task = new ClearPeopleHistoryTask((d_2) continuation);
        q_2 unit = q_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g8.e_2.s(result);
        // commit() writes synchronously, so the history is already empty when the event below
        // reaches subscribers.
        PrefsCache.getNewsPrefs().edit().putString("search_people_history", "").commit();
        EventBus bus = EventBus.Holder.INSTANCE;
        HistoryChangedEvent event = new HistoryClearedEvent();
        bus.subject.onNext(event);
        return q_2.a;
    }

    public ClearPeopleHistoryTask(d_2<? super ClearPeopleHistoryTask> continuation) {
        super(2, (d_2) continuation);
    }

    @Override
    public final d_2<q_2> create(Object value, d_2<?> continuation) {
        return (d_2<q_2>) (d_2) new ClearPeopleHistoryTask((d_2) continuation);
    }
}
