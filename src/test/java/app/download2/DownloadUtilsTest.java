package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilsTest {

    @Test
    public void formatsDurationsWithPaddedPartsAndHoursOnlyWhenPresent() {
        assertEquals("00:45", DownloadUtils.formatDuration(45));
        assertEquals("59:59", DownloadUtils.formatDuration(3599));
        assertEquals("01:02:05", DownloadUtils.formatDuration(3725));
        assertEquals("10:00:00", DownloadUtils.formatDuration(36000));
    }

    @Test
    public void classifiesDownloadStatusCodesAndRejectsNonNumbers() {
        assertTrue(DownloadUtils.isStatusActive("2"));
        assertFalse(DownloadUtils.isStatusActive("6"));
        assertFalse(DownloadUtils.isStatusActive("running"));
        assertTrue(DownloadUtils.isStatusComplete("6"));
        assertFalse(DownloadUtils.isStatusComplete("3"));
        assertTrue(DownloadUtils.isStatusRetryable("4"));
        assertFalse(DownloadUtils.isStatusRetryable("6"));
        assertFalse(DownloadUtils.isStatusRetryable(null));
    }

    @Test
    public void unknownDownloadsReadAsNotStarted() {
        DownloadUtils.valueCache.put("https://cdn.example/v.mp4", "6");
        assertEquals("6", DownloadUtils.getCachedValue("https://cdn.example/v.mp4"));
        assertEquals("0", DownloadUtils.getCachedValue("https://cdn.example/other.mp4"));
        DownloadUtils.valueCache.remove("https://cdn.example/v.mp4");
    }
}
