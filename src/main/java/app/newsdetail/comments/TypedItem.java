/*
 * Pairs an integer type tag with a payload so list items compare by value: two items are equal
 * only when both tag and payload match, and two null payloads count as equal.
 */
package app.newsdetail.comments;

public class TypedItem<T> {

    public int type;
    /**
     * Payload of the item, such as a comment.
     */
    public T data;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TypedItem))
            return false;

        TypedItem<?> typedItem = (TypedItem<?>) o;

        if (type != typedItem.type)
            return false;
        return data != null ? data.equals(typedItem.data) : typedItem.data == null;
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }
}
