/*
 * A value that is made on first use and then kept.
 */
package app.assetpack;

public interface TaskValue {
    Object get();
}
