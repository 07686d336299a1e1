/*
 * Base cache source whose resolve method returns a new CacheHandler for every request. That
 * handler forwards length and type queries to this object's overridable methods and wraps the body
 * from createStream in a CacheResult. By default the length is 0 and the type is null, so
 * subclasses override these two methods when they can report real values, and they must always
 * implement createStream.
 */
package cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callbacks.CacheHandler;

import callbacks.EventCallback;

import result.CacheResult;
import result.CacheResultBase;

import http.CacheResponse;
import http.HttpRequest;
import http.ResponseBody2;

import java.io.IOException;

import source.CacheCallback;
import source.CacheSource;

/**
 * Base source whose handler delegates length, type and body creation to this class.
 */
public abstract class AbstractCacheSource implements EventCallback, CacheCallback, CacheSource {

    /**
     * Despite the Nullable annotation, this always returns a handler, and because the handler
     * reads from this source, any subclass override is used.
     */
    @Override
    @Nullable
    public CacheHandler resolve(@NonNull HttpRequest request) {
        return new CacheHandler() {
            @Override
            public long getContentLength(@NonNull HttpRequest request) throws Throwable {
                // The qualified this is required: the handler declares its own getContentLength
                // with the same signature, so an unqualified call would call itself without end.
                return AbstractCacheSource.this.getContentLength(request);
            }

            @Override
            public CacheResultBase createResult(@NonNull HttpRequest request, @NonNull CacheResponse response) throws Throwable {
                // An IOException from createStream passes straight out through this method's
                // throws Throwable clause.
                return new CacheResult(createStream(request, response));
            }

            @Nullable
            @Override
            public String getContentType(@NonNull HttpRequest request) throws Throwable {
                return AbstractCacheSource.this.getContentType(request);
            }
        };

    }

    /**
     * Returns the length of content delivered to this request.
     *
     * @param req The request
     * @return The content length in bytes
     */
    @Override
    public long getContentLength(@NonNull HttpRequest req) throws Throwable {
        // Default used when a subclass does not override this method; it reports zero bytes for
        // every request.
        return 0;
    }

    /**
     * Returns the content type that this source will return.
     *
     * @param req The request
     * @return content type
     */
    @Nullable
    @Override
    public String getContentType(@NonNull HttpRequest req) throws Throwable {
        // A null result means this source reports no content type for the request.
        return null;
    }

    /**
     * Creates the body returned for the given request and response.
     */
    @NonNull
    public abstract ResponseBody2 createStream(
            @NonNull HttpRequest request,
            @NonNull CacheResponse response
    ) throws IOException;
}
