/*
 * The frame that a page's content and its placeholder views share (LoadSir's LoadLayout): the
 * content sits in it as the success view, each placeholder is registered by its class, and showing
 * a class puts that placeholder's view over the content (or the content alone for the success
 * class). A call from another thread is carried out on the main thread.
 */
package statelayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import app.ui.placeholder.PlaceholderView;

public class MessageBuilder extends FrameLayout {
    public final Map<Class<?>, PlaceholderView> placeholders = new HashMap<>();
    public final PlaceholderView.OnReloadListener reloadListener;
    public PlaceholderView successPlaceholder;
    public Class<?> currentClass;
    public View shownView;

    public MessageBuilder(Context context, PlaceholderView.OnReloadListener reloadListener) {
        super(context);
        this.reloadListener = reloadListener;
    }

    public void setupSuccessLayout(PlaceholderView success) {
        successPlaceholder = success;
        placeholders.put(success.getClass(), success);
        View successView = success.getOrCreateView();
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentClass = success.getClass();
    }

    public void setupCallback(PlaceholderView placeholder) {
        placeholder.context = getContext();
        placeholder.reloadListener = reloadListener;
        placeholders.put(placeholder.getClass(), placeholder);
    }

    public void showPlaceholder(Class<?> placeholderClass) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyPlaceholder(placeholderClass);
        } else {
            new Handler(Looper.getMainLooper()).post(new DeferredLaunch(this, placeholderClass));
        }
    }

    public void showState(Class<?> placeholderClass) {
        showPlaceholder(placeholderClass);
    }

    public void b(Class<?> placeholderClass) {
        showPlaceholder(placeholderClass);
    }

    public void applyPlaceholder(Class<?> placeholderClass) {
        PlaceholderView placeholder = placeholders.get(placeholderClass);
        if (placeholder == null) {
            throw new IllegalArgumentException(placeholderClass.getSimpleName() + " must be registered before it is shown");
        }
        if (placeholderClass == currentClass) {
            return;
        }
        if (shownView != null) {
            removeView(shownView);
            shownView = null;
        }
        View successView = successPlaceholder == null ? null : successPlaceholder.getOrCreateView();
        if (placeholder == successPlaceholder) {
            if (successView != null) {
                successView.setVisibility(View.VISIBLE);
            }
        } else {
            if (successView != null) {
                successView.setVisibility(View.INVISIBLE);
            }
            shownView = placeholder.getOrCreateView();
            addView(shownView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        currentClass = placeholderClass;
    }
}
