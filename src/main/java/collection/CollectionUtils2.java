/*
 * The collection helpers of collections.CollectionUtils2 under the name its callers use.
 */
package collection;

public final class CollectionUtils2 extends collections.CollectionUtils2 {
}
