/*
 * An HTTP media type such as "application/json": a type and a subtype.
 */
package app.util7;

public final class MediaType {
    public final String type;
    public final String subtype;

    public MediaType(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    /** "text/html" gives type "text" and subtype "html"; a value without '/' has subtype "*". */
    public static MediaType parse(String value) {
        int slash = value.indexOf('/');
        return slash < 0 ? new MediaType(value.trim(), "*")
                : new MediaType(value.substring(0, slash).trim(), value.substring(slash + 1).trim());
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}
