/*
 * An RxJava consumer of stream items or errors, under the name its implementers use.
 */
package app.reactive;

public interface RxConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
