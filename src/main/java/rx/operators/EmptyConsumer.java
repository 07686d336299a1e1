/*
 * Another name that the code gives RxJava's RequestMax (see wr.i_2): the onSubscribe consumer that
 * requests every item.
 */
package rx.operators;

public final class EmptyConsumer extends wr.i_2 {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    private EmptyConsumer() {
    }
}
