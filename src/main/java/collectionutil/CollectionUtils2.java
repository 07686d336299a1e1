/*
 * The collection helpers of collections.CollectionUtils2 under the name its callers use.
 */
package collectionutil;

public final class CollectionUtils2 extends collections.CollectionUtils2 {
}
