/*
 * Picks the placeholder class to show for a loaded value (LoadSir's Convertor).
 */
package statelayout;

public interface DownloadDaoImpl<T> {
    Class<?> map(T value);
}
