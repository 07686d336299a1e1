/*
 * Supplies the conversation-empty layout resource id to ReloadableView through getLayoutId.
 */
package app.britenex;

import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

public class ConversationEmptyLayoutProvider extends ReloadableView {
    @Override
    public int getLayoutId() {
        return R.layout.more_layout_conversation_empty;
    }
}
