/*
 * Protocol version fixed to "HTTP". forVersion returns a shared constant where one exists, so
 * common versions reuse the same instances. A repeated request for the receiver's own numbers
 * returns the receiver itself.
 */
package http2;

public final class HttpVersion extends ProtocolVersion {

    public HttpVersion(final int major, final int minor) {
        super("HTTP", major, minor);
    }

    @Override
    public ProtocolVersion forVersion(final int major, final int minor) {
        // Same major and minor numbers: no new object is needed.
        if ((major == this.major) && (minor == this.minor)) {
            return this;
        }

        // For example, HTTP_1_0.forVersion(1, 1) returns the shared HTTP_1_1 constant.
        if (major == 1) {
            if (minor == 0) {
                return HTTP_1_0;
            }
            if (minor == 1) {
                return HTTP_1_1;
            }
        }
        if ((major == 0) && (minor == 9)) {
            return HTTP_0_9;
        }
        // Any version without a constant, such as 2.0, gets a fresh instance on every call.
        return new HttpVersion(major, minor);
    }

    public final static HttpVersion HTTP_0_9 = new HttpVersion(0, 9);
    public final static HttpVersion HTTP_1_0 = new HttpVersion(1, 0);
    public final static HttpVersion HTTP_1_1 = new HttpVersion(1, 1);

}
