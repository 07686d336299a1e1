/*
 * loadstate.AdapterBuilderHolder with the short names some pages use: b_2 is its builder (a the
 * states, b the first state, a() builds), and a(target, listener) binds a page to a d_2.
 */
package j6;

import java.util.List;

import app.ui.reload.ReloadableView;
import loadstate.AdapterBuilderHolder;
import loadstate.StateLayout;

public class e_2 extends AdapterBuilderHolder {
    public e_2(List<ReloadableView> states, Class<?> defaultState) {
        super(states, defaultState);
    }

    public d_2 a(Object target, ReloadableView.ReloadListener listener) {
        return (d_2) bind(target, listener);
    }

    @Override
    protected d_2 newManager(StateLayout layout) {
        return new d_2(layout);
    }

    public static class b_2 extends AdapterBuilder {
        public final List<ReloadableView> a = states;
        public Class<?> b;

        public e_2 a() {
            return new e_2(states, b != null ? b : firstState());
        }
    }
}
