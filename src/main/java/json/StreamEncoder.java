/*
 * Writes an object as JSON to a Writer, using the encoders, fallback encoder and null setting from
 * its EncoderConfig.
 */
package json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

import com.google.firebase.encoders.DataEncoder;

public class StreamEncoder implements DataEncoder {
    public final EncoderConfig config;

    public StreamEncoder(@NonNull EncoderConfig encoderConfig) {
        this.config = encoderConfig;
    }

    public void encode(@NonNull Object obj, @NonNull Writer writer) throws IOException {
        EncoderConfig encoderConfig = this.config;
        // Each call builds a fresh context over the caller's writer. After the context is closed,
        // flush pushes the buffered output into that writer.
        JsonEncoderContext context = new JsonEncoderContext(writer, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.serializeNulls);
        context.add(obj, false);
        context.close();
        context.jsonWriter.flush();
    }
}
