/*
 * Base for HTTP response callbacks. A worker thread passes an open connection to handleConnection,
 * which checks the status, reads the body and posts success, failure or progress messages to a
 * Handler on the main looper. There, ResponseMessageHandler unpacks the Object arrays into
 * onSuccess, onFailure or onProgress. A CANCEL_MESSAGE sets the volatile canceled flag; the worker
 * polls that flag between reads and before posting, and the main thread uses it to drop callbacks
 * already queued.
 */
package app.http2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import file.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public abstract class ResponseHandler implements ResponseCallback {
    public static final int DEFAULT_CODE = 0;

    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread read the
     * network.
     */
    public Handler handler = new ResponseMessageHandler(
            Looper.getMainLooper());

    /**
     * Volatile because it is written on the main thread by CANCEL_MESSAGE and read on the worker
     * thread while the body is being read.
     */
    public volatile boolean canceled;



    public abstract void onSuccess(int code, Map<String, List<String>> headers, byte[] body);

    public abstract void onFailure(int code, Map<String, List<String>> headers, Throwable e);




    /**
     * Buffers the whole body in memory and returns null when the connection gives no stream. A
     * cancel stops the loop early, and the bytes read so far are still returned.
     */
    public byte[] readBody(HttpURLConnection connection) throws IOException {
        InputStream instream = connection.getInputStream();
        byte[] result = null;
        if (instream != null) {
            long contentLength = connection.getContentLength();
            if (contentLength > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
            }
            // Presizes to the declared length, e.g. 10000 gives a 10000-byte buffer. An unknown
            // length of -1 falls back to 4096, and the buffer grows as needed.
            int buffersize = (contentLength <= 0) ? 1024 * 4 : (int) contentLength;
            ByteArrayOutputStream buffer = null;
            try {
                buffer = new ByteArrayOutputStream(buffersize);
                try {
                    byte[] tmp = new byte[1024 * 4];
                    int l, count = 0;
                    // do not send messages if request has been cancelled
                    while ((l = instream.read(tmp)) != -1 && !canceled) {
                        count += l;
                        buffer.write(tmp, 0, l);
                        // With an unknown length the total is sent as 1, e.g. (8192, 1) after two
                        // full chunks, so no real percentage can be derived.
                        sendProgress(count, (int) (contentLength <= 0 ? 1 : contentLength));
                    }
                } finally {
                    FileUtils.closeQuietly(instream);
                }
                buffer.flush();
                result = buffer.toByteArray();
            } catch (OutOfMemoryError e) {
                // Turned into an IOException so that handleConnection reports it through
                // sendFailure with code -1.
                System.gc();
                throw new IOException("File too large to fit into available memory");
            } finally {
                FileUtils.closeQuietly(buffer);
            }
        }
        return result;
    }

    public final void sendProgress(int count, int contentLength) {
        Message msg = obtainMessage(PROGRESS_MESSAGE, new Object[]{
                Integer.valueOf(count),
                Integer.valueOf(contentLength)
        });
        handler.sendMessage(msg);
    }

    public void onProgress(int count, int contentLength) {
    }

    public void onCancel() {
    }

    public Message obtainMessage(int responseMessage, Object response) {
        return Message.obtain(handler, responseMessage, response);
    }

    public void handleConnection(HttpURLConnection conn) {
        if (canceled) {
            return;
        }
        try {
            // getResponseCode sends the request, so the connection must already be fully
            // configured before this call.
            int code = conn.getResponseCode();
            // do not send messages if request has been cancelled
            if (!canceled) {
                // Statuses of 300 and above are failures, and their body is never read.
                if (code >= 300) {
                    sendFailure(code, conn.getHeaderFields(),
                            new RuntimeException("httpCode=" + code));
                } else {
                    byte[] body = readBody(conn);
                    // Rechecked because a cancel can arrive during the read; a cancelled read
                    // never produces a success message.
                    if (!canceled) {
                        Map<String, List<String>> headers = conn.getHeaderFields();
                        Message msg = obtainMessage(ResponseHandler.SUCCESS_MESSAGE,
                                new Object[]{Integer.valueOf(code), headers, body});
                        handler.sendMessage(msg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendFailure(-1, conn.getHeaderFields(), e);
        }
    }

    public final void sendFailure(int code, Map<String, List<String>> headers, Throwable exception) {
        Message msg = obtainMessage(FAILURE_MESSAGE,
                new Object[]{Integer.valueOf(code), headers,
                        exception});
        handler.sendMessage(msg);
    }

    /**
     * Values for Message.what. Success and failure carry {code, headers, body or throwable},
     * progress carries {count, total}, and cancel carries nothing.
     */
    public static final int SUCCESS_MESSAGE = 0;
    public static final int FAILURE_MESSAGE = 1;
    public static final int PROGRESS_MESSAGE = 4;
    public static final int CANCEL_MESSAGE = 6;

    public class ResponseMessageHandler extends Handler {

        public ResponseMessageHandler(Looper looper) {
            super(looper);
        }

        @SuppressWarnings({ "unchecked" })
        @Override
        public void handleMessage(Message msg) {
            Object[] response;
            switch (msg.what) {
                case SUCCESS_MESSAGE:
                    response = (Object[]) msg.obj;
                    if (response != null && response.length >= 3) {
                        // Checked again on the main thread so that a message queued before a
                        // cancel is dropped.
                        if (!canceled) {
                            onSuccess(((Integer) response[0]).intValue(),
                                    (Map) response[1],
                                    (byte[]) response[2]);
                        }
                    } else {
                        Log.e("ol.a", "SUCCESS_MESSAGE didn't got enough params");
                    }
                    break;
                case FAILURE_MESSAGE:
                    response = (Object[]) msg.obj;
                    if (response != null && response.length >= 3) {
                        if (!canceled) {
                            onFailure(((Integer) response[0]).intValue(),
                                    (Map) response[1],
                                    (Throwable) response[2]);
                        }
                    } else {
                        Log.e("ol.a", "FAILURE_MESSAGE didn't got enough params");
                    }
                    break;
                case PROGRESS_MESSAGE:
                    response = (Object[]) msg.obj;
                    if (response == null || response.length < 2) {
                        Log.e("ol.a", "PROGRESS_MESSAGE didn't got enough params");
                    } else {
                        // An exception from an onProgress override is printed and swallowed; the
                        // success and failure callbacks have no such guard.
                        try {
                            if (!canceled) {
                                onProgress(((Integer) response[0]).intValue(), ((Integer) response[1]).intValue());
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                    break;
                case CANCEL_MESSAGE:
                    // The flag is set only here, so cancellation takes effect after any messages
                    // queued ahead of this one have been handled.
                    canceled = true;
                    onCancel();
                    break;
            }
        }
    }
}
