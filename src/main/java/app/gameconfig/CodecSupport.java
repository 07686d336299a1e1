/*
 * Probes the device's H.264 decoder once, when the class loads, and keeps the largest frame width
 * and height it supports; adjustUrlForDevice then uses those bounds to choose between the given
 * URL and a StringUtils-rewritten one.
 */
package app.gameconfig;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.util.Range;

import app.regex.StringUtils;

public final class CodecSupport {
    public static final CodecSupport instance = new CodecSupport();
    public static int maxVideoWidth;
    public static int maxVideoHeight;

    static {
        try {
            // This runs in the static block, so the first use of the class creates a decoder; any
            // failure goes through sneakyThrow and makes class initialization fail.
            MediaCodec createDecoderByType = MediaCodec.createDecoderByType("video/avc");
            MediaCodecInfo codecInfo = createDecoderByType.getCodecInfo();
            MediaCodecInfo.VideoCapabilities videoCaps = codecInfo.getCapabilitiesForType("video/avc").getVideoCapabilities();

            Range<Integer> supportedWidths = videoCaps.getSupportedWidths();
            Range<Integer> supportedHeights = videoCaps.getSupportedHeights();

            Integer upperWidth = supportedWidths.getUpper();
            maxVideoWidth = upperWidth.intValue();

            Integer upperHeight = supportedHeights.getUpper();
            maxVideoHeight = upperHeight.intValue();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final String adjustUrlForDevice(String str) {
        String source = str;
        // When StringUtils.contains reports no match, the input comes back unchanged without
        // looking at the decoder bounds.
        if (!StringUtils.contains(source, "", false, 2)) {
            return source;
        }
        // decoders below 1500x1624 get the replaced url
        return (maxVideoWidth >= 1500 && maxVideoHeight >= 1624) ? source : StringUtils.replace(source, "", "", false, 4);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
