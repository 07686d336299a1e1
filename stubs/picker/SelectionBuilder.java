/*
 * Stand-in for Matisse's SelectionCreator (com.zhihu.matisse, the image picker, which no registry
 * serves) under the code's name: sets up a picker session for these types (its settings, spec, kept
 * under an id made of the type names and the exclusive flag) and opens the picker screen for a
 * result.
 */
package picker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

import filter.MediaFilter;
import selection.SelectionSpec;

public class SelectionBuilder {
    private final PickerHost host;
    public final SelectionSpec spec;

    public SelectionBuilder(PickerHost host, Set<MatisseMimeTypes> mimeTypes, boolean mediaTypeExclusive) {
        this.host = host;
        StringBuilder id = new StringBuilder();
        for (MatisseMimeTypes type : mimeTypes) {
            id.append(type.mimeTypeName);
        }
        id.append(mediaTypeExclusive);
        spec = SelectionSpec.getInstance(id.toString());
        spec.reset();
        spec.mimeTypeSet = mimeTypes;
        spec.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionBuilder maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        spec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionBuilder thumbnailScale(float scale) {
        spec.thumbnailScale = scale;
        return this;
    }

    public SelectionBuilder addFilter(MediaFilter filter) {
        if (spec.filters == null) {
            spec.filters = new ArrayList<>();
        }
        spec.filters.add(filter);
        return this;
    }

    /** Opens the picker; its answer comes to the host's onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        Activity activity = host.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MatisseActivity.class);
        intent.putExtra("id", spec.id);
        Fragment fragment = host.fragmentRef != null ? host.fragmentRef.get() : null;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
