/*
 * The page states under the name some pages build them by: AdapterBuilderHolder's.
 */
package loadstate;

public final class StateConfig {
    private StateConfig() {
    }

    public static class Builder extends AdapterBuilderHolder.AdapterBuilder {
    }
}
