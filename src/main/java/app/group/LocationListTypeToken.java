/*
 * Captures the generic type ArrayList<Location> so Gson can decode cached location lists.
 */
package app.group;

import com.fentedex.common.data.Location;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class LocationListTypeToken extends TypeToken<ArrayList<Location>> {
}
