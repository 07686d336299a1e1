/*
 * A MutableLiveData used as an event bus: an observer receives only the values set after it
 * started observing, so the last event is not replayed to an observer that comes later (a
 * recreated view, a second screen).
 */
package com.galviza.framework.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class BusMutableLiveData<T> extends MutableLiveData<T> {
    /** How many values were set so far; an observer skips those set before it came. */
    private int version;
    private final Map<Observer<? super T>, BusObserver> observers = new HashMap<>();

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        BusObserver wrapper = observers.remove(observer);
        if (wrapper == null && observer instanceof BusMutableLiveData.BusObserver) {
            // removeObservers(owner) hands in the wrapper itself
            wrapper = (BusObserver) observer;
            observers.values().remove(wrapper);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private BusObserver wrap(Observer<? super T> observer) {
        BusObserver wrapper = new BusObserver(observer, version);
        observers.put(observer, wrapper);
        return wrapper;
    }

    private final class BusObserver implements Observer<T> {
        private final Observer<? super T> observer;
        private int seenVersion;

        BusObserver(Observer<? super T> observer, int seenVersion) {
            this.observer = observer;
            this.seenVersion = seenVersion;
        }

        @Override
        public void onChanged(T value) {
            if (seenVersion < version) {
                seenVersion = version;
                observer.onChanged(value);
            }
        }
    }
}
