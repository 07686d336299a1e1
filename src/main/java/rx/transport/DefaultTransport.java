/*
 * Transport variant whose only change from AbstractTransport is supplying a new DefaultCodec each
 * time createCodec is called.
 */
package rx.transport;

import codec.Codec;
import defaultcodec.DefaultCodec;
import transport.AbstractTransport;

public class DefaultTransport extends AbstractTransport {
    @Override
    public Codec createCodec() {
        return new DefaultCodec();
    }
}
