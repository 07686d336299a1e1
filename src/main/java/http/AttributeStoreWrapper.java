/*
 * Exposes an HttpContext as an AttributeStore by passing every attribute read and write straight
 * to it. If the context is null, both calls throw NullPointerException.
 */
package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import context.HttpContext;

public class AttributeStoreWrapper implements AttributeStore {

    public HttpContext delegate;

    public AttributeStoreWrapper(HttpContext delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public Object getAttribute(@NonNull String name) {
        return delegate.getAttribute(name);
    }

    @Override
    public void setAttribute(@NonNull String name, @NonNull Object value) {
        delegate.setAttribute(name,value);
    }
}
