/*
 * The task helpers of loader.HotListLoader under the name its callers use.
 */
package hotlist;

public final class HotListLoader extends loader.HotListLoader {
}
