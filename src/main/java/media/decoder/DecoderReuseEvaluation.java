/*
 * Immutable value saying whether a decoder, set up for oldFormat, can take newFormat, with a
 * result code and a bitmask of discard reasons. equals and hashCode cover all five fields.
 */
package media.decoder;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.util.Objects;

import com.google.android.exoplayer2.util.Assertions;

/**
 * The result of an evaluation to determine whether a decoder can be reused for a new {@link Format}.
 */
public final class DecoderReuseEvaluation {

    /**
     * The name of the decoder.
     */
    public final String decoderName;
    /**
     * The {@link Format} for which the decoder was initialized.
     */
    public final Format oldFormat;
    /**
     * The {@link Format} to which the decoder may or may not be reused.
     */
    public final Format newFormat;
    /**
     * A bitmask of discard reasons.
     */
    public final int discardReasons;
    /**
     * The result of the evaluation.
     */
    public final int result;

    /**
     * @param decoderName    See {@link #decoderName}.
     * @param oldFormat      See {@link #oldFormat}.
     * @param newFormat      See {@link #newFormat}.
     * @param discardReasons See {@link #discardReasons}.
     * @param result         See {@link #result}.
     */
    public DecoderReuseEvaluation(
            String decoderName,
            Format oldFormat,
            Format newFormat,
            int discardReasons,
            int result) {
        // At most one of discardReasons and result may be non-zero. For example, reasons 4 with
        // result 0 passes the check, but reasons 4 with result 1 fails it.
        Assertions.checkArgument(discardReasons == 0 || result == 0);
        // TextUtils.isEmpty is true for null as well as for an empty name, so both throw.
        if (TextUtils.isEmpty(decoderName)) {
            throw new IllegalArgumentException();
        }
        this.decoderName = decoderName;
        this.oldFormat = Objects.requireNonNull(oldFormat);
        // newFormat gets no check here, but equals and hashCode call methods on it, so callers
        // must pass a non-null value.
        this.newFormat = newFormat;
        this.discardReasons = discardReasons;
        this.result = result;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DecoderReuseEvaluation other = (DecoderReuseEvaluation) obj;
        return discardReasons == other.discardReasons
                && result == other.result
                && decoderName.equals(other.decoderName)
                && oldFormat.equals(other.oldFormat)
                && newFormat.equals(other.newFormat);
    }

    @Override
    public int hashCode() {
        // Folds each field with a multiplier of 31. For example, discardReasons 0 and result 1
        // give 31*17 = 527, then 31*527 + 1 = 16338, before the name and formats are mixed in.
        int result = 17;
        result = 31 * result + discardReasons;
        result = 31 * result + this.result;
        result = 31 * result + decoderName.hashCode();
        result = 31 * result + oldFormat.hashCode();
        result = 31 * result + newFormat.hashCode();
        return result;
    }
}
