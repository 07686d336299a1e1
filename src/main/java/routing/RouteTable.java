/*
 * Fills a route's postcard from ARouter's route table (its destination class and extras), as the
 * router does before it navigates, for callers that build the intent themselves.
 */
package routing;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

public final class RouteTable {
    private RouteTable() {
    }

    public static void complete(Postcard postcard) {
        LogisticsCenter.completion(postcard);
    }
}
