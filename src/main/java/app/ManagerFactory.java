/*
 * Gets the shared download task manager from the companion using the app context. The string
 * argument is only the message thrown if that context is null.
 */
package app;

import android.content.Context;

import com.fentedex.common.BaseApp;

import kotlin.jvm.internal.Intrinsics;

import app.task3.DownloadTaskManager;

public final class ManagerFactory {

    public static DownloadTaskManager getManager(String is, DownloadTaskManager.Companion companion){
        Context appContext2 = BaseApp.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext2, is);
        return companion.getInstance(appContext2);
    }
}
