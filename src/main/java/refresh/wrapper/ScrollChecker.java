/*
 * Reports whether a view can scroll up or down, either through a parent checker or through
 * ScrollUtils with anchor; enabled affects only the upward check.
 */
package refresh.wrapper;

import android.graphics.PointF;
import android.view.View;

import refresh.util.ScrollUtils;

public class ScrollChecker {
  public PointF anchor;
  public ScrollChecker parent;
  public boolean enabled = true;

  // Delegates to the parent checker when one is set
  public boolean canScrollUp(View view) {
    if (this.parent != null)
      return this.parent.canScrollUp(view); 
    return ScrollUtils.canScrollUp(view, this.anchor, this.enabled);
  }

  public boolean canScrollDown(View view) {
    if (this.parent != null)
      return this.parent.canScrollDown(view); 
    return ScrollUtils.canScrollDown(view, this.anchor);
  }
}
