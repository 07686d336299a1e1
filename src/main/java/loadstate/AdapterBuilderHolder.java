/*
 * Puts pages under state control: the states a page can show, and the one shown first. bind
 * wraps the target (a view, or an activity's content view) in a StateLayout that takes its place
 * in the parent; a view with no parent yet is wrapped, and the layout is the view to use.
 */
package loadstate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.ui.reload.ReloadableView;

public class AdapterBuilderHolder {
    private final List<ReloadableView> states;
    private final Class<?> defaultState;

    public AdapterBuilderHolder(List<ReloadableView> states, Class<?> defaultState) {
        this.states = new ArrayList<>(states);
        this.defaultState = defaultState;
    }

    public LoadManager bind(Object target, ReloadableView.ReloadListener listener) {
        return newManager(wrap(target, listener));
    }

    public LoadManager register(Object target, ReloadableView.ReloadListener listener) {
        return bind(target, listener);
    }

    public LoadManager attach(Object target, ReloadableView.ReloadListener listener) {
        return bind(target, listener);
    }

    protected LoadManager newManager(StateLayout layout) {
        return new LoadManager(layout);
    }

    protected StateLayout wrap(Object target, ReloadableView.ReloadListener listener) {
        View content = target instanceof Activity
                ? ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0)
                : (View) target;
        StateLayout layout = new StateLayout(content.getContext(), listener);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(layout, index, params);
        }
        layout.setContent(content);
        for (ReloadableView state : states) {
            layout.addState(state);
        }
        if (defaultState != null) {
            layout.showState(defaultState);
        }
        return layout;
    }

    /** The states, and the first one, under each name the pages set them by. */
    public static class AdapterBuilder {
        public final List<ReloadableView> states = new ArrayList<>();
        public final List<ReloadableView> items = states;
        public final List<ReloadableView> callbacks = states;
        public final List<ReloadableView> binders = states;
        public Class<?> defaultState;
        public Class<?> loadingClass;
        public Class<?> defaultCallback;
        public Class<?> defaultBinder;

        public Class<?> firstState() {
            if (defaultState != null) {
                return defaultState;
            }
            if (loadingClass != null) {
                return loadingClass;
            }
            return defaultCallback != null ? defaultCallback : defaultBinder;
        }

        public AdapterBuilderHolder build() {
            return new AdapterBuilderHolder(states, firstState());
        }
    }
}
