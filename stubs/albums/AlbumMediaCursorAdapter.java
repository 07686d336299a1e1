/*
 * Stand-in for Matisse's AlbumsAdapter (com.zhihu.matisse, the image picker, which no registry
 * serves) under the code's name: the rows of the album list, each the album's name and how many
 * items it holds, from AlbumCollection's cursor.
 */
package albums;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.zhihu.matisse.internal.entity.Album;

public class AlbumMediaCursorAdapter extends CursorAdapter {
    public AlbumMediaCursorAdapter(Context context, Cursor cursor, boolean autoRequery, String id) {
        super(context, cursor, autoRequery);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(label(cursor));
    }

    /** The album's name and size, e.g. "Camera (12)". */
    static String label(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(Album.COLUMN_NAME))
                + " (" + cursor.getLong(cursor.getColumnIndexOrThrow(Album.COLUMN_COUNT)) + ")";
    }
}
