/*
 * Interface with no methods, usable only as a type marker.
 */
package app.callback3;

public interface EmptyMarker {
}
