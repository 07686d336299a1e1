/*
 * Puts a downloaded chat-bubble image behind a message: once Glide has the file, it is decoded and
 * set as the bubble frame's background, stretched as a nine-patch when the image carries a
 * nine-patch chunk and as a plain bitmap otherwise. A failed load leaves the frame as it is.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public final class NinePatchImageListener implements RequestListener<File> {
    public final View frame;

    public NinePatchImageListener(View frame) {
        this.frame = frame;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = BitmapFactory.decodeFile(resource.getPath());
        if (bitmap == null) {
            return false;
        }
        byte[] chunk = bitmap.getNinePatchChunk();
        Drawable background;
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            background = new NinePatchDrawable(frame.getResources(), bitmap, chunk, new Rect(), null);
        } else {
            background = new BitmapDrawable(frame.getResources(), bitmap);
        }
        frame.setBackground(background);
        return false;
    }
}
