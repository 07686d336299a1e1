/*
 * Makes the element array of a class loader's path list (DexPathList) for a list of files.
 */
package app.assetpack;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface PathElementsFactory {
    Object[] getPathElements(Object target, List<File> files, List<IOException> exceptions);
}
