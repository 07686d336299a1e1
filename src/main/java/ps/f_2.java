/*
 * The short name that the code gives Kotlin's Lazy: a value that is computed on the first getValue.
 */
package ps;

public interface f_2<T> extends kotlin.Lazy<T> {
}
