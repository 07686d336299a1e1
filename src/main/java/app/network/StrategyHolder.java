/*
 * A single class implements several unrelated interfaces, and the type fixed at construction only
 * changes which extractor set buildExtractors returns. STRATEGY_0 to STRATEGY_9 are the ready-made
 * instances. It parses a JSON object into a BinaryImageRecord, resolves host names through
 * SystemDns, reports a device form-factor string, and keeps only playable audio articles. It also
 * turns a lock timeout into a DbLockException and answers every task continuation with a constant.
 */
package app.network;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;

import extractor.ExtractorFactories;
import extractor.ExtractorProvider;
import extractor.StreamExtractor;

import extractors.DefaultExtractor;

import launcher.IntentLauncher;

import com.fentedex.news.data.ListArticle;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import crashjson.ReportJsonParser;

import dns.SystemDns;

import encoder.JsonDataEncoder;

import events.EventEncoding;

import report.BinaryImageRecord;
import report.ReportConstants;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Dns;

import storage.EventDatabase;

import strings.StringConcat;

import sync.DbLockException;

import version.VersionComponents;

import filters.ItemFilter;

public final class StrategyHolder implements ItemFilter, EventDatabase.DbFunction, ExtractorProvider, VersionComponents.VersionProvider, ReportJsonParser.JsonObjectParser, Continuation, Dns {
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
     * Only the no-argument buildExtractors reads this; every other method behaves the same on
     * every instance.
     */
    public final int type;

    public StrategyHolder(int type) {
        this.type = type;
    }

    private final StreamExtractor[] defaultInterceptors() {
        return ExtractorFactories.defaultExtractors();
    }

    @Override
    public StreamExtractor[] buildExtractors(Uri uri, Map map) {
        // Delegates to ExtractorFactories.forUri, passing this provider along with the URI and its
        // map.
        return ExtractorFactories.forUri(this, uri, map);
    }

    /**
     * Reads one JSON object in which baseAddress, size and name are required and uuid is optional.
     * Unknown keys are skipped with skipValue, so extra fields do not break parsing.
     */
    @Override
    public Object parse(JsonReader reader) throws IOException {
        JsonDataEncoder encoder = ReportJsonParser.ENCODER;
        reader.beginObject();
        String name = null;
        String uuid = null;
        Long size = null;
        Long baseAddress = null;
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "baseAddress":
                    baseAddress = reader.nextLong();
                    break;
                case "size":
                    size = reader.nextLong();
                    break;
                case "uuid":
                    // The uuid arrives as Base64 and is decoded into a UTF-8 string; flag 2 is
                    // Base64.NO_WRAP.
                    uuid = new String(Base64.decode(reader.nextString(), 2), ReportConstants.UTF_8);
                    break;
                case "name":
                    String value = reader.nextString();
                    Objects.requireNonNull(value, "Null name");
                    name = value;
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // All missing names are gathered before failing, so one exception lists every one of them.
        // Example: with baseAddress present and size and name absent, the message is "Missing
        // required properties: size name".
        String missing = "";
        if (baseAddress == null) {
            missing = " baseAddress";
        }
        if (size == null) {
            missing = StringConcat.concat(missing, " size");
        }
        if (name == null) {
            missing = StringConcat.concat(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(StringConcat.concat("Missing required properties:", missing));
        }
        // uuid may still be null here, and the last constructor argument is always null.
        return new BinaryImageRecord(baseAddress, size, name, uuid, null);
    }

    /**
     * Hands the host name straight to SystemDns.lookup.
     */
    @Override
    public List lookup(String hostname) {
        return SystemDns.lookup(hostname);
    }

    @Override
    public StreamExtractor[] buildExtractors() {
        // Only type 4 gets the default extractor list; every other type gets one new
        // DefaultExtractor on each call.
        switch (this.type) {
            case 4:
                return defaultInterceptors();
            default:
                return new StreamExtractor[]{new DefaultExtractor()};
        }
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
     * Always throws: the incoming Throwable becomes the cause of a DbLockException, so this method
     * never returns.
     */
    @Override
    public Object apply(Object o) {
        Throwable cause = (Throwable) o;
        EventEncoding logger = EventDatabase.LOGGER;
        throw new DbLockException("Timed out while trying to acquire the lock.", cause);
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
        Object launcher = IntentLauncher.INSTANCE;
        return -1;
    }
}
