package com.galviza.audiolive.act;

import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.fentedex.news.AppStartTest;
import com.galviza.britenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util6.AppUtils;

/**
 * The live app's debug page, as a long press on its Me page's settings row opens it: it shows the
 * app's user agent (from the app-info service that the start registers for the plug-ins), and
 * Copy puts it on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void theDebugPageShowsTheUserAgentAndCopiesIt() throws Exception {
        AppStartTest.start();
        AppUtils.navigateToPath("/app/DebugActivity");
        DebugActivity page = AppStartTest.next(DebugActivity.class);
        String shown = ((TextView) page.findViewById(R.id.tv)).getText().toString();
        assertTrue(shown, shown.contains("userAgent:") && shown.contains("country/NG") && shown.contains("deviceId/"));
        AppStartTest.tap(page.findViewById(R.id.copyUA));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("client/melnorix\ncountry/NG"));
    }
}
