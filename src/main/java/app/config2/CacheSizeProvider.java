/*
 * Supplies the lazy cache size as a boxed Integer using integer division, so a screen width of
 * 1080 gives 360 and 1081 also gives 360.
 */
package app.config2;

import com.galviza.framework.base.FwApp;

import app.util5.ScreenUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheSizeProvider extends Lambda implements Function0 {
    public static final CacheSizeProvider INSTANCE = new CacheSizeProvider();

    public CacheSizeProvider() {
        // Arity zero, matching Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        // A third of the screen width
        return ScreenUtils.getScreenWidth(FwApp.appContext) / 3;
    }
}
