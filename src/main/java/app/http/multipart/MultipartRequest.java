/*
 * An incoming HTTP request whose body is multipart form data: the uploaded files by form field.
 */
package app.http.multipart;

import http.HttpRequest;

public interface MultipartRequest extends HttpRequest {

    /** The file uploaded under the form field name, or null. */
    FilePart getFile(String name);
}
