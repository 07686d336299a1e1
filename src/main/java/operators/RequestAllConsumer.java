/*
 * Another name that the code gives RxJava's RequestMax (see wr.i_2): the onSubscribe consumer that
 * requests every item.
 */
package operators;

public final class RequestAllConsumer extends wr.i_2 {
    public static final RequestAllConsumer INSTANCE = new RequestAllConsumer();

    private RequestAllConsumer() {
    }
}
