/*
 * Provides a value on each call (a provider in the asset delivery wiring).
 */
package app.assetpack;

public interface Supplier {
    Object get();
}
