/*
 * The event store's database access as the merged store callbacks use it: an Operation is one unit
 * of work run against the store, giving its result.
 */
package persistence;

public interface LocalStore {
    interface Operation<T> {
        T execute();
    }
}
