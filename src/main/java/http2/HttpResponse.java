/*
 * Response view with a status line, a settable status code and an entity.
 */
package http2;

public interface HttpResponse extends HttpMessage {

    StatusLine getStatusLine();

    void setStatusCode(final int statusCode) throws IllegalStateException;

    void setEntity(final HttpEntity entity);

    HttpEntity getEntity();

}
