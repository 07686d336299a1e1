/*
 * Configures the Matisse media picker with the same settings in two ways. launchPicker goes
 * through SelectionBuilder and starts the picker for a result. createPickerFragment fills the
 * SelectionSpec obtained for a derived id and returns a fragment that receives only that id. Both
 * set counted selection up to maxCount, camera capture through a file provider authority, a 90dp
 * grid, a 0.85 thumbnail scale and a filter rejecting videos ten minutes or longer.
 */
package media;

import android.content.Context;
import android.os.Bundle;

import app.core2.AppInfo;
import app.task.chain.StackTraceFilter;
import app.util9.DensityUtils;

import com.galviza.britenex.R;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.ui.MatisseFragment;

import engine.DefaultImageEngine;

import filter.MediaFilter;

import java.util.ArrayList;
import java.util.Set;

import picker.MatisseMimeTypes;
import picker.PickerHost;
import picker.SelectionBuilder;

import selection.SelectionSpec;

public class MatisseLauncher {
    public static void launchPicker(Set<MatisseMimeTypes> matisseMimeTypes, int maxCount, int requestCode, PickerHost matisseListener, Context context) {
        SelectionBuilder matisse = new SelectionBuilder(matisseListener, matisseMimeTypes, false);
        // The authority is derived from the app package name and the .fileprovider suffix, then
        // handed to the capture strategy.
        String authority = android.support.v4.media.d_2.a(new StringBuilder(), AppInfo.packageName, ".fileprovider");
        SelectionSpec spec = matisse.spec;
        spec.countable = true;
        spec.capture = true;
        spec.gridExpectedSize = DensityUtils.dpToPx(context, 90);
        matisse.spec.captureStrategy = new CaptureStrategy(true, authority, "capture");
        matisse.maxSelectable(maxCount);
        matisse.spec.orientation = 1;
        matisse.thumbnailScale((float) 0.85);
        matisse.spec.imageEngine = new DefaultImageEngine();
        matisse.addFilter(new MediaFilter() {
            @Override
            public StackTraceFilter filter(Context context, Item item) {
                // The threshold 10*60*1000 is ten minutes in milliseconds. A 9:59 video returns
                // null and is accepted; a 10:00 video is rejected with the too-large message.
                if (item.duration >= 10 * 60 * 1000) {
                    return new StackTraceFilter(context.getString(R.string.post_video_too_lage), 2);
                } else {
                    return null;
                }
            }
        });
        SelectionSpec spec2 = matisse.spec;
        spec2.showSingleMediaType = true;
        spec2.originalable = false;
        spec2.originalMaxSize = 10;
        spec2.autoHideToolbar = true;
        // This call must come last, because every spec setting above has to be in place before the
        // picker starts.
        matisse.forResult(requestCode);
    }

    public static MatisseFragment createPickerFragment(Set<MatisseMimeTypes> matisseMimeTypes, int maxCount, int requestCode, PickerHost matisseListener, Context context) {
        MatisseFragment matisseFragment = null;
        StringBuilder b = new StringBuilder();
        // The id is the type names in the set's iteration order followed by "false", so it depends
        // on that order.
        for (MatisseMimeTypes type : matisseMimeTypes) {
            b.append(type.mimeTypeName);
        }
        b.append(false);
        String id = b.toString();

        // Every field is first reset to a baseline so nothing already on the returned spec carries
        // over. The fields are then overwritten with this picker's settings, and where a field is
        // set twice the later value wins.
        SelectionSpec spec = SelectionSpec.getInstance(id);
        String authority = android.support.v4.media.d_2.a(new StringBuilder(), AppInfo.packageName, ".fileprovider");
        spec.mimeTypeSet = null;
        spec.mediaTypeExclusive = true;
        spec.showSingleMediaType = false;
        spec.themeId = R.style.Matisse_Zhihu;
        spec.orientation = 0;
        spec.countable = false;
        spec.maxSelectable = 1;
        spec.maxImageSelectable = 0;
        spec.maxVideoSelectable = 0;
        spec.filters = null;
        spec.capture = false;
        spec.captureStrategy = null;
        spec.spanCount = 3;
        spec.gridExpectedSize = 0;
        spec.thumbnailScale = 0.5f;
        spec.imageEngine = new DefaultImageEngine();
        spec.hasInited = true;
        spec.originalable = false;
        spec.autoHideToolbar = false;
        spec.originalMaxSize = Integer.MAX_VALUE;
        spec.showPreview = true;
        spec.previewCheckable = true;
        spec.pickMode = 1;
        spec.id = id;
        spec.mimeTypeSet = matisseMimeTypes;
        spec.mediaTypeExclusive = false;
        spec.orientation = -1;
        spec.countable = true;
        spec.capture = true;
        spec.gridExpectedSize = DensityUtils.dpToPx(context, 90);
        spec.captureStrategy = new CaptureStrategy(true, authority, "capture");
        // This check runs after the reset, so a maxCount below one throws IllegalArgumentException
        // with the spec already partly rewritten.
        if (maxCount < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        if (spec.maxImageSelectable > 0 || spec.maxVideoSelectable > 0) {
            throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
        }

        spec.maxSelectable = maxCount;
        spec.orientation = 1;
        spec.thumbnailScale = (float) 0.85;
        spec.imageEngine = new DefaultImageEngine();

        MediaFilter filter = new MediaFilter() {
            @Override
            public StackTraceFilter filter(Context context, Item item) {
                if (item.duration >= 10 * 60 * 1000) {
                    return new StackTraceFilter(context.getString(R.string.post_video_too_lage), 2);
                } else {
                    return null;
                }
            }
        };
        // The reset set filters to null, so a new list is created here and holds only this filter.
        if (spec.filters == null) {
            spec.filters = new ArrayList<>();
        }
        spec.filters.add(filter);

        spec.showSingleMediaType = true;
        spec.originalable = false;
        spec.originalMaxSize = 10;
        spec.autoHideToolbar = true;

        // Without a host the spec is still configured but null is returned, so callers must handle
        // a null fragment.
        if (matisseListener.getHost()!=null) {
            matisseFragment = new MatisseFragment();
            Bundle bundle = new Bundle();
            // Only the spec id travels in the fragment arguments, under the key "id".
            bundle.putString("id",spec.id);
            matisseFragment.setArguments(bundle);
        }
        return matisseFragment;
    }
}
