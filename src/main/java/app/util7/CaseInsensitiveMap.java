/*
 * Stores string-keyed values so that keys differing only in letter case address the same entry,
 * while keeping each key's latest spelling and insertion order. entries holds values under the
 * spelling last put. lowerKeyIndex maps each key, lowered with the map's locale, to that spelling.
 * Every lookup lowers the query, finds the spelling in the index, then reads entries. put, remove,
 * clear and the keySet view update both maps together so they hold the same keys.
 */
package app.util7;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveMap<V> implements Map<String, V>, Serializable, Cloneable {
    /**
     * Keyed by the exact spelling from the most recent put for each key.
     */
    public final LinkedHashMap<String, V> entries;

    /**
     * Lowered key to stored spelling, one entry per case-insensitive key.
     */
    public final HashMap<String, String> lowerKeyIndex;

    /**
     * Lowering depends on the locale; in a Turkish locale "I" lowers to dotless ı, so "ID" and
     * "id" become different keys.
     */
    public final Locale locale;

    public CaseInsensitiveMap(int initialCapacity, Locale locale) {
        this.entries = new LinkedHashMap<String, V>(initialCapacity) {
            // Key lookups on the backing map are case-insensitive as well
            public boolean containsKey(Object key) {
                return CaseInsensitiveMap.this.containsKey(key);
            }

            public boolean removeEldestEntry(Map.Entry<String, V> eldest) {
                return false;
            }
        };
        this.lowerKeyIndex = new HashMap(initialCapacity);
        // A null locale falls back to the device default at construction and stays fixed
        // afterwards.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        this.locale = locale;
    }

    /**
     * Copies both structures; values are shared by reference.
     */
    public CaseInsensitiveMap(CaseInsensitiveMap<V> other) {
        this(other.entries.size(), other.locale);
        this.entries.putAll(other.entries);
        this.lowerKeyIndex.putAll(other.lowerKeyIndex);
    }

    public String normalizeKey(String key) {
        return key.toLowerCase(this.locale);
    }

    @Override
    public V put(String key, V value) {
        // A null key throws NullPointerException here, since toLowerCase is called on it.
        String str = (String) this.lowerKeyIndex.put(normalizeKey(key), key);
        // Drop the entry stored under a differently-cased form of the same key
        if (str != null && !str.equals(key)) {
            V oldValue = this.entries.remove(str);
            this.entries.put(key, value);
            return oldValue;
        }
        return this.entries.put(key, value);
    }

    @Override
    public void clear() {
        this.lowerKeyIndex.clear();
        this.entries.clear();
    }

    @Override
    public Object clone()
            throws CloneNotSupportedException {
        // Returns an independent copy whose values are shared.
        return new CaseInsensitiveMap(this);
    }

    @Override
    public boolean containsKey(Object key) {
        // Non-String keys, null included, are reported absent without touching either map.
        return ((key instanceof String)) && (this.lowerKeyIndex.containsKey(normalizeKey((String) key)));
    }

    @Override
    public boolean containsValue(Object value) {
        return this.entries.containsValue(value);
    }

    @Override
    @NonNull
    public Set<Map.Entry<String, V>> entrySet() {
        return this.entries.entrySet();
    }

    @Override
    public boolean equals(Object other) {
        // Compares the backing map, so equality with another Map uses the stored spellings
        // case-sensitively.
        return this.entries.equals(other);
    }

    @Override
    public V get(Object key) {
        if ((key instanceof String)) {
            key = (String) this.lowerKeyIndex.get(normalizeKey((String) key));
            if (key != null) {
                return this.entries.get(key);
            }
        }
        return null;
    }

    @Override
    public V getOrDefault(Object key, V defaultValue) {
        // A present key mapped to null returns null, not the default.
        if ((key instanceof String)) {
            key = (String) this.lowerKeyIndex.get(normalizeKey((String) key));
            if (key != null) {
                return this.entries.get(key);
            }
        }
        return defaultValue;
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.entries.isEmpty();
    }

    @Override
    @NonNull
    public Set<String> keySet() {
        final Set<String> keys = this.entries.keySet();
        return new AbstractSet<String>() {
            @Override
            public Iterator<String> iterator() {
                final Iterator<String> it = keys.iterator();
                return new Iterator<String>() {
                    private String last;

                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public String next() {
                        // Kept so remove can delete the same key's lowered form from the index.
                        last = it.next();
                        return last;
                    }

                    @Override
                    public void remove() {
                        // Removes from entries first; calling remove before next throws
                        // IllegalStateException from the underlying iterator before the index is
                        // touched.
                        it.remove();
                        lowerKeyIndex.remove(normalizeKey(last));
                    }
                };
            }

            @Override
            public int size() {
                return keys.size();
            }

            @Override
            public boolean contains(Object o) {
                return containsKey(o);
            }

            @Override
            public boolean remove(Object o) {
                // Membership is case-insensitive, so remove("FOO") removes a key stored as "Foo".
                if (!containsKey(o)) {
                    return false;
                }
                CaseInsensitiveMap.this.remove(o);
                return true;
            }
        };
    }

    @Override
    public void putAll(@NonNull Map<? extends String, ? extends V> map) {
        if (map.isEmpty()) {
            return;
        }
        for (Map.Entry<? extends String, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public V remove(Object key) {
        if ((key instanceof String)) {
            // Removing from the index yields the stored spelling, which then removes the exact
            // entry; an unknown key changes nothing and returns null.
            key = (String) this.lowerKeyIndex.remove(normalizeKey((String) key));
            if (key != null) {
                return this.entries.remove(key);
            }
        }
        return null;
    }

    @Override
    public int size() {
        return this.entries.size();
    }

    @Override
    public String toString() {
        return this.entries.toString();
    }

    @Override
    @NonNull
    public Collection<V> values() {
        return this.entries.values();
    }
}
