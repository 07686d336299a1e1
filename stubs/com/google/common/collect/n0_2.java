/*
 * The short name that the code gives Guava's RegularImmutableList (served, com.google.guava:guava,
 * package-private there): an immutable list with elements, as ImmutableList.copyOf and the
 * builders make it.
 */
package com.google.common.collect;

public abstract class n0_2<E> extends ImmutableList<E> {
    n0_2() {
    }
}
