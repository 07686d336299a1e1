/*
 * Shared, stateless function that gives a DslBuilder equal 999 dp top and bottom radii and a
 * translucent white background. The single instance can be reused by any caller.
 */
package app.lantaren.jobs;

import android.graphics.Color;

import dsl.DslBuilder;
import app.util6.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoundBackgroundDsl extends Lambda implements Function1 {

    public final static RoundBackgroundDsl instance = new RoundBackgroundDsl();

    public RoundBackgroundDsl() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        DslBuilder builder = (DslBuilder) value;
        Intrinsics.checkNotNullParameter(builder, "$this$setBgDsl");
        // One boxed 999 is converted twice, so the top and bottom radii always get the same pixel
        // value.
        Integer radius = Integer.valueOf(999);
        builder.topRadius = AppUtils.dipToPx(radius);
        builder.bottomRadius = AppUtils.dipToPx(radius);
        // Same ARGB colour as BackgroundDslConfigurer: alpha 0x26, about 15 percent opaque white.
        builder.backgroundColor = Color.parseColor("#26FFFFFF");
        return Unit.INSTANCE;
    }
}
