/*
 * Default object encoder that fails on every call, normally with an EncodingException naming the
 * value's canonical class name. EncoderConfig installs its single INSTANCE as the initial
 * fallbackEncoder.
 */
package json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FallbackEncoder implements ObjectEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void encode(Object obj, Object context) {
        ObjectEncoderContext context2 = (ObjectEncoderContext) context;
        EncoderConfig.DateEncoder dateEncoder2 = EncoderConfig.dateEncoder;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
