/*
 * Reads a stream whose eight-byte header must match HEADER_ID, followed by repeated blocks, each a
 * version-dependent record and then a run of three-byte samples. Each run is written to the single
 * track and committed as one sample at the record's timestamp. i advances a state machine held in
 * state, and b resets it to header reading. g must run before i, because only g assigns
 * trackOutput.
 */
package media.rawcc;

import app.text.MessageFormatter;

import ba.i_2;
import ba.j_2;
import ba.k_2;
import ba.v_2;
import ba.w_2;
import ba.z_2;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

import t9.c0_2;

import com.google.android.exoplayer2.util.Assertions;
import ub.x_2;

public final class RawCcExtractor implements i_2 {

    public final Format format;
    public final x_2 scratch;

    public int version;

    // Used when parsing the file.
    public int state;
    public long timestampUs;
    public int pendingSampleCount;
    public int pendingBytes;

    public z_2 trackOutput;

    /** @param format The {@link Format} of the output track. */
    public RawCcExtractor(Format format) {
        this.format = format;
        // 9 equals V1_UNIQUE_ID_LENGTH, the largest of the lengths read into scratch (8, 5, 9 and
        // 3); keep it at least that large if any of them grows.
        scratch = new x_2(9);
        state = STATE_READING_HEADER;
    }

    @Override
    public boolean d(j_2 input) throws IOException {
        scratch.z(RawCcExtractor.HEADER_LENGTH);
        input.l(scratch.a, /* offset= */ 0, HEADER_LENGTH);
        // d only checks the identifier; the version is not validated until i reads the header.
        return scratch.f() == RawCcExtractor.HEADER_ID;
    }

    @Override
    public void g(k_2 output) {
        output.i(new w_2.b_2(-9223372036854775807L, /* startPosition= */ 0L));
        trackOutput = output.u(/* id= */ 0, 3);
        trackOutput.c(format);
        output.s();
    }

    @Override
    public void b(long position, long timeUs) {
        // Going back to header reading means the version is parsed again before any record is
        // read.
        state = STATE_READING_HEADER;
    }

    @Override
    public int i(j_2 input, v_2 seekPosition) throws IOException {
        Assertions.checkStateNotNull(trackOutput);

        while (true) {
            switch (state) {
                case STATE_READING_HEADER:
                    // A failed header or record read returns -1 and leaves the machine at header
                    // reading.
                    if (!parseHeader(input)) {
                        state = STATE_READING_HEADER;
                        return -1;
                    }
                    state = STATE_READING_UNIQUE_ID;
                    break;
                case STATE_READING_UNIQUE_ID:
                    if (!parseUniqueId(input)) {
                        state = STATE_READING_HEADER;
                        return -1;
                    }
                    state = STATE_READING_SAMPLE_DATA;
                    break;
                case STATE_READING_SAMPLE_DATA:
                    parseSampleData(input);
                    state = STATE_READING_UNIQUE_ID;
                    // Each full block returns 0 after its samples, so one call to i handles at
                    // most one block, and the next call starts at a record.
                    return 0;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void release() {
        // Do nothing
    }

    // Internal logic

    private boolean parseHeader(j_2 input) throws IOException {
        scratch.z(RawCcExtractor.HEADER_LENGTH);
        if (input.g(scratch.a, /* offset= */ 0, HEADER_LENGTH, /* allowEndOfInput= */ true)) {
            if (scratch.f() != RawCcExtractor.HEADER_ID) {
                throw new IOException("Input not RawCC");
            }
            version = scratch.s();
            return true;
        } else {
            return false;
        }
    }

    private boolean parseUniqueId(j_2 input) throws IOException {
        boolean parsedUniqueId;

        if (version == V0_VERSION_FLAG) {
            scratch.z(V0_UNIQUE_ID_LENGTH);
            parsedUniqueId =
                input.g(
                    scratch.a, /* offset= */ 0, V0_UNIQUE_ID_LENGTH, /* allowEndOfInput= */ true);
            if (parsedUniqueId) {
                // The value is scaled by 1000/45 with integer truncation: 90 becomes 2000, and 1
                // becomes 22.
                timestampUs = scratch.t() * 1000L / 45L;
                pendingSampleCount = scratch.s();
                pendingBytes = 0;
            }
        } else if (version == V1_VERSION_FLAG) {
            scratch.z(V1_UNIQUE_ID_LENGTH);
            parsedUniqueId =
                input.g(
                    scratch.a, /* offset= */ 0, V1_UNIQUE_ID_LENGTH, /* allowEndOfInput= */ true);
            if (parsedUniqueId) {
                timestampUs = scratch.m();
                pendingSampleCount = scratch.s();
                pendingBytes = 0;
            }
        } else {
            // Only versions 0 and 1 are accepted; any other header version stops parsing with this
            // exception at the first record.
            throw new c0_2(MessageFormatter.format(NUM_FORMAT, "Unsupported version number: ", version));
        }

        return parsedUniqueId;
    }

    private void parseSampleData(j_2 input) throws IOException {
        // All pending samples are appended first; for example, a count of 4 appends 12 bytes.
        while (pendingSampleCount > 0) {
            scratch.z(SAMPLE_LENGTH);
            input.readFully(scratch.a, /* offset= */ 0, SAMPLE_LENGTH);
            trackOutput.e(scratch, SAMPLE_LENGTH);
            pendingBytes += SAMPLE_LENGTH;
            pendingSampleCount--;
        }
        // A record with a count of 0 adds no bytes, so nothing is committed for it.
        if (pendingBytes > 0) {
            trackOutput.d(timestampUs, 1, pendingBytes, 0, null);
        }
    }

    private static final int HEADER_LENGTH = 8;
    private static final int STATE_READING_HEADER = 0;
    private static final int STATE_READING_UNIQUE_ID = 1;
    private static final int STATE_READING_SAMPLE_DATA = 2;

    private static final int HEADER_ID = 0x52434301;
    private static final int NUM_FORMAT = 39;

    // Version 0:
    private static final int V0_VERSION_FLAG = 0;
    private static final int V0_UNIQUE_ID_LENGTH = 5;
    // Version 1:
    private static final int V1_VERSION_FLAG = 1;
    private static final int V1_UNIQUE_ID_LENGTH = 9;

    private static final int SAMPLE_LENGTH = 3;
}
