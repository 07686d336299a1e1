/*
 * Prepares the pictures of a post for upload (here the cover frame of a post video): each picture
 * over 100 KB is scaled so that its long side is at most 1280 px and written as a JPEG into the
 * target folder; smaller ones are used as they are. process() gives one file per readable input,
 * in the order they were added.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.http.multipart.FilePart;

public final class PostUploader {

    /** One picture to prepare, read from its file. */
    public static final class FileInput implements FilePart {
        public final Builder builder;
        public final File file;

        public FileInput(Builder builder, File file) {
            this.builder = builder;
            this.file = file;
        }

        @Override
        public String getFilename() {
            return file == null ? null : file.getName();
        }

        @Override
        public InputStream getStream() throws IOException {
            return new java.io.FileInputStream(file);
        }
    }

    public static final class Builder {
        public final Context context;
        public final List<FilePart> providers = new ArrayList<>();
        public String targetDir;

        public Builder(Context context) {
            this.context = context;
        }

        public List<File> process() throws IOException {
            List<File> files = new ArrayList<>();
            for (FilePart part : providers) {
                File source = part instanceof FileInput ? ((FileInput) part).file : null;
                if (source == null || !source.canRead()) {
                    continue;
                }
                files.add(source.length() <= 100 * 1024 ? source : compress(source));
            }
            return files;
        }

        private File compress(File source) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 1280) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) {
                return source;
            }
            File dir = new File(targetDir == null ? context.getCacheDir().getPath() : targetDir);
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
