/*
 * The short name that the code gives Reactive Streams' Publisher.
 */
package tu;

import org.reactivestreams.Publisher;

public interface a_2<T> extends Publisher<T> {
}
