/*
 * Gson type token for deserializing a stored JSON list of LocationModel.
 */
package app.util4;

import com.fentedex.news.data.LocationModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LocationListType extends TypeToken<List<LocationModel>> {
}
