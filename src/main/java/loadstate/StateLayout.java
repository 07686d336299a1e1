/*
 * The frame that holds a page's content and its placeholder states, and shows one of them at a
 * time: the content, or one state's view over the content, which is then hidden.
 */
package loadstate;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import app.ui.reload.ReloadableView;
import app.ui.reload.SimpleReloadableView;
import functions.ViewBinder;
import i6.ContentState;

public class StateLayout extends FrameLayout {
    private final Map<Class<?>, ReloadableView> states = new HashMap<>();
    private final ReloadableView.ReloadListener reloadListener;
    private ContentState content;
    private Class<?> current;

    public StateLayout(Context context, ReloadableView.ReloadListener reloadListener) {
        super(context);
        this.reloadListener = reloadListener;
    }

    /** Puts the page's own view in as the content state, filling the frame that took its place. */
    public void setContent(View view) {
        content = new ContentState(view, getContext(), reloadListener);
        addState(content);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current = ContentState.class;
    }

    public void addState(ReloadableView state) {
        state.context = getContext();
        state.reloadListener = reloadListener;
        states.put(state.getClass(), state);
    }

    /** Hands the view of the state of that class to binder, building the view first. */
    public void order(Class<?> stateClass, ViewBinder binder) {
        ReloadableView state = state(stateClass);
        binder.order(getContext(), state.getView());
    }

    /** Shows the state of that class; any SimpleReloadableView class stands for the content. */
    public void showState(Class<?> stateClass) {
        ReloadableView state = state(stateClass);
        Class<?> next = state.getClass();
        if (next == current) {
            return;
        }
        ReloadableView previous = current == null ? null : states.get(current);
        if (previous != null && previous != content) {
            removeView(previous.getView());
            previous.onDetach();
        }
        View contentView = content == null ? null : content.view;
        if (state == content) {
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        } else {
            if (contentView != null) {
                contentView.setVisibility(View.INVISIBLE);
            }
            View view = state.createView();
            if (view.getParent() == null) {
                addView(view);
            }
            state.onViewAttached(getContext(), view);
        }
        current = next;
    }

    public void show(Class<?> stateClass) {
        showState(stateClass);
    }

    public void setState(Class<?> stateClass) {
        showState(stateClass);
    }

    public void showCallback(Class<?> stateClass) {
        showState(stateClass);
    }

    public void c(Class<?> stateClass) {
        showState(stateClass);
    }

    /** The class of the state shown now. */
    public Class<?> getCurrentState() {
        return current;
    }

    /** The added state object of that class, or null when none was added. */
    public ReloadableView findState(Class<?> stateClass) {
        return states.get(stateClass);
    }

    private ReloadableView state(Class<?> stateClass) {
        if (content != null && SimpleReloadableView.class.isAssignableFrom(stateClass)) {
            return content;
        }
        ReloadableView state = states.get(stateClass);
        if (state == null) {
            throw new IllegalArgumentException("no page state " + stateClass.getName() + " was added");
        }
        return state;
    }
}
