/*
 * Copies a picked image Uri into a chat_image folder and re-encodes every non-GIF image as a
 * downsampled JPEG. The folder sits under the external files dir, or under the internal files dir
 * when external storage is not mounted. The file name comes from the provider's display name, or
 * else from the last path segment. It is reduced to a bare name and checked to stay inside the
 * folder before anything is written. Returns the written file, or null when the folder, name,
 * stream or decoded bitmap is unavailable.
 */
package app.chat;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.fentedex.common.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.bundle.FileUtils;

public class ChatImageFiles {

    /**
     * 复制文件
     */
    public static File copyUriToCache(Context context, Uri uri) throws IOException {
        //缓存文件夹
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = BaseApp.getAppContext2().getExternalFilesDir(null);
        } else {
            file = BaseApp.getAppContext2().getFilesDir();
        }

        File cacheDir = new File(file, "chat_image");
        if (!cacheDir.exists()) {
            // Failing to create the folder returns null rather than throwing.
            if (!cacheDir.mkdirs()) {
                return null;
            }
        }

        String filename = null;
        //如果是 content 类型的 Uri
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // Only the first row's display name is used; a missing column or a query error
                    // leaves filename null, and the Uri path is used instead.
                    filename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)); //获取文件名
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }

        //如果是 File 类型的 Uri，直接获取图片对应的文件名
        if (filename == null) {
            String path = uri.getPath();
            filename = path;
            if (path != null) {
                int cut = path.lastIndexOf(File.separator);
                if (cut != -1) {
                    filename = path.substring(cut + 1);
                }
            }
        }

        if (filename != null) {
            // Strips any directory parts the name still carries, so "a/b/c.jpg" becomes "c.jpg"
            // before the inside-folder check.
            filename = new File(filename).getName();
        }
        if (TextUtils.isEmpty(filename)) {
            return null;
        }
        if (!isInsideDir(cacheDir, new File(cacheDir.getAbsolutePath(), filename))) {
            return null;
        }
        // The stream is opened only after the name checks, so a rejected Uri opens nothing.
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            return null;
        }
        File outputFile;
        FileOutputStream outputStream = null;
        try {

        String prefix, subfix;
        // Splits at the last dot: "photo.1.png" gives prefix "photo.1" and suffix ".png", and a
        // name with no dot gets an empty suffix.
        int cutIndex = filename.lastIndexOf(".");
        if (cutIndex != -1) {
            prefix = filename.substring(0, cutIndex);
            subfix = filename.substring(cutIndex);
        } else {
            prefix = filename;
            subfix = "";
        }
        // createTempFile puts the file in the system temp directory. Any existing file with the
        // target name is deleted before the temp file is renamed onto it.
        File tempFile = File.createTempFile(prefix + System.currentTimeMillis(), subfix);
        outputFile = new File(cacheDir.getAbsolutePath(), filename);
        if(!outputFile.equals(tempFile)) {
            if (outputFile.exists()) {
                outputFile.delete();
            }
            if (!tempFile.renameTo(outputFile)) {
                tempFile.delete();
            }
        }



        // Copies in 4 KB chunks until read returns -1, writing over whatever the rename left at
        // outputFile.
        outputStream = new FileOutputStream(outputFile);
        int index = 0;
        byte[] bytes = new byte[1024 * 4];
        // 读取选择的图片流
        while (true) {
            if (!((index = inputStream.read(bytes)) != -1)) break;
            outputStream.write(bytes, 0, index);
        }
        } finally {
            try {
                inputStream.close();
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        }
        File compressFile = null;

        String lowFileName = filename.toLowerCase();
        // GIFs are returned exactly as copied, because re-encoding as JPEG would keep only a
        // single still frame.
        boolean isGif = lowFileName.endsWith(".gif");
        if (!isGif) {
            Bitmap bitmap = null;
            String uploadImagePath = outputFile.getAbsolutePath();
            if (!TextUtils.isEmpty(uploadImagePath) && FileUtils.isImageFile(uploadImagePath)) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(uploadImagePath, opts);
                int inWidth = opts.outWidth;
                int inHeight = opts.outHeight;
                // Integer division picks the sample size. A 4000x3000 image gives max(5, 2) = 5.
                // An image under 720x1080 gives 0, which is raised to 1 on the next line.
                int maxInSampleSize = Math.max(inWidth / 720, inHeight / 1080);
                opts.inSampleSize = Math.max(1, maxInSampleSize);
                opts.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(uploadImagePath, opts);
            }

            if (bitmap != null) {
                FileOutputStream fos;
                try {
                    fos = new FileOutputStream(outputFile);
                    // The JPEG at quality 80 overwrites the copied original in place, keeping the
                    // original name and extension even for PNG input.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                    fos.close();
                    bitmap.recycle();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                compressFile = outputFile;
            }
        } else {
            compressFile = outputFile;
        }

        return compressFile;
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // Canonical paths resolve ".." and links. Appending a separator stops a sibling folder
        // such as chat_image2 from matching the chat_image prefix.
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
    }

}
