/*
 * The AAC sampling frequency index of each sample rate (ISO 14496-3), as the AAC encoder's codec
 * specific data and ADTS headers write it.
 */
package app.codec;

import java.util.HashMap;
import java.util.Map;

public class CodecTable {

    public static final Map<Integer, Integer> sampleRateIndices = new HashMap<>();

    static {
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        for (int i = 0; i < rates.length; i++) {
            sampleRateIndices.put(rates[i], i);
        }
    }
}
