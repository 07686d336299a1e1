/*
 * A data interceptor that moves one buffer of the connection's input stream into the limiter's
 * output file per call and returns the count read, or -1 at end of stream. The stream and buffer
 * are fetched on the first call and kept in fields. One instance therefore serves a single
 * transfer, and later calls keep reading the same stream.
 */
package transfer;

import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import app.task3.DataInterceptor;
import app.task3.DownloadChain;

import app.download4.DownloadException;

public final class StreamCopier implements DataInterceptor {
    public InputStream inputStream;
    public byte[] byteArray;

    @Override
    public Object intercept(DownloadChain chain) {
        try {
            // A connection without an input stream aborts with DownloadException before any field
            // is set.
            if (this.inputStream == null) {
                if (chain.client.openBodyStream() == null) {
                    throw new DownloadException();
                }
                InputStream stream = chain.client.openBodyStream();
                Intrinsics.checkNotNull(stream);
                this.inputStream = stream;
            }
            if (this.byteArray == null) {
                // The buffer length comes from the task's bufferSize and stays fixed after the
                // first call.
                this.byteArray = new byte[chain.task.task.bufferSize];
            }
            InputStream inputStream = this.inputStream;
            if (inputStream == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inputStream");
                throw null;
            }
            byte[] buffer = this.byteArray;
            if (buffer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("byteArray");
                throw null;
            }
            int read = inputStream.read(buffer);
            Long result;
            if (read == -1) {
                result = (long) read;
            } else {
                // If the limiter holds no open stream, the bytes are still read and counted but
                // written nowhere.
                FileOutputStream fileOutputStream = (FileOutputStream) chain.limiter.holder;
                if (fileOutputStream != null) {
                    byte[] buffer2 = this.byteArray;
                    if (buffer2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("byteArray");
                        throw null;
                    }
                    fileOutputStream.write(buffer2, 0, read);
                }
                result = (long) read;
            }
            return result;
        } catch (Throwable thrown) {
            // Every failure, including the DownloadException above and IOExceptions from read or
            // write, goes up to the enclosing interceptors unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions of the stream without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
