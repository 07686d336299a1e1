/*
 * Collects per-class encoders for the JSON stream encoder. Registering either kind of encoder for
 * a class removes that class from the other map, so the latest registration wins. The constructor
 * preloads value encoders for String, Boolean and Date. StreamEncoder passes both maps,
 * fallbackEncoder and serializeNulls into each encoding context.
 */
package json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class EncoderConfig implements com.google.firebase.encoders.config.EncoderConfig {
    /**
     * One shared instance, registered for Date by every new config.
     */
    public static final DateEncoder dateEncoder = new DateEncoder(null);
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap();
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap();
    public ObjectEncoder<Object> fallbackEncoder = FallbackEncoder.INSTANCE;
    /**
     * Defaults to false and is passed unchanged into each JsonEncoderContext.
     */
    public boolean serializeNulls = false;

    public static final class DateEncoder implements ValueEncoder {
        /**
         * Formats in UTC, as set once in the static block below; the one formatter is shared by
         * all Date encodes.
         */
        public static final DateFormat utcFormat = new SimpleDateFormat("", Locale.US);

        static {
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public DateEncoder(StreamEncoder streamEncoder) {
        }

        @Override
        public void encode(@NonNull Object obj, @NonNull Object context) throws IOException {
            Date date = (Date) obj;
            ((ValueEncoderContext) context).add(utcFormat.format(date));
        }
    }

    public EncoderConfig() {
        this.valueEncoders.put(String.class, StringValueEncoder.INSTANCE);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BooleanValueEncoder.INSTANCE);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    @Override
    @NonNull
    public com.google.firebase.encoders.config.EncoderConfig registerEncoder(@NonNull Class cls, @NonNull ObjectEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    @Override
    @NonNull
    public com.google.firebase.encoders.config.EncoderConfig registerEncoder(@NonNull Class cls, @NonNull ValueEncoder encoder) {
        this.valueEncoders.put(cls, encoder);
        this.objectEncoders.remove(cls);
        return this;
    }
}
