/*
 * The short name that the code gives RxAndroid's AndroidSchedulers: a() is the main thread's
 * Scheduler.
 */
package nr;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mr.w_2;

public final class a_2 {
    private a_2() {
    }

    public static w_2 a() {
        return w_2.of(AndroidSchedulers.mainThread());
    }
}
