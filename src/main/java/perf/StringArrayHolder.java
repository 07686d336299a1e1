/*
 * Holds one shared static String array, which is null until something assigns it.
 */
package perf;

public class StringArrayHolder {
    public static String[] names;
}
