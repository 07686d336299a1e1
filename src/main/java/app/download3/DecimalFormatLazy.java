/*
 * Shared zero-argument function that builds a fresh DecimalFormat with pattern #0.00 on each
 * invoke, so 3 formats as 3.00 and 0.5 as 0.50.
 */
package app.download3;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DecimalFormatLazy extends Lambda implements Function0 {

    public static final DecimalFormatLazy INSTANCE = new DecimalFormatLazy();

    public DecimalFormatLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DecimalFormat("#0.00");
    }
}
