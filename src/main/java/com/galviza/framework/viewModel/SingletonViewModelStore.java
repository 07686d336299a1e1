/*
 * Provides one shared ViewModelStore through Companion.getInstance using double-checked locking.
 * The volatile instance field is read without a lock, and only when it is null is it re-read and
 * created inside a lock on the Companion, so concurrent first calls still produce one store.
 */
package com.galviza.framework.viewModel;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingletonViewModelStore extends ViewModelStore {
    public static volatile SingletonViewModelStore instance;
    public static final Companion Companion = new Companion(null);

    /**
     * The shared store, for Kotlin callers, which can't reach the Companion field past the nested
     * class of the same name.
     */
    public static SingletonViewModelStore store() {
        return Companion.getInstance();
    }

    public static final class Companion {
        /**
         * The marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        public final SingletonViewModelStore getInstance() {
            SingletonViewModelStore singletonViewModelStore = SingletonViewModelStore.instance;
            if (singletonViewModelStore == null) {
                synchronized (this) {
                    singletonViewModelStore = SingletonViewModelStore.instance;
                    if (singletonViewModelStore == null) {
                        singletonViewModelStore = new SingletonViewModelStore();
                        SingletonViewModelStore.instance = singletonViewModelStore;
                    }
                }
            }
            return singletonViewModelStore;
        }
    }
}
