/*
 * A guide page's inflate callback: hears the overlay inflated from the page's layout, with the
 * controller that shows the guide.
 */
package guidepage;

import android.view.View;

import app.guide.GuideController;

public interface PageBinder {
    void onLayoutInflated(View view, GuideController controller);
}
