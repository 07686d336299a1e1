/*
 * Holds the app's shared key-value store (the "storage" preference file), made on first use.
 */
package storage;

public final class StorageManager {
    private static volatile StorageManager instance;

    public final KeyValueStore store = KeyValueStore.get("storage");

    private StorageManager() {
    }

    public static StorageManager getInstance() {
        if (instance == null) {
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager();
                }
            }
        }
        return instance;
    }
}
