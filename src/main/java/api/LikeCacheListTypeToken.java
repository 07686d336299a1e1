/*
 * Gson type token for List<LikeCache>, used so fromJson returns a typed list despite erasure.
 */
package api;

import com.fentedex.news.data.LikeCache;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LikeCacheListTypeToken extends TypeToken<List<LikeCache>> {}
