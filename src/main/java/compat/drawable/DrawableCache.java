/*
 * Single-method contract for caches that can be emptied on demand; DrawableManager implements it.
 */
package compat.drawable;

public interface DrawableCache {

    void clear();
}
