/*
 * Coroutine body that hands a list of gift events and a completion runnable to a ListAdapter. Both
 * invoke and invokeSuspend end in adapter.submitList(list, runnable), which runs the runnable once
 * the adapter has committed the list. create builds a fresh instance with the same three values
 * for a new continuation.
 */
package gift.anim;

import androidx.recyclerview.widget.ListAdapter;

import app.bridge.GiftEvent;

import java.util.List;

import ps.q_2;

import rs.d_2;

import ts.f_2;
import ts.k_2;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that submits a list to the adapter.
 */
@f_2(c = "com.galviza.gift.fragment.GiftPlayerFragment$submitAdapter$1", f = "GiftPlayerFragment.kt", l = {}, m = "invokeSuspend")
public final class SubmitListJob extends k_2 implements Function2<Object, Object, Object> {
    // These values are fixed at construction and copied unchanged into every instance that create
    // or invoke makes.
    public final ListAdapter<GiftEvent, ?> adapter;
    public final List<GiftEvent> list;
    public final Runnable runnable;

    public SubmitListJob(ListAdapter<GiftEvent, ?> listAdapter, List<GiftEvent> list, Runnable runnable, d_2<? super SubmitListJob> continuation) {
        super(2, (d_2) continuation);
        this.adapter = listAdapter;
        this.list = list;
        this.runnable = runnable;
    }

    @Override
    public final d_2<q_2> create(Object obj, d_2<?> continuation) {
        return (d_2<q_2>) (d_2) new SubmitListJob(this.adapter, this.list, this.runnable, (d_2) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        SubmitListJob submitListJob = new SubmitListJob(this.adapter, this.list, this.runnable, (d_2) continuation);
        q_2 unit = q_2.a;
        g8.e_2.s(unit);
        this.adapter.submitList(this.list, this.runnable);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g8.e_2.s(obj);
        this.adapter.submitList(this.list, this.runnable);
        return q_2.a;
    }
}
