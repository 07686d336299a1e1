/*
 * A download's HTTP response as the download chain reads it: one header by name, or null.
 */
package app.task3;

public interface Response2 {
    String getHeader(String name);
}
