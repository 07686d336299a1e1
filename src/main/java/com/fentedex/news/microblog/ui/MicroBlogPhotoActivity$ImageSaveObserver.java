/*
 * Carries the photo screen to the main thread once an image has been saved to the gallery;
 * DispatchTask then tells the user and marks the image as downloaded.
 */
package com.fentedex.news.microblog.ui;

public final class MicroBlogPhotoActivity$ImageSaveObserver {
    public final MicroBlogPhotoActivity this$0;

    public MicroBlogPhotoActivity$ImageSaveObserver(MicroBlogPhotoActivity activity) {
        this.this$0 = activity;
    }
}
