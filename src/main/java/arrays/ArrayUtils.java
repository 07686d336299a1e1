/*
 * The array helpers of collections.ArrayUtils under the name its callers use.
 */
package arrays;

public final class ArrayUtils extends collections.ArrayUtils {
}
