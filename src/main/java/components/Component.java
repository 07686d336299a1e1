/*
 * An optional part of the app that another registers and hands on once it is available (see
 * ComponentHolder).
 */
package components;

public interface Component {
}
