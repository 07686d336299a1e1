/*
 * Turns a URI's query into a map from decoded parameter name to value. The raw query is split by
 * hand only to find the names, and Uri supplies each value.
 */
package app.util5;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class UriUtils {


    @NonNull
    public static Map<String, String> parseQueryParameters(Uri uri) {
        if (uri == null) return Collections.emptyMap();
        Map<String, String> paramMap = new HashMap<>();
        String encodedQuery = uri.getEncodedQuery();
        // Collect the decoded names of all query parameters.
        Set<String> queryParameterNames = encodedQuery == null
                ? Collections.<String>emptySet()
                : new LinkedHashSet<>();

        if (encodedQuery != null) {
            int start = 0;
            do {
                // A pair runs from start to the next '&' or to the end. An '=' past that bound
                // belongs to a later pair, so the name then spans the whole segment. For a=1&b&c=3
                // the names are a, b and c.
                int end = encodedQuery.indexOf('&', start);
                if (end == -1) {
                    end = encodedQuery.length();
                }
                int separator = encodedQuery.indexOf('=', start);
                if (separator > end || separator == -1) {
                    separator = end;
                }
                String name = encodedQuery.substring(start, separator);
                try {
                    // URLDecoder also turns '+' into a space. Repeated names collapse in the set,
                    // and Uri.getQueryParameter returns the first value for a name.
                    queryParameterNames.add(URLDecoder.decode(name, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Stepping past '&' means a trailing '&' adds no name. An empty query still runs
                // the loop once and adds one empty name.
                start = end + 1;
            } while (start < encodedQuery.length());

            queryParameterNames = Collections.unmodifiableSet(queryParameterNames);
        }
        // Look up each value with Uri.getQueryParameter()
        for (String queryName : queryParameterNames) {
            paramMap.put(queryName, uri.getQueryParameter(queryName));
        }


        return paramMap;
    }
}
