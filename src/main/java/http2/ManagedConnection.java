/*
 * Generic marker interface bound to a Connection2 subtype; it declares no members.
 */
package http2;

public interface ManagedConnection<T extends Connection2> {

}
