/*
 * Handles two click actions for a gift test activity, picked by the type code fixed at
 * construction. Type 0 opens a test activity. Any other type extracts a zip archive whose path is
 * built from the activity's cache directory, unpacking its entries under a directory path built
 * the same way and rebuilding the archive's folder tree. Extraction runs synchronously inside
 * onClick and turns any failure into a RuntimeException.
 */
package app.gift.test;

import android.content.Intent;
import android.view.View;

import com.galviza.gift.GiftTestActivity;
import com.galviza.gift.TestActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.jvm.internal.Intrinsics;

public final class GiftTestClickListener implements View.OnClickListener {
    // Selects which click action this instance performs
    public final int type;
    public final GiftTestActivity activity;

    public GiftTestClickListener(GiftTestActivity giftTestActivity, int i) {
        this.type = i;
        this.activity = giftTestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GiftTestActivity giftTestActivity = this.activity;
                Intrinsics.checkNotNullParameter(giftTestActivity, "");
                Intent intent = new Intent(giftTestActivity, TestActivity.class);
                giftTestActivity.startActivity(intent);
                return;
            default:
                GiftTestActivity giftTestActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(giftTestActivity2, "");
                String absolutePath = giftTestActivity2.getCacheDir().getAbsolutePath();
                File file = new File(Intrinsics.stringPlus(absolutePath, ""));
                String targetDir = Intrinsics.stringPlus(absolutePath, "");
                System.currentTimeMillis();
                // A missing archive stops the click before anything is opened, with an unchecked
                // exception whose message says the file does not exist.
                if (!file.exists()) {
                    throw new RuntimeException(file.getPath() + "所指文件不存在");
                }
                ZipFile zipFile = null;
                try {
                    zipFile = new ZipFile(file);
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry nextElement = entries.nextElement();
                        PrintStream printStream = System.out;
                        nextElement.getName();
                        Objects.requireNonNull(printStream);
                        // Directory entries only create folders. File entries also create any
                        // missing parent folders, because an archive may list a file before its
                        // folder or leave the folder entry out.
                        if (nextElement.isDirectory()) {
                            new File(targetDir + "/" + nextElement.getName()).mkdirs();
                        } else {
                            File file2 = new File(targetDir + "/" + nextElement.getName());
                            if (!file2.getParentFile().exists()) {
                                file2.getParentFile().mkdirs();
                            }
                            file2.createNewFile();
                            InputStream inputStream = zipFile.getInputStream(nextElement);
                            FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            // Copies in 2048-byte chunks until read returns -1; for example, a
                            // 5000-byte entry is written as 2048, 2048 and then 904 bytes.
                            byte[] bArr = new byte[2048];
                            while (true) {
                                int read = inputStream.read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(bArr, 0, read);
                            }
                            fileOutputStream.close();
                            inputStream.close();
                        }
                    }
                    System.currentTimeMillis();
                    Objects.requireNonNull(System.out);
                    return;
                } catch (Exception e) {
                    throw new RuntimeException("unzip error from ZipUtils", e);
                } finally {
                    if (zipFile != null) {
                        try {
                            zipFile.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
        }
    }
}
