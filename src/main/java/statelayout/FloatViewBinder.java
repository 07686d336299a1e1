/*
 * Wraps an existing content view in a MessageBuilder layout and switches that wrapper between
 * placeholder states. The given view becomes the wrapper's success layout. If a parent is given,
 * the wrapper is added to it at params.index with the layout params the view had. Every configured
 * callback is then registered, and the initial placeholder is shown last if a target class is set.
 * Every mode reads context and view from params in the same way.
 */
package statelayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.ui.placeholder.DefaultPlaceholderView;
import app.ui.placeholder.PlaceholderView;

public class FloatViewBinder<T> {
    /**
     * 浮动布局对象
     */
    public MessageBuilder floatLayout;

    public FloatViewBinder(DownloadDaoImpl<T> notRemoveView, FloatParams params, PlaceholderView.OnReloadListener reloadTask, FloatConfig config) {
        Context context;
        switch (params.mode) {
            case 0:
                context = params.context;
                break;
            default:
                context = params.context;
                break;
        }

        View successView;
        switch (params.mode) {
            case 0:
                successView = params.view;
                break;
            default:
                successView = params.view;
                break;
        }
        // Read before the view is handed to the wrapper, so the wrapper takes over the size and
        // rules the view had in its parent.
        ViewGroup.LayoutParams lp = successView.getLayoutParams();

        // 创建背景布局和成功布局
        this.floatLayout = new MessageBuilder(context, reloadTask);

        // 添加成功布局
        DefaultPlaceholderView defaultSuccessLayout;
        defaultSuccessLayout = new DefaultPlaceholderView(successView, context, reloadTask);
        this.floatLayout.setupSuccessLayout(defaultSuccessLayout);


        // 添加到目标容器
        if (params.getParent() != null) {
            params.getParent().addView(this.floatLayout, params.index, lp);
        }

        // 动态更换布局
        List<PlaceholderView> placeholderViewList = config.callbacks;
        Class<? extends PlaceholderView> targetClazz = config.targetClass;
        if (placeholderViewList != null && placeholderViewList.size() > 0) {
            for (PlaceholderView callback : placeholderViewList) {
                this.floatLayout.setupCallback(callback);
            }
        }

        // This runs after every callback is registered, so the initial placeholder is requested
        // only once the wrapper holds the full callback set.
        if (targetClazz != null) {
            this.floatLayout.showPlaceholder(targetClazz);
        }
    }
}
