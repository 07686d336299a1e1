/*
 * The item handlers that the code hands to RxJava: ON_NEXT ignores the item (RxJava's
 * Functions.emptyConsumer), for streams that are watched for their end alone.
 */
package rxhandlers;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class RxHandlers {
    public static final Consumer<Object> ON_NEXT = Functions.emptyConsumer();

    private RxHandlers() {
    }
}
