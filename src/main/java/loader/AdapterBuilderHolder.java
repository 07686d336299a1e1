/*
 * loadstate.AdapterBuilderHolder under the name this package's pages use, binding pages to this
 * package's LoadManager.
 */
package loader;

import java.util.List;

import app.ui.reload.ReloadableView;
import loadstate.StateLayout;

public class AdapterBuilderHolder extends loadstate.AdapterBuilderHolder {
    public AdapterBuilderHolder(List<ReloadableView> states, Class<?> defaultState) {
        super(states, defaultState);
    }

    @Override
    public LoadManager bind(Object target, ReloadableView.ReloadListener listener) {
        return (LoadManager) super.bind(target, listener);
    }

    @Override
    public LoadManager register(Object target, ReloadableView.ReloadListener listener) {
        return bind(target, listener);
    }

    @Override
    public LoadManager attach(Object target, ReloadableView.ReloadListener listener) {
        return bind(target, listener);
    }

    @Override
    protected LoadManager newManager(StateLayout layout) {
        return new LoadManager(layout);
    }

    public static class AdapterBuilder extends loadstate.AdapterBuilderHolder.AdapterBuilder {
        @Override
        public AdapterBuilderHolder build() {
            return new AdapterBuilderHolder(states, firstState());
        }
    }
}
