/*
 * Holds the shared state for image saving and derives a file extension from a URL. SaveImageTask
 * removes its URL from pendingTasks when it finishes and adds batch-saved URLs to savedUrls; both
 * maps are concurrent so they can be touched from several threads.
 */
package app.imagesave;

import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 保存图片相关的状态与工具方法
 */
public class ImageSaveUtils {
    // 正在保存的任务，key是URL
    public static final ConcurrentHashMap<String, String> pendingTasks = new ConcurrentHashMap<>();
    // 保存已保存成功的URL集合
    public static final ConcurrentHashMap<String, String> savedUrls = new ConcurrentHashMap<>();

    /**
     * 获取URL对应的文件扩展名
     */
    public static String getFileExtension(String url) {
        // Null or empty input yields an empty extension.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment != null) {
                int dotIndex = lastPathSegment.lastIndexOf('.');
                // The dotIndex > 0 check skips names that only start with a dot. So "cat.png"
                // gives ".png", "a.b.jpg" gives ".jpg" through lastIndexOf, and ".png" or "cat"
                // give empty.
                if (dotIndex > 0) {
                    return lastPathSegment.substring(dotIndex);
                }
            }
        } catch (Exception e) {
            // 忽略异常
        }
        // Reached on a parse error, a missing path segment or a segment with no usable dot.
        return "";
    }
    /**
     * 保存图片的回调
     */
    public interface ImageSaveCallback {
    }

}
