/*
 * The name shown for a label, user or tribe that has none: the app's default name for its id.
 */
package label;

import app.storage.ImageLoader;

public final class LabelNameUtils {
    private LabelNameUtils() {
    }

    public static String defaultName(Object id) {
        return ImageLoader.getDefaultName(id);
    }
}
