/*
 * The code's name for RxJava's SingleDoOnSuccess: the source's value, handed to onSuccess first.
 */
package rxsingle;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

import mr.x_2;

public final class SuccessHookSingle<T> extends x_2<T> {

    public SuccessHookSingle(SingleSource<T> source, Consumer<? super T> onSuccess) {
        super(Single.wrap(source).doOnSuccess(onSuccess));
    }
}
