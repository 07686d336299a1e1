/*
 * Supplies a view and a title for each integer index.
 */
package t0;

import android.view.View;

public interface ViewProvider {
  View getView(int index);

  String getTitle(int index);
}
