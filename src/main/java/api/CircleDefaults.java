/*
 * Static accessors for an ICircle that never read their argument. Getters always return fixed
 * values: false for membership, 1 for type, 0 for the circle id, and null for location, name and
 * tribe info. Both setters do nothing, so a value passed in is never kept or seen by a later
 * getter.
 */
package api;

import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.Location;
import com.fentedex.news.tribe.data.TribeInfo;

@SuppressWarnings("unused")
public final class CircleDefaults {

    public static boolean isMember(final ICircle circle) {
        return false;
    }

    public static Location getLocation(final ICircle circle) {
        return null;
    }

    public static int getType(final ICircle circle) {
        return 1;
    }

    public static String getName(final ICircle circle) {
        return null;
    }

    public static void setName(final ICircle circle, final String name) {
    }

    public static long getCircleId(final ICircle circle) {
        return 0;
    }

    public static void setCircleId(final ICircle circle, final long circleId) {
    }

    public static TribeInfo getTribeInfo(final ICircle circle) {
        return null;
    }
}
