/*
 * Stand-in for Matisse's SelectionSpec (com.zhihu.matisse, the image picker, which no registry
 * serves) under the code's name: the settings of one picker session, kept per session id, which
 * the launchers fill and the picker screens read.
 */
package selection;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.picker.SelectionChangeListener;
import engine.DefaultImageEngine;
import filter.MediaFilter;
import picker.MatisseMimeTypes;

public final class SelectionSpec {
    private static final Map<String, SelectionSpec> SPECS = new HashMap<>();

    public String id;
    public Set<MatisseMimeTypes> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int minSelectable;
    public int maxSelectable;
    public int maxImageSelectable;
    public int maxVideoSelectable;
    public List<MediaFilter> filters;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int spanCount;
    public int gridExpectedSize;
    public float thumbnailScale;
    public DefaultImageEngine imageEngine;
    public boolean hasInited;
    public SelectionChangeListener onSelectedListener;
    public boolean originalable;
    public boolean autoHideToolbar;
    public int originalMaxSize;
    public boolean showPreview;
    /** Whether the picker shows its apply button. */
    public boolean previewCheckable;
    public int pickMode;

    /** The settings of the session with this id, made (with Matisse's defaults) on first use. */
    public static synchronized SelectionSpec getInstance(String id) {
        SelectionSpec spec = SPECS.get(id);
        if (spec == null) {
            spec = new SelectionSpec();
            spec.reset();
            spec.id = id;
            SPECS.put(id, spec);
        }
        return spec;
    }

    /** Back to Matisse's defaults: every type, one item, three columns, Glide thumbnails. */
    public void reset() {
        mimeTypeSet = MatisseMimeTypes.allMimeTypes();
        mediaTypeExclusive = true;
        showSingleMediaType = false;
        themeId = 0;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        countable = false;
        minSelectable = 0;
        maxSelectable = 1;
        maxImageSelectable = 0;
        maxVideoSelectable = 0;
        filters = null;
        capture = false;
        captureStrategy = null;
        spanCount = 3;
        gridExpectedSize = 0;
        thumbnailScale = 0.5f;
        imageEngine = new DefaultImageEngine();
        hasInited = true;
        onSelectedListener = null;
        originalable = false;
        autoHideToolbar = false;
        originalMaxSize = Integer.MAX_VALUE;
        showPreview = true;
        previewCheckable = true;
        pickMode = 0;
    }

    /** How many items may be picked, given the kind picked so far (SelectionManager's type). */
    public int maxSelectable(int collectionType) {
        if (maxSelectable > 0) {
            return maxSelectable;
        }
        if (collectionType == SelectionManager.COLLECTION_IMAGE) {
            return maxImageSelectable;
        }
        if (collectionType == SelectionManager.COLLECTION_VIDEO) {
            return maxVideoSelectable;
        }
        return Math.max(maxImageSelectable, maxVideoSelectable);
    }

    /** One item at a time, whose pick replaces the last. */
    public boolean isSingleSelection() {
        return !countable && (maxSelectable == 1 || (maxImageSelectable == 1 && maxVideoSelectable == 1));
    }

    public boolean needOrientationRestriction() {
        return orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /** Only pictures are offered. */
    public boolean onlyShowImages() {
        return showSingleMediaType && mimeTypeSet != null && MatisseMimeTypes.imageTypes().containsAll(mimeTypeSet);
    }

    /** Only videos are offered. */
    public boolean onlyShowVideos() {
        return showSingleMediaType && mimeTypeSet != null && MatisseMimeTypes.videoTypes().containsAll(mimeTypeSet);
    }
}
