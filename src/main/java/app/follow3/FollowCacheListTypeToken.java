/*
 * A second Gson TypeToken subclass capturing the same List<FollowCache> type.
 */
package app.follow3;

import com.fentedex.common.data.FollowCache;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FollowCacheListTypeToken extends TypeToken<List<FollowCache>> {}
