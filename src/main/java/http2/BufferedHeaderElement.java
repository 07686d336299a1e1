/*
 * Header element that also exposes its backing CharArrayBuffer.
 */
package http2;

import su.CharArrayBuffer;

public interface BufferedHeaderElement extends HeaderElement {

    CharArrayBuffer getBuffer();

}
