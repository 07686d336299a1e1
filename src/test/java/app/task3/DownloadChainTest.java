package app.task3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.download4.UserInterceptException;
import download.DownloadRunnable;
import download.DownloadTask;

@RunWith(RobolectricTestRunner.class)
public class DownloadChainTest {

    private static DownloadRunnable task() {
        return new DownloadRunnable(new DownloadTask(
                new DownloadTask.Builder("https://example.invalid/template.zip", Uri.parse("file:///sdcard/template.zip"))));
    }

    @Test
    public void connectStageRunsInterceptorsInOrderAndStopsWhenCancelled() {
        List<String> calls = new ArrayList<>();
        DownloadChain chain = new DownloadChain(task());
        chain.interceptors.add(c -> {
            calls.add("retry");
            return c.proceed();
        });
        chain.interceptors.add(c -> {
            calls.add("network");
            return "response";
        });
        assertEquals("response", chain.proceed());
        assertEquals(Arrays.asList("retry", "network"), calls);

        DownloadRunnable cancelled = task();
        cancelled.cancelled = true;
        DownloadChain stopped = new DownloadChain(cancelled);
        stopped.interceptors.add(c -> {
            calls.add("never");
            return null;
        });
        try {
            stopped.proceed();
            fail("a cancelled download must not reach its interceptors");
        } catch (Exception e) {
            assertTrue(e instanceof UserInterceptException);
        }
        assertEquals(2, calls.size());
    }
}
