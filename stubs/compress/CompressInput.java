/*
 * Stand-in for the chat image compressor (Luban): one image to compress, read from its file.
 */
package compress;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CompressInput {
    public final ImageCompressor.ImageCompressorBuilder builder;
    public final File file;

    public CompressInput(ImageCompressor.ImageCompressorBuilder builder, File file) {
        this.builder = builder;
        this.file = file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public InputStream open() throws IOException {
        return new FileInputStream(file);
    }
}
