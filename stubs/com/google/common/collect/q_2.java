/*
 * The short name that the code gives Guava's ImmutableList (served, com.google.guava:guava):
 * l(collection) copies a collection into an immutable list; a_2 is its builder, whose c() builds
 * the list. Only ExoPlayer's own code, merged into app classes, names it.
 */
package com.google.common.collect;

import java.util.Collection;

public abstract class q_2<E> extends ImmutableList<E> {
    q_2() {
    }

    public static <E> ImmutableList<E> l(Collection<? extends E> elements) {
        return ImmutableList.copyOf(elements);
    }

    public static final class a_2<E> {
        private final ImmutableList.Builder<E> builder = ImmutableList.builder();

        public a_2<E> b(E element) {
            builder.add(element);
            return this;
        }

        public ImmutableList<E> c() {
            return builder.build();
        }
    }
}
