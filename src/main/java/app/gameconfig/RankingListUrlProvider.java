/*
 * A one-argument Kotlin function that builds the ranking list URL for a room: the argument is cast
 * to String and becomes roomId, after country and lang; a non-String argument throws
 * ClassCastException, and a null one is appended as the text null.
 */
package app.gameconfig;

import app.util5.AppLanguage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RankingListUrlProvider extends Lambda implements Function1 {
    public static final RankingListUrlProvider instance = new RankingListUrlProvider();
    public RankingListUrlProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return String.valueOf(ServerConfig.scheme) + "://" + String.valueOf(ServerConfig.wapHost) + "/ranking_list?" +
                "country=" + AppLanguage.instance.getChannelName() + "&" +
                "lang=" + AppLanguage.instance.getLanguage2() + "&" +
                "roomId=" + str;
    }
}
