/*
 * Checked exception for decoder failures, built from a message, a cause, or both. Decoder uses it
 * as the bound for its error type.
 */
package media.decoder;

import androidx.annotation.Nullable;

/**
 * Thrown when a media decoder error occurs.
 */
public class DecoderException extends Exception {

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(@Nullable Throwable cause) {
        super(cause);
    }

    public DecoderException(String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
