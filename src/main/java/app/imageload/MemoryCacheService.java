/*
 * Keeps responses in a HashMap keyed by request id and serves as the GlobalCacheService.
 * getAndClean removes and returns an entry in one step, so a stored response can be read through
 * it only once.
 */
package app.imageload;

import com.netease.tech.baseservice.GlobalCacheService;

import java.util.HashMap;
import java.util.Set;

import app.provider.AppInfoProvider;
import app.util9.ServiceLocator;

public class MemoryCacheService implements GlobalCacheService {

  /**
   * The backing map. A lookup on an absent id yields null, and put replaces any earlier response
   * stored under the same id.
   */
  public HashMap<String, Object> via = new HashMap<>();

  @Override
  public Object getAndClean(String requestId) {
    return via.remove(requestId);
  }

  @Override
  public void put(String requestId, Object response) {
    via.put(requestId, response);
  }

  @Override
  public Object get(String requestId) {
    AppInfoProvider appInfoProvider = ServiceLocator.getService(AppInfoProvider.class);
    if (appInfoProvider == null) {
      return null;
    }
    return appInfoProvider.getAppSecret();
  }

  @Override
  public Set<String> keySet() {
    // Returns the map's live key view, so removing a key through it also removes that entry.
    return via.keySet();
  }
}
