/*
 * Builds the room report URL from ServerConfig's current scheme and wap host with country and
 * lang, then appends the String argument at the end of the URL; a non-String argument throws
 * ClassCastException, and a null one is appended as null.
 */
package app.gameconfig;

import app.util5.AppLanguage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoomReportUrlProvider extends Lambda implements Function1 {
    public static final RoomReportUrlProvider instance = new RoomReportUrlProvider();
    public RoomReportUrlProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return String.valueOf(ServerConfig.scheme) + "://" + String.valueOf(ServerConfig.wapHost) + "/report/room?" +
                "country=" + AppLanguage.instance.getChannelName() + "&" +
                "lang=" + AppLanguage.instance.getLanguage2() + "" + str;
    }
}
