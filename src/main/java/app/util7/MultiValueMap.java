/*
 * Groups several values under one key: addValue appends to the key's list, creating a LinkedList
 * on the first value for that key. The Map methods are raw and pass straight through to the
 * backing LinkedHashMap. As a result, get, put, remove and values deal in whole lists, and keys
 * iterate in first-insertion order. clone copies each list, so the copy can be appended to
 * independently.
 */
package app.util7;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Maps each key to a list of values, keeping insertion order
public class MultiValueMap<K, V> implements Map, Cloneable {
    public final Map<K, List<V>> map;

    public MultiValueMap() {
        this.map = new LinkedHashMap<K, List<V>>();
    }

    /**
     * Copies the key-to-list mapping but shares the list objects, so addValue for an existing key
     * appends in both maps.
     */
    public MultiValueMap(Map<K, List<V>> map) {
        this.map = new LinkedHashMap<K, List<V>>(map);
    }

    public void addValue(K key, V value) {
        List<V> values = this.map.get(key);
        if (values == null) {
            values = new LinkedList<V>();
            this.map.put(key, values);
        }
        values.add(value);
    }

    public V getFirst(K key) {
        List<V> values = this.map.get(key);
        // Null when the key is absent or mapped to null.
        return values != null ? values.get(0) : null;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public Object clone()
            throws CloneNotSupportedException {
        MultiValueMap<K, V> copy = new MultiValueMap<K, V>();
        for (Map.Entry<K, List<V>> entry : this.map.entrySet()) {
            List<V> values = entry.getValue();
            // Lists are copied one level deep; the value objects themselves are shared.
            copy.map.put(entry.getKey(), values != null ? new LinkedList<V>(values) : null);
        }
        return copy;
    }

    @Override
    public boolean containsKey(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        // Matches whole lists, so containsValue(x) is true only when some key's list equals x.
        return this.map.containsValue(obj);
    }

    @Override
    public Set<Map.Entry<K, List<V>>> entrySet() {
        return this.map.entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        return this.map.equals(obj);
    }

    @Override
    public Object get(Object obj) {
        return this.map.get(obj);
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return this.map.keySet();
    }

    @Override
    public Object put(Object obj, Object list) {
        // The value must be a List of V; the casts are unchecked, so any other type is stored
        // without error and fails only when later used as a list.
        return (List<V>) this.map.put((K) obj, (List<V>) list);
    }

    @Override
    public void putAll(Map map) {
        this.map.putAll(map);
    }

    @Override
    public Object remove(Object obj) {
        return this.map.remove(obj);
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public String toString() {
        return this.map.toString();
    }

    @Override
    public Collection<List<V>> values() {
        return this.map.values();
    }
}
