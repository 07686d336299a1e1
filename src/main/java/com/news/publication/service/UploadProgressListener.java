/*
 * Turns upload byte counts into a fraction and passes it to PostService.updateUploadProgress under
 * the file's path. When isSecondPass is set, the fraction is scaled into the upper half, 0.5 to
 * 1.0; otherwise it spans 0 to 1.
 */
package com.news.publication.service;

import com.fentedex.common.data.Post;

import java.io.File;

import app.upload.ProgressListener;

public class UploadProgressListener extends ProgressListener {
    public final PostService service;
    public final boolean isSecondPass;
    public final Post post;
    public final File file;
    public UploadProgressListener(PostService service, boolean isSecondPass, Post post, File file) {
        super(1);
        this.service = service;
        this.isSecondPass = isSecondPass;
        this.post = post;
        this.file = file;
    }
    /**
     * t is the total and n the bytes written so far, in the order UploadProgressSink passes them;
     * with n=250 and t=1000 the first pass reports 0.25 and the second pass 0.5 + 0.125 = 0.625.
     */
    @Override
    public void onProgress(long t, long n) {
        if (this.isSecondPass) {
            this.service.updateUploadProgress(this.post, this.file.getPath(), 0.5F + (float) n * 0.5F / (float) t);
        } else {
            this.service.updateUploadProgress(this.post, this.file.getPath(), (float) n * 1.0F / (float) t);
        }
    }
}
