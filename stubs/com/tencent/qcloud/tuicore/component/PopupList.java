/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: a pop-up menu of named actions above a view; a tap on one
 * tells the listener its position.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

public class PopupList {
    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }

    private final Context context;

    public PopupList(Context context) {
        this.context = context;
    }

    public void show(View anchor, List<String> actionNames, PopupListListener listener) {
        if (listener != null && !listener.showPopupList(anchor, anchor, 0)) {
            return;
        }
        PopupMenu menu = new PopupMenu(context, anchor);
        for (int i = 0; i < actionNames.size(); i++) {
            menu.getMenu().add(Menu.NONE, i, i, actionNames.get(i));
        }
        menu.setOnMenuItemClickListener(item -> {
            if (listener != null) {
                listener.onPopupListClick(anchor, 0, item.getItemId());
            }
            return true;
        });
        menu.show();
    }
}
