/*
 * Another name that the code gives RxJava's Observer (see reactive.Observer2).
 */
package stream;

public interface StreamObserver<T> extends reactive.Observer2<T> {
}
