/*
 * The list helpers of collections.ListUtils under the name its callers use.
 */
package collection;

public final class ListUtils extends collections.ListUtils {
}
