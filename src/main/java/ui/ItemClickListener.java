/*
 * Callback for a click on a list item, given its view, position and data.
 */
package ui;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position, Object data);
}
