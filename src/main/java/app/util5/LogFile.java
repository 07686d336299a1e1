/*
 * Exposes a log level fixed at 0. Its static initializer, run once on first use, also composes a
 * file name of melnorix_log_info_ plus a yyyy-MM-dd-HH-mm-ss timestamp and .txt inside the app's
 * files directory.
 */
package app.util5;

import com.galviza.framework.base.FwApp;

import unnamed.StringBuilders;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFile {

    public static final int logLevel;

    static {
        logLevel = 0;

        File directory = FwApp.appContext.getFilesDir();
        StringBuilder append = StringBuilders.create("melnorix_log_info_");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
        String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String path = append.append(format).append(".txt").toString();
        new File(directory, path);
    }

}
