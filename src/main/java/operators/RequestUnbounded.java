/*
 * Another name that the code gives RxJava's RequestMax (see wr.i_2): the onSubscribe consumer that
 * requests every item.
 */
package operators;

public final class RequestUnbounded extends wr.i_2 {
    public static final RequestUnbounded INSTANCE = new RequestUnbounded();

    private RequestUnbounded() {
    }
}
