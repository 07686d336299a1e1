/*
 * A TypeToken subclass that holds the full generic type List<? extends Background>, so that Gson
 * can parse background lists.
 */
package app.group;

import com.google.gson.reflect.TypeToken;
import com.news.publication.data.Background;

import java.util.List;

public final class BackgroundListType extends TypeToken<List<? extends Background>> {

}
