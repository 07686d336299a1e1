/*
 * Describes a read-only view of one incoming HTTP request. It covers the address parts, method and
 * path, query and path parameters, headers, cookies, content type, body and accepted media types,
 * plus the name-keyed attributes inherited from AttributeStore. The nullability annotations form
 * the contract: getters marked NonNull must always return an object, while the others may return
 * null.
 */
package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util7.MediaType;
import app.util7.MultiValueMap;

import body.BodyReader;

import java.util.List;

public interface HttpRequest extends AttributeStore {

    String getHost();

    int getPort();

    String getScheme();

    int getRemotePort();

    /**
     * Returns the HTTP method used for this request.
     */
    @NonNull
    HttpMethod getMethod();

    @NonNull
    String getPath();

    String getQueryString();

    /**
     * Returns a value for given path parameter name.
     */
    @Nullable
    String getPathParameter(String paramName);

    String getFragment();

    /**
     * Both this and getQueryParameters are declared non-null and multi-valued; only the
     * implementation decides how their contents differ, so check it before swapping one for the
     * other.
     */
    @NonNull
    MultiValueMap<String, String> getParameters();

    @Nullable
    String getParameter(@NonNull String paramName);

    /**
     * Unlike getParameter, which may return null, this is declared never to return null.
     */
    @NonNull
    List<String> getParameterValues(@NonNull String paramName);

    /**
     * Returns the first value of the date header with the given name.
     *
     * @param headerName Name of the header
     */
    long getDateHeader(@NonNull String headerName);

    @NonNull
    MultiValueMap<String, String> getQueryParameters();

    /**
     * Returns the first value of the header with the given name.
     *
     * @param headerName Name of the header
     * @return First value, or null
     */
    @Nullable
    String getHeaderFirst(@NonNull String headerName);

    /**
     * Returns all values of the header with the given name.
     *
     * @param headerName Name of the header
     * @return a list of values
     */
    @NonNull
    List<String> getHeaders(@NonNull String headerName);

    /**
     * Returns all header names for this request object.
     */
    @NonNull
    List<String> getHeaderNames();

    /**
     * Returns the content-type of this request.
     *
     * @return a media type or null
     */
    @Nullable
    MediaType getContentType();

    @Nullable
    BodyReader getBody();

    /**
     * Declared non-null, unlike getBody, so a caller that always needs a reader can rely on this
     * one.
     */
    @NonNull
    BodyReader getBodyStream();

    @Nullable
    Cookie getCookie(@NonNull String name);

    /**
     * May return null, for example when the request carries no multipart data.
     */
    @Nullable
    MultipartData getMultipartData();

    /**
     * Returns the accepted media types.
     *
     * @return a list of media types
     */
    @NonNull
    List<MediaType> getAcceptedTypes();
}
