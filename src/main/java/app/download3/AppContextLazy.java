/*
 * A zero-argument Kotlin function object, shared through INSTANCE. Its invoke returns whatever
 * ManagerFactory.getManager gives for a fixed label string and the DownloadTaskManager companion.
 */
package app.download3;

import app.ManagerFactory;
import app.task3.DownloadTaskManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppContextLazy extends Lambda implements Function0 {

    public static final AppContextLazy INSTANCE = new AppContextLazy();

    public AppContextLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
        return ManagerFactory.getManager("getAppContext()", companion);
    }
}
