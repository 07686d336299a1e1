/*
 * Copies the content behind a Uri into the app's external "image" files directory and returns the
 * resulting file. For content Uris the file name comes from the provider's DISPLAY_NAME column;
 * otherwise it is the last segment of the Uri path. A temp file named from the split base and
 * extension is renamed into place. The bytes are then streamed into that destination file.
 */
package media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UriFileCopier {
    public static File copyUriToFile(Context context, Uri uri) throws IOException {
        String displayName = null;
        // Requires external storage to be available. A null directory here makes the later
        // getAbsolutePath call throw NullPointerException.
        File imageFileDir = context.getExternalFilesDir("image");

        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (displayName != null) {
            // 只保留文件名部分，防止路径穿越
            displayName = new File(displayName).getName();
        }

        // Fallback for non-content Uris or a missing name. For example, /storage/x/clip.mp4
        // becomes clip.mp4.
        if (displayName == null) {
            displayName = uri.getPath();
            int subIndex = displayName.lastIndexOf(File.separator);
            if (subIndex != -1) {
              displayName = displayName.substring(subIndex+1);
            }
        }
        File outFile = null;
        String fileBaseName = displayName;
        String fileExtName = "";
        // The split happens at the last dot, so photo.v2.jpg gives base photo.v2 and extension
        // .jpg. A name without a dot keeps an empty extension.
        int dotIndex = displayName.lastIndexOf(".");
        if (dotIndex != -1) {
            fileBaseName = displayName.substring(0, dotIndex);
            fileExtName = displayName.substring(dotIndex, displayName.length());
        }
        // Appending the current millis keeps the prefix at least three characters long, which
        // createTempFile requires. An empty suffix is used as is rather than being replaced by
        // .tmp.
        outFile = File.createTempFile(fileBaseName + System.currentTimeMillis(), fileExtName);

        File desOutImgFile = null;

        File dir = new File(imageFileDir.getAbsolutePath());

        desOutImgFile = new File(dir, displayName);
        if (!desOutImgFile.equals(outFile)) {
            // Any earlier file with the same name is removed, so the new copy replaces it.
            if (desOutImgFile.exists()) {
                desOutImgFile.delete();
            }
            outFile.renameTo(desOutImgFile);
        }
        desOutImgFile.deleteOnExit();

        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        FileOutputStream outputStream = null;
        try {
            outputStream
                    = new FileOutputStream(desOutImgFile);

            // 将输入流的数据写入到输出流
            // 4k缓存
            if (inputStream != null) {
                byte[] buf = new byte[4096];
                int len = 0;
                while ((len = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                }
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } finally {
                // When openInputStream returned null, the destination is still created but left empty.
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        }
        return desOutImgFile;
    }
}
