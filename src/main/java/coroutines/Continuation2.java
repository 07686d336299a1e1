/*
 * kotlin.coroutines.Continuation under the name some APIs use (see continuations.Continuation2).
 */
package coroutines;

public interface Continuation2<T> extends continuations.Continuation2<T> {
}
