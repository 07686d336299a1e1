/*
 * Tracks the selected photo in the viewer: stores the index, shows a one-based counter and
 * refreshes the download icon.
 */
package app.click;

import androidx.viewpager.widget.ViewPager;

import com.fentedex.news.microblog.ui.MicroBlogPhotoActivity;

import java.util.Locale;

public class PhotoPageChangeListener
implements ViewPager.OnPageChangeListener {
    public final MicroBlogPhotoActivity activity;

    public PhotoPageChangeListener(MicroBlogPhotoActivity microBlogPhotoActivity) {
        this.activity = microBlogPhotoActivity;
    }

    @Override
    public void onPageScrollStateChanged(int n) {
    }

    @Override
    public void onPageScrolled(int n, float f, int n2) {
    }

    @Override
    public void onPageSelected(int n) {
        this.activity.position = n;
        // Index 2 of five photos shows 3/5. Locale.US keeps ASCII digits whatever the device
        // locale.
        this.activity.positionText.setText(String.format(Locale.US, "%d/%d", n + 1, this.activity.article.microblogVOS.size()));
        this.activity.updateDownloadIcon();
    }
}
