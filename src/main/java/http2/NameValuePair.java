/*
 * Basic read-only pair of a name and a value.
 */
package http2;

public interface NameValuePair {

    String getName();

    String getValue();

}
