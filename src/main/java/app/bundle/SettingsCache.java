/*
 * Holds one cache file. The provider constructor only points at a settings file, whose content
 * readSettings parses as JSON. The path constructor creates the file if needed and, while the file
 * is shorter than 8192 bytes, writes a header and an integer table into it under a file lock. The
 * table is built in a static ByteBuffer shared by all instances, and its second header value comes
 * from the AppUtils.getServiceHub chain.
 */
package app.bundle;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import org.json.JSONObject;

import util.StreamUtils;
import storage.CacheFileProvider;

public class SettingsCache {
    /**
     * Shared by all instances and allocated once with 32808 bytes, which is 40 header bytes plus
     * 8192 four-byte slots.
     */
    public static ByteBuffer buffer;
    public File file;

    public SettingsCache(CacheFileProvider cacheFileProvider) {
        this.file = cacheFileProvider.getFile("com.crashlytics.settings.json");
    }

    public SettingsCache(String path) {
        this.file = new File(path);
        // Failure to create the file is only logged, and the constructor still goes on to write.
        if (!this.file.exists()) {
            try {
                this.file.createNewFile();
            } catch (Exception e) {
                CountFormatter.logSink.log(Log.getStackTraceString(e));
            }
        }
        if (buffer == null) {
            buffer = ByteBuffer.allocate(32808);
        }
        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // Only a file smaller than the table gets its header and table written.
            if (this.file.length() < 8192) {
                randomAccessFile = new RandomAccessFile(this.file, "rw");
                channel = randomAccessFile.getChannel();
                // The exclusive lock keeps other processes from writing the file while the table
                // is written. The lock and the channel are released in finally.
                lock = channel.lock();
                buffer.putInt(0, 0);
                // Offset 4 gets the first element of getHeaderPair's pair, unboxed to int, and
                // offset 0 is reset to 0.
                buffer.putInt(4, (Integer) AppUtils.getServiceHub().getHeaderPair().first);
                // value steps by 4 and is written at 40 + value * 4, so 0 lands at offset 40, 4 at
                // 56 and 8188 at 32792. The 12 bytes between written slots keep whatever the
                // shared buffer already held.
                for (int value = 0; value < 8192; value += 4) {
                    buffer.putInt(40 + (value * 4), value);
                }
                // The whole 32808-byte buffer is written from the start of the file, replacing its
                // first bytes.
                randomAccessFile.seek(0);
                randomAccessFile.write(buffer.array());
            }
        } catch (Exception e) {
            CountFormatter.logSink.log(Log.getStackTraceString(e));
        } finally {
            try {
                if (lock != null) {
                    lock.release();
                }
                if (channel != null) {
                    channel.close();
                }
            } catch (IOException e) {
                CountFormatter.logSink.log(Log.getStackTraceString(e));
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    CountFormatter.logSink.log(Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Parses the whole file as a single JSON object. Returns null if the file is missing or if
     * reading or parsing fails, and closes the stream in every case.
     */
    public JSONObject readSettings() {
        JSONObject jSONObject = null;
        FileInputStream fileInputStream = null;
        try {
            File settingsFile = this.file;
            if (settingsFile.exists()) {
                fileInputStream = new FileInputStream(settingsFile);
                String json = StreamUtils.streamToString(fileInputStream);
                jSONObject = new JSONObject(json);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            StreamUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }
}
