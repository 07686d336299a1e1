/*
 * Holds a cache size computed once, on first access, by CacheSizeProvider.
 */
package app.config2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppConfig {
    public static final AppConfig INSTANCE = null;
    public static final Lazy cacheSize = LazyKt.lazy(CacheSizeProvider.INSTANCE);

}
