/*
 * Stand-in for Matisse's SelectedItemCollection (com.zhihu.matisse, the image picker, which no
 * registry serves) under the code's name: the items picked in one picker session, in pick order,
 * within the session's limits (how many, which types, its filters), kept across recreation and
 * handed to the preview screens as a bundle.
 */
package selection;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.task.chain.StackTraceFilter;
import capture.UriPathResolver;
import filter.MediaFilter;

public class SelectionManager {
    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    public static final int COLLECTION_UNDEFINED = 0;
    public static final int COLLECTION_IMAGE = 1;
    public static final int COLLECTION_VIDEO = 2;
    public static final int COLLECTION_MIXED = 3;

    private final Context context;
    private final String id;
    private Set<Item> items = new LinkedHashSet<>();
    private int collectionType = COLLECTION_UNDEFINED;

    public SelectionManager(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    private SelectionSpec spec() {
        return SelectionSpec.getInstance(id);
    }

    /** Takes back the selection saved by saveInstanceState; none saved, an empty one. */
    public void restore(Bundle savedInstanceState) {
        items = new LinkedHashSet<>();
        collectionType = COLLECTION_UNDEFINED;
        if (savedInstanceState != null) {
            List<Item> saved = savedInstanceState.getParcelableArrayList(STATE_SELECTION);
            if (saved != null) {
                items.addAll(saved);
            }
            collectionType = savedInstanceState.getInt(STATE_COLLECTION_TYPE, COLLECTION_UNDEFINED);
        }
    }

    public void saveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
        outState.putInt(STATE_COLLECTION_TYPE, collectionType);
    }

    /** The selection as the preview screens take it. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        saveInstanceState(bundle);
        return bundle;
    }

    /** Replaces the selection with the items a preview screen answered. */
    public void overwrite(List<Item> selected, int collectionType) {
        items = new LinkedHashSet<>();
        if (selected != null) {
            items.addAll(selected);
        }
        this.collectionType = items.isEmpty() ? COLLECTION_UNDEFINED : collectionType;
    }

    public int count() {
        return items.size();
    }

    public List<Item> items() {
        return new ArrayList<>(items);
    }

    public boolean isSelected(Item item) {
        return items.contains(item);
    }

    public List<Uri> asListOfUri() {
        List<Uri> uris = new ArrayList<>();
        for (Item item : items) {
            uris.add(item.getContentUri());
        }
        return uris;
    }

    public List<String> asListOfPath() {
        List<String> paths = new ArrayList<>();
        for (Item item : items) {
            paths.add(UriPathResolver.getPath(context, item.getContentUri()));
        }
        return paths;
    }

    /**
     * Picks the item, unless the session refuses it (a type it does not offer, pictures and videos
     * mixed when they must not be, the limit reached, or one of its filters); then the reason is
     * shown and false answered. In single selection the pick replaces the last one.
     */
    public boolean add(Context context, Item item) {
        SelectionSpec spec = spec();
        if (spec.isSingleSelection()) {
            items.clear();
            collectionType = COLLECTION_UNDEFINED;
        }
        String refusal = null;
        if (!offered(spec, item)) {
            refusal = "This type of file can't be picked here";
        } else if (spec.mediaTypeExclusive && (collectionType == COLLECTION_IMAGE && item.isVideo()
                || collectionType == COLLECTION_VIDEO && item.isImage())) {
            refusal = "Pictures and videos can't be picked together";
        } else if (items.size() >= spec.maxSelectable(kindWith(item))) {
            refusal = "You can pick up to " + spec.maxSelectable(kindWith(item));
        }
        if (refusal != null) {
            Toast.makeText(context, refusal, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (spec.filters != null) {
            for (MediaFilter filter : spec.filters) {
                StackTraceFilter cause = filter.filter(context, item);
                if (cause != null) {
                    StackTraceFilter.showError(context, cause);
                    return false;
                }
            }
        }
        items.add(item);
        collectionType = kindWith(item);
        return true;
    }

    /** The kind of the selection once the item is in it. */
    private int kindWith(Item item) {
        int kind = item.isImage() ? COLLECTION_IMAGE : item.isVideo() ? COLLECTION_VIDEO : COLLECTION_UNDEFINED;
        if (collectionType == COLLECTION_UNDEFINED || collectionType == kind) {
            return kind;
        }
        return COLLECTION_MIXED;
    }

    public void remove(Item item) {
        items.remove(item);
        if (items.isEmpty()) {
            collectionType = COLLECTION_UNDEFINED;
        }
    }

    private static boolean offered(SelectionSpec spec, Item item) {
        if (spec.mimeTypeSet == null) {
            return true;
        }
        for (picker.MatisseMimeTypes type : spec.mimeTypeSet) {
            if (type.mimeTypeName.equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
