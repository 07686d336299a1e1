/*
 * Stand-in for Matisse's OnSelectedListener (com.zhihu.matisse, the image picker, which no
 * registry serves) under the code's name: told the picked items' URIs and paths after every change
 * of the selection.
 */
package app.picker;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

public interface SelectionChangeListener {
    void onImagesSelected(@NonNull List<Uri> uris, @NonNull List<String> paths);
}
