/*
 * What a route hands back: whether it went through, and the body to send.
 */
package app.route.result;

public class CacheResultBase {
    public final boolean success;
    public final Object body;

    public CacheResultBase(boolean success, Object body) {
        this.success = success;
        this.body = body;
    }
}
