/*
 * Builds path elements by reflectively invoking the target's makePathElements method with the
 * given file list, declared as a List parameter, and returns the Object array it gives back.
 */
package app.click3;

import app.assetpack.PathElementsFactory;
import app.assetpack.ReflectionUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class PathElementsReflector implements PathElementsFactory {
    public PathElementsReflector(int i) {
    }

    @Override
    public Object[] getPathElements(Object target, List<File> list, List<IOException> exceptions) {
        return ReflectionUtils.invokeMethod(target, "makePathElements", Object[].class, List.class, list);
    }
}
