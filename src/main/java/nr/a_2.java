/*
 * The short name that the code gives RxAndroid's AndroidSchedulers: a() is the main thread's
 * Scheduler.
 */
package nr;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
