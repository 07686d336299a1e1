/*
 * The short name that the code gives RxJava's CompositeDisposable: a set of Disposables that are
 * disposed together. a and b add one, d adds several; the field b tells whether the set itself is
 * disposed, after which a Disposable that is added is disposed at once.
 */
package or;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

public class b_2 implements c_2, DisposableContainer {
    public final CompositeDisposable set = new CompositeDisposable();
    public volatile boolean b;

    @Override
    public void dispose() {
        b = true;
        set.dispose();
    }

    @Override
    public boolean isDisposed() {
        return set.isDisposed();
    }

    @Override
    public boolean add(Disposable disposable) {
        return set.add(disposable);
    }

    @Override
    public boolean remove(Disposable disposable) {
        return set.remove(disposable);
    }

    @Override
    public boolean delete(Disposable disposable) {
        return set.delete(disposable);
    }

    public boolean a(Disposable disposable) {
        return add(disposable);
    }

    public boolean b(Disposable disposable) {
        return add(disposable);
    }

    public boolean d(Disposable... disposables) {
        return set.addAll(disposables);
    }

    public void clear() {
        set.clear();
    }

    public int size() {
        return set.size();
    }
}
