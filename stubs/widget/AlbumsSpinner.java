/*
 * Stand-in for Matisse's AlbumsSpinner (com.zhihu.matisse, the image picker, which no registry
 * serves) under the code's name: the album name at the top of the picker, which opens the list of
 * albums; a pick shows its name and goes to onItemSelectedListener.
 */
package widget;

import android.content.Context;
import android.database.Cursor;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.zhihu.matisse.internal.entity.Album;

public class AlbumsSpinner {
    public final ListPopupWindow popupWindow;
    public AdapterView.OnItemSelectedListener onItemSelectedListener;
    private CursorAdapter adapter;
    private TextView selected;

    public AlbumsSpinner(Context context) {
        popupWindow = new ListPopupWindow(context, null, android.R.attr.listPopupWindowStyle);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            showSelectedAlbum(parent.getContext(), position);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(parent, view, position, id);
            }
            popupWindow.dismiss();
        });
    }

    public void setSelectedTextView(TextView textView) {
        selected = textView;
        selected.setOnClickListener(v -> popupWindow.show());
    }

    public void setAdapter(CursorAdapter adapter) {
        this.adapter = adapter;
        popupWindow.setAdapter(adapter);
    }

    /** Shows the name of the album at this position. */
    public void showSelectedAlbum(Context context, int position) {
        Cursor cursor = adapter != null ? adapter.getCursor() : null;
        if (selected == null || cursor == null || !cursor.moveToPosition(position)) {
            return;
        }
        selected.setText(Album.valueOf(cursor).displayName);
    }
}
