/*
 * Another name that the code gives RxJava's RequestMax (see wr.i_2): the onSubscribe consumer that
 * requests every item.
 */
package subscription;

public final class RequestMax extends wr.i_2 {
    public static final RequestMax INSTANCE = new RequestMax();

    private RequestMax() {
    }
}
