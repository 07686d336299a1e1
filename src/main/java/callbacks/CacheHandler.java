/*
 * What answers one route of a route table: AndServer's RequestHandler.
 */
package callbacks;

import com.yanzhenjie.andserver.framework.handler.RequestHandler;

public interface CacheHandler extends RequestHandler {
}
