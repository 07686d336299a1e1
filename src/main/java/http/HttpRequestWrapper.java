/*
 * Forwards every HttpRequest and AttributeStore call unchanged to the wrapped request, so a
 * subclass can override only the calls it needs to change and inherit the rest. No method adds
 * checks or caching: results, nulls and exceptions come straight from the delegate. Attribute
 * writes land in the delegate's store, so anyone holding the original request sees them.
 */
package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util7.MediaType;
import app.util7.MultiValueMap;

import body.BodyReader;

import java.util.List;

public class HttpRequestWrapper implements HttpRequest {

    /**
     * The field is public and non-final, so it can be replaced after construction. The constructor
     * does not reject null, in which case every call throws NullPointerException.
     */
    public HttpRequest delegate;

    public HttpRequestWrapper(HttpRequest delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public Object getAttribute(@NonNull String name) {
        return delegate.getAttribute(name);
    }

    /**
     * Marks value NonNull while AttributeStore marks it Nullable; the delegate still receives
     * whatever is passed.
     */
    @Override
    public void setAttribute(@NonNull String name, @NonNull Object value) {
        delegate.setAttribute(name,value);
    }

    @Override
    public int getRemotePort() {
        return delegate.getRemotePort();
    }

    @Override
    public String getScheme() {
        return delegate.getScheme();
    }

    @Override
    public String getHost() {
        return delegate.getHost();
    }

    @Override
    public String getQueryString() {
        return delegate.getQueryString();
    }

    @Override
    public String getFragment() {
        return delegate.getFragment();
    }

    @Nullable
    @Override
    public MediaType getContentType() {
        return delegate.getContentType();
    }

    @NonNull
    @Override
    public List<String> getHeaders(@NonNull String paramName) {
        return delegate.getHeaders(paramName);
    }

    @NonNull
    @Override
    public HttpMethod getMethod() {
        return delegate.getMethod();
    }

    @NonNull
    @Override
    public String getPath() {
        return delegate.getPath();
    }

    @Override
    public int getPort() {
        return delegate.getPort();
    }

    @NonNull
    @Override
    public MultiValueMap<String, String> getParameters() {
        return delegate.getParameters();
    }

    @Nullable
    @Override
    public Cookie getCookie(@NonNull String name) {
        return delegate.getCookie(name);
    }

    @NonNull
    @Override
    public List<MediaType> getAcceptedTypes() {
        return delegate.getAcceptedTypes();
    }

    @NonNull
    @Override
    public List<String> getHeaderNames() {
        return delegate.getHeaderNames();
    }

    @Nullable
    @Override
    public String getParameter(@NonNull String paramName) {
        return delegate.getParameter(paramName);
    }

    @Nullable
    @Override
    public String getPathParameter(String paramName) {
        return delegate.getPathParameter(paramName);
    }

    @Nullable
    @Override
    public BodyReader getBody() {
        return delegate.getBody();
    }

    @NonNull
    @Override
    public MultiValueMap<String, String> getQueryParameters() {
        return delegate.getQueryParameters();
    }

    @NonNull
    @Override
    public List<String> getParameterValues(@NonNull String paramName) {
        return delegate.getParameterValues(paramName);
    }

    @NonNull
    @Override
    public BodyReader getBodyStream() {
        return delegate.getBodyStream();
    }

    /**
     * UnsupportedOperationException is unchecked, so this clause changes nothing for callers;
     * whatever the delegate throws passes through.
     */
    @Nullable
    @Override
    public MultipartData getMultipartData() throws UnsupportedOperationException{
        return delegate.getMultipartData();
    }

    @Nullable
    @Override
    public String getHeaderFirst(@NonNull String headerName) {
        return delegate.getHeaderFirst(headerName);
    }

    /**
     * Any exception from the delegate, such as the IllegalStateException that ETagChecker catches,
     * reaches the caller unchanged.
     */
    @Override
    public long getDateHeader(@NonNull String headerName) {
        return delegate.getDateHeader(headerName);
    }
}
