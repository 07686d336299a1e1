/*
 * The short name the code gives the dispose helper of EventBus (disposeDisposable).
 */
package app.util9;

public final class y_2 {

    private y_2() {
    }

    public static void a(or.b_2 disposables) {
        EventBus.disposeDisposable(disposables);
    }
}
