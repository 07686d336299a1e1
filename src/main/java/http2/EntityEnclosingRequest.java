/*
 * Request that can carry an entity and report an expect-continue state.
 */
package http2;

public interface EntityEnclosingRequest extends HttpRequest {

    void setEntity(HttpEntity entity);
    boolean expectContinue();
    HttpEntity getEntity();

}
