/*
 * Pairs a request with its CacheResponse and offers two helpers. quoteEtag wraps a bare entity tag
 * in double quotes. parseExpires reads a date header and, when the request rejects it as a date,
 * parses the text before the first ';'.
 */
package http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yanzhenjie.andserver.util.HttpDateFormat;

import java.util.regex.Pattern;

public class ETagChecker {

    /**
     * Matches a lone '*', or one strong or weak (W/) quoted tag with optional spaces and a
     * trailing comma, so a tag list can be scanned one match at a time.
     */
    public static final Pattern ETAG_PATTERN = Pattern.compile("\\*|\\s*((W\\/)?(\"[^\"]*\"))\\s*,?");

    public boolean revalidate;
    public HttpRequest request;
    public CacheResponse cache;

    public ETagChecker(@NonNull HttpRequest request,
                       @NonNull CacheResponse cache) {
        this.request = request;
        this.cache = cache;
    }

    public final String quoteEtag(String etag) {
        if (TextUtils.isEmpty(etag)) {
            return etag;
        }
        // Example: abc becomes "abc", while "abc" and W/"abc" are returned unchanged.
        if ((etag.startsWith("\"") || etag.startsWith("W/\"")) && etag.endsWith("\"")) {
            /* Already quoted */
        } else {
            etag = '\"' + etag + '\"';
        }
        return etag;
    }

    public final long parseExpires(String header) {
        long dateHeader = -1;
        try {
            dateHeader = request.getDateHeader(header);
        } catch (IllegalStateException e) {
            // Not a plain date: try the part before the first ';'
            String date = request.getHeaderFirst(header);
            if (!TextUtils.isEmpty(date)) {
                int semicolon = date.indexOf(';');
                if (semicolon != -1) {
                    String dateVal = date.substring(0, semicolon);
                    // Stays -1 when the header is absent, has no ';', or the text before the ';'
                    // is under 3 characters.
                    if (dateVal != null && dateVal.length() >= 3) {
                        dateHeader = HttpDateFormat.parseDate(dateVal);
                    }
                }
            }
        }
        return dateHeader;
    }
}
