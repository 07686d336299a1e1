/*
 * A named parameter inside a header element.
 */
package http2;

public interface HeaderParameter {

    String getName();

}
