/*
 * Gson TypeToken subclass that keeps the generic type List<FollowCache> for deserializing such
 * lists.
 */
package app.follow3;

import com.fentedex.common.data.FollowCache;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FollowCacheListToken extends TypeToken<List<FollowCache>> {
}
