/*
 * Generic holder of a value with its position and selected flag. equals and hashCode both use all
 * three fields, so holders at different positions, or with different selection, never compare
 * equal even when they hold the same value. NewsDetailComparators.kindZero sorts these holders by
 * position.
 */
package app.newsdetail;

public class ValueHolder<T> {
    public int position;
    public T value;
    public boolean selected;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ValueHolder.class != obj.getClass()) {
            return false;
        }

        ValueHolder<?> that = (ValueHolder<?>) obj;

        if (position != that.position) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + position;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }
}
