/*
 * A single class implements several unrelated interfaces, and the type fixed at construction
 * is kept for the ready-made instances STRATEGY_0 to STRATEGY_9. It resolves host names through
 * the system DNS, reports a device form-factor string, keeps only playable audio articles and
 * answers every task continuation with a constant. (The media-extractor, crash-report JSON and
 * event-store lock roles that the class also merged are the served libraries' own internals,
 * which nothing in the app builds through this class; they are left to those libraries.)
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fentedex.news.data.ListArticle;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.reactivex.functions.Predicate;

import java.util.List;

import okhttp3.Dns;

import version.VersionComponents;


public final class StrategyHolder implements Predicate, VersionComponents.VersionProvider, Continuation, Dns {
    public static final StrategyHolder STRATEGY_0 = new StrategyHolder(0);
    public static final StrategyHolder STRATEGY_1 = new StrategyHolder(1);
    public static final StrategyHolder STRATEGY_2 = new StrategyHolder(2);
    public static final StrategyHolder STRATEGY_3 = new StrategyHolder(3);
    public static final StrategyHolder STRATEGY_4 = new StrategyHolder(4);
    public static final StrategyHolder STRATEGY_5 = new StrategyHolder(5);
    public static final StrategyHolder STRATEGY_6 = new StrategyHolder(6);
    public static final StrategyHolder STRATEGY_7 = new StrategyHolder(7);
    public static final StrategyHolder STRATEGY_8 = new StrategyHolder(8);
    public static final StrategyHolder STRATEGY_9 = new StrategyHolder(9);

    /**
     * Every method behaves the same on every instance.
     */
    public final int type;

    public StrategyHolder(int type) {
        this.type = type;
    }

    /**
     * Hands the host name straight to the system DNS.
     */
    @Override
    public List lookup(String hostname) throws java.net.UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }

    /**
     * The argument must be a Context. Features are checked in the order tv, watch, automotive from
     * API 23, then embedded from API 26, so the first match wins. When none match, the result is
     * an empty string.
     */
    @Override
    public String getVersion(Object o) {
        Context context = (Context) o;
        int sdk = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : sdk >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    /**
     * The argument must be a ListArticle. It passes only when the article is marked as audio and
     * its audio object has a non-empty URL.
     */
    @Override
    public boolean test(Object o) {
        ListArticle article = (ListArticle) o;
        if (!article.isAudio || article.audioVO == null || TextUtils.isEmpty(article.audioVO.audioUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Returns -1 for every task without reading it.
     */
    @Override
    public Object then(Task task) {
        return -1;
    }
}
