/*
 * Describes a response body as a content type that may be null, a length, and a writeTo method
 * that streams the bytes into a caller's OutputStream and may throw IOException.
 */
package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util7.MediaType;

import java.io.IOException;
import java.io.OutputStream;

public interface ResponseBody2 {

    /**
     * Returns the content type of this body.
     *
     * @return the content type of this body or {@code null} if not specified.
     */
    @Nullable
    MediaType getContentType();

    /**
     * Returns the content length of this object.
     */
    long getContentLength();

    /**
     * Writes the body of this object into the given output stream.
     *
     * @param outputStream A non-null output stream to write the body to.
     */
    void writeTo(@NonNull OutputStream outputStream) throws IOException;
}
