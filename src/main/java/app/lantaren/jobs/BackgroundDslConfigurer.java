/*
 * Shared, stateless function that gives a DslBuilder a 999 dp corner radius and a translucent
 * white background. The single instance can be reused because invoke keeps no state.
 */
package app.lantaren.jobs;

import android.graphics.Color;

import dsl.DslBuilder;
import app.util6.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackgroundDslConfigurer extends Lambda implements Function1 {
    public final static BackgroundDslConfigurer instance = new BackgroundDslConfigurer();

    public BackgroundDslConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        DslBuilder builder = (DslBuilder) value;
        Intrinsics.checkNotNullParameter(builder, "$this$setBgDsl");
        // The single cornerRadius covers all corners, unlike RoundBackgroundDsl, which sets the
        // top and bottom radii separately.
        builder.cornerRadius = AppUtils.dipToPx(Integer.valueOf(999));
        // #26FFFFFF is ARGB: alpha 0x26 is 38 of 255, about 15 percent opaque white.
        builder.backgroundColor = Color.parseColor("#26FFFFFF");
        return Unit.INSTANCE;
    }
}
