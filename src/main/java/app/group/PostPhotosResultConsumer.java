/*
 * Applies the outcome of loading photo paths to a PostPhotosFragment, keeping its imagePaths list
 * and its RecyclerView adapter in step. Each result arrives as a value and a Throwable. After any
 * handled update the "ADD" marker is the last entry added. Type 0 and every code other than 1
 * replace the list with the loaded paths, while type 1 appends new paths behind the existing ones.
 */
package app.group;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiConsumer;
import com.news.publication.ui.PostPhotosFragment;

import java.util.List;

public final class PostPhotosResultConsumer implements BiConsumer {

    public final int type;

    public final PostPhotosFragment fragment;

    public PostPhotosResultConsumer(PostPhotosFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value, Object exception) {
        List paths;
        RecyclerView.Adapter adapter;

        switch (type) {
            case 0:
                PostPhotosFragment fragment = this.fragment;
                paths = (List) value;

                Throwable error = (Throwable) exception;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // On failure the current paths are kept, and only the "ADD" marker is appended.
                if (error != null) {
                    fragment.imagePaths.add("ADD");
                    adapter = fragment.adapter;
                    // The adapter may be null. Then the data changes without any notification, and
                    // the method falls out of the switch.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        break;
                    }
                } else {
                    // With no error, a null result keeps the old paths but still appends the
                    // marker. A non-null result replaces them: for example, [a, ADD] with result
                    // [b, c] becomes [b, c, ADD].
                    if (paths != null) {
                        fragment.imagePaths.clear();
                        fragment.imagePaths.addAll(paths);
                    }

                    fragment.imagePaths.add("ADD");
                    adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        break;
                    }
                }

            case 1:
                PostPhotosFragment photosFragment = this.fragment;
                paths = (List) value;
                Intrinsics.checkNotNullParameter(photosFragment, "this$0");
                // An error leaves the list untouched. On success the marker is removed, the new
                // paths are appended and the marker is added back: [a, ADD] plus [b] gives [a, b,
                // ADD].
                if (exception == null) {
                    photosFragment.imagePaths.remove("ADD");
                    photosFragment.imagePaths.addAll(paths);
                    photosFragment.imagePaths.add("ADD");
                    adapter = photosFragment.adapter;
                    // Unlike the other branches, this one requires an adapter; checkNotNull throws
                    // when it is null.
                    Intrinsics.checkNotNull(adapter);
                    adapter.notifyDataSetChanged();
                }

                return;

            // Runs the same steps as type 0 for every code other than 0 and 1.
            default:
                PostPhotosFragment postFragment = this.fragment;
                paths = (List) value;
                Throwable failure = (Throwable) exception;
                Intrinsics.checkNotNullParameter(postFragment, "this$0");
                if (failure != null) {
                    postFragment.imagePaths.add("ADD");
                    adapter = postFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        break;
                    }
                } else {
                    if (paths != null) {
                        postFragment.imagePaths.clear();
                        postFragment.imagePaths.addAll(paths);
                    }

                    postFragment.imagePaths.add("ADD");
                    adapter = postFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        return;
                    }
                }
        }
    }

}
