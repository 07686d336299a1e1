/*
 * Forwards upload progress for one file to PostService as the fraction of bytes sent, keyed by the
 * post and the file's path.
 */
package app.post;

import app.upload.ProgressListener;

import com.fentedex.common.data.Post;
import com.news.publication.service.PostService;

import java.io.File;

public class UploadProgressListener extends ProgressListener {
    public final File file;
    public final Post post;
    public final PostService postService;

    public UploadProgressListener(PostService postService, Post post, File file) {
        super(1);
        this.postService = postService;
        this.post = post;
        this.file = file;
    }

    @Override
    public void onProgress(long total, long current) {
        String path = this.file.getPath();
        int defaultValue = PostService.defaultValue;
        // Float division: 512 of 1024 gives 0.5, and a total of zero gives infinity or NaN rather
        // than an exception.
        this.postService.updateUploadProgress(this.post, path, current * 1.0f / total);
    }
}
