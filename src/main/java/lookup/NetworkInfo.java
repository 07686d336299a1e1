/*
 * The network a DNS lookup goes out on (its type and carrier), which a resolver may use to pick
 * its answers; normal is an ordinary network with nothing special about it.
 */
package lookup;

public final class NetworkInfo {
    public static final NetworkInfo normal = new NetworkInfo(0, 0);

    public final int netType;
    public final int provider;

    public NetworkInfo(int netType, int provider) {
        this.netType = netType;
        this.provider = provider;
    }
}
