/*
 * Click handler that closes the photo viewer by finishing the adapter's activity. The activity
 * must be a MicroBlogPhotoActivity, or the cast throws.
 */
package app.microblog.photo;

import android.view.View;

import com.fentedex.news.microblog.adpter.PhotoViewPageAdapter;
import com.fentedex.news.microblog.ui.MicroBlogPhotoActivity;

public final class PhotoCloseListener implements View.OnClickListener {
	public final int mode;
	public final PhotoViewPageAdapter adapter;
	
	public PhotoCloseListener(PhotoViewPageAdapter adapter, int switcher, int mode) {
		this.mode = mode;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Mode 0 and every other mode take the same path: the activity is finished.
		switch (mode) {
			case 0: {
				((MicroBlogPhotoActivity) adapter.context).finish();
				return;
			}
			default: {
				((MicroBlogPhotoActivity) adapter.context).finish();
				return;
			}
		}
	}
}
