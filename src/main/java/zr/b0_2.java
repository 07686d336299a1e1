/*
 * The short name that the code gives RxJava's ObservableCreate; its a_2 is the emitter that
 * Observable.create hands to the subscribe block (the library keeps that class private). Every
 * emitter that reaches the code's subscribe(mr.q_2) blocks is made by mr.q_2.of as an a_2, so the
 * code's casts to it hold.
 */
package zr;

public final class b0_2 {

    private b0_2() {
    }

    public interface a_2<T> extends mr.q_2<T> {
    }
}
