/*
 * LinkedList with a size cap. addAndEvict removes elements from the head until the size is below
 * capacity, then appends at the tail.
 */
package app.norsavik;

import java.util.LinkedList;

import markers.CappedCollection;

public final class BoundedQueue<T> extends LinkedList<T> implements CappedCollection {

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    /**
     * The constructor always overwrites this default.
     */
    public int capacity = Integer.MAX_VALUE;
    public final Object lock = new Object();

    @Override
    public Object clone() {
        return super.clone();
    }

    /**
     * 超出容量时移除最早的元素, 返回最后被移除的元素
     */
    public T addAndEvict(T element) {

        // Only addAndEvict holds lock. Other LinkedList methods called directly are not guarded by
        // it.
        synchronized (lock) {
            T tail = null;
            while (super.size() >= capacity) {
                tail = super.poll();
            }
            super.addLast(element);
            // Returns the last element removed, or null if none was. For example, at capacity 2
            // holding [a, b], adding c removes a and returns a.
            return tail;
        }
    }
}
