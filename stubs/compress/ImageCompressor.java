/*
 * Stand-in for the chat image compressor (Luban, not served by the registry), under the code's
 * names: the builder collects the inputs, the size below which a file is sent as it is
 * (threshold, KB), the output folder, the filter and the listener; the compressor lists one
 * pending result per input, which the caller runs as CompressRunnable tasks.
 */
package compress;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ImageCompressor {
    public final List<CompressResult> results = new ArrayList<>();
    public final OnCompressListener callback;
    public final ImageCompressorBuilder builder;

    public ImageCompressor(ImageCompressorBuilder builder, Object unused) {
        this.builder = builder;
        this.callback = builder.listener;
        for (CompressInput input : builder.inputs) {
            results.add(new CompressResult(input));
        }
    }

    public static final class ImageCompressorBuilder {
        public final Context context;
        public final List<CompressInput> inputs = new ArrayList<>();
        public int threshold = 100;
        public String targetDir;
        public CompressionPredicate mode;
        public OnCompressListener listener;

        public ImageCompressorBuilder(Context context) {
            this.context = context;
        }
    }
}
