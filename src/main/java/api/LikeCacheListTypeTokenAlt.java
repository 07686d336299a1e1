/*
 * A second Gson type token for List<LikeCache>, giving the same deserialized type as
 * LikeCacheListTypeToken.
 */
package api;

import com.fentedex.news.data.LikeCache;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LikeCacheListTypeTokenAlt extends TypeToken<List<LikeCache>> {}
