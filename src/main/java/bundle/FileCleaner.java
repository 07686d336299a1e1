/*
 * The file helpers of file.FileUtils under the name its callers use.
 */
package bundle;

import file.FileUtils;

public final class FileCleaner extends FileUtils {
}
