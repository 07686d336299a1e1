/*
 * Renders a voice-room chat bubble whose text may carry a mention tag, and turns a mention of the
 * signed-in user into a reply shortcut. createContentView inflates the layout and stores the
 * binding that both bind and onClick read, so it must run before either of them. bind builds an
 * HTML string: the tag in orange, then the escaped message, then a blue "reply@" suffix when the
 * user mentioned is the signed-in one. It hands that string to Html.fromHtml. Tapping that text
 * opens the LantaRenActivity input dialog with the sender already mentioned.
 */
package com.galviza.func.lantaren.ui.room.viewholder;

import app.callbacks.LongClickListener;

import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.widget.ait.UserTag;
import com.galviza.func.lantaren.databinding.BubbleItemTextBinding;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;

import app.regex.l_2;

import java.util.List;

import tagging.TagResult;

import unnamed.StringBuilders;

import app.user.UserInfoService;

public final class RoomMsgBubbleViewHolder extends BaseBubbleMsgViewHolder {
    /**
     * Set only by createContentView; bind and onClick dereference it with no null check.
     */
    public BubbleItemTextBinding binding;
    /**
     * Kept as the inflation parent, so the bubble layout gets this container's layout params
     * without being attached to it.
     */
    public ViewGroup parent;
    public final static int defaultType = 0;


    public RoomMsgBubbleViewHolder(ViewGroup parent) {
        super(parent);
        this.parent = parent;
    }

    @Override
    public void bind(MsgEntity msgEntity) {
        super.bind(msgEntity);
        // With no tags the message is shown as raw text, so no escaping or font markup applies.
        if (msgEntity.tagList != null && !msgEntity.tagList.isEmpty()) {
            TagResult tagResult = (TagResult) msgEntity.tagList.get(0);
            // True when the message holds more than the bare mention. The mention is then split
            // from the rest by a line break, while a message that is only the mention gets no
            // break.
            boolean isUserName = !TextUtils.equals(tagResult.text, msgEntity.content);
            // Escaped because the builder becomes HTML; a nickname containing "<" would otherwise
            // be parsed as markup.
            String tagText = tagResult.text == null ? null : TextUtils.htmlEncode(tagResult.text);
            StringBuilder contentSpanBuilder = StringBuilders.of("<font color=\"#FFAB00\">").append(tagText).append("</font>");
            String content = msgEntity.content;
            if (content != null) {
                String atText = tagResult.text;
                String separator = isUserName ? "<br/>" : "";
                // Replace the first occurrence of the mention text with the separator
                int start = l_2.D(content, atText, 0, false, 2);
                // A negative index means the tag text was not found, and the whole message is
                // escaped unchanged. Example: content "@Ann hi" with tag "@Ann" gives start 0 and
                // end 4. The text becomes "<br/> hi", so the bubble shows "@Ann" in orange, a line
                // break, then " hi".
                if (start >= 0) {
                    int end = atText.length() + start;
                    if (end < start) {
                        throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index ("
                                + start + ").");
                    }
                    // Only the pieces around the mention are escaped; the separator goes in
                    // between unescaped, so its markup survives.
                    content = new StringBuilder().append(TextUtils.htmlEncode(content.substring(0, start)))
                            .append((CharSequence) separator)
                            .append(TextUtils.htmlEncode(content.substring(end))).toString();
                } else {
                    content = TextUtils.htmlEncode(content);
                }
            }
            contentSpanBuilder.append(content);

            // Offer a reply link when the mention targets the current user
            UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
            // Both ids go through TextUtils.equals, so with no signed-in user the test matches
            // only a null tag id. A sender id is also required, so the reply has someone to
            // target.
            if (TextUtils.equals(tagResult.id, userInfo == null ? null : userInfo.getUserId())
                    && !TextUtils.isEmpty(msgEntity.userId)) {
                contentSpanBuilder.append(" <font color=\"#3081EC\">reply@</font>");
                // onClick repeats the self-mention test before acting, so this listener alone does
                // not decide whether the dialog opens.
                binding.contentText.setOnClickListener(this);
            }

            // Html.fromHtml turns the font tags into color spans and the br into a line break.
            binding.contentText.setText(Html.fromHtml(contentSpanBuilder.toString()));
        } else {
            binding.contentText.setText(msgEntity.content);
        }
        // Set on every bind, in both branches, so long presses work with or without a tag.
        binding.contentText.setOnLongClickListener(new LongClickListener(this));
    }

    @Override
    public View createContentView() {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.bubble_item_text, this.parent, false);

        int id = R.id.tv_msg_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // A layout without tv_msg_content fails at once, naming the resource, instead of failing
        // later in bind.
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The cast requires the layout's root to be a FrameLayout.
            FrameLayout layout = (FrameLayout) view;
            binding = new BubbleItemTextBinding(layout, textView);
            return layout;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Boxed so that a null view yields a null id and skips the whole branch.
        final Integer id = v == null ? null : v.getId();
        if (id != null && id == binding.contentText.getId()) {
            if (msgEntity != null) {
                List<? extends TagResult> tagList = msgEntity.tagList;
                if (tagList != null && tagList != null && !tagList.isEmpty()) {
                    String id2 = tagList.get(0).id;
                    UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                    // Same self-mention test as in bind, so only a bubble that mentions the
                    // signed-in user opens the reply dialog.
                    boolean isSelfMentioned = TextUtils.equals(id2, userInfo == null ? null : userInfo.getUserId());
                    if (isSelfMentioned) {
                        // Only a LantaRenActivity supplies the input dialog; in any other context
                        // the click does nothing.
                        if (context instanceof LantaRenActivity) {
                            // The dialog window is stretched to the display's width before it is
                            // shown.
                            Display dMetrics = ((LantaRenActivity) this.context).getWindowManager().getDefaultDisplay();
                            // Stays null when the dialog has no window, and the width change is
                            // then skipped.
                            WindowManager.LayoutParams attrs = null;
                            String id3 = this.msgEntity.userId;
                            String s = this.msgEntity.userName;
                            Window window = ((LantaRenActivity) context).getInputDialog().getWindow();
                            if (window != null) {
                                attrs = window.getAttributes();
                            }
                            if (attrs != null) {
                                attrs.width = dMetrics.getWidth();
                            }
                            Window attrsWindow = ((LantaRenActivity) context).getInputDialog().getWindow();
                            if (attrsWindow != null) {
                                attrsWindow.setAttributes(attrs);
                            }
                            ((LantaRenActivity) context).getInputDialog().setCancelable(true);
                            Window inputWindow = ((LantaRenActivity) context).getInputDialog().getWindow();
                            if (inputWindow != null) {
                                inputWindow.setSoftInputMode(4);
                            }
                            // The sender is inserted as a mention only when both id and name are
                            // non-empty. This happens before show, so the dialog opens with the
                            // mention in place.
                            if (!TextUtils.isEmpty(id3) && !TextUtils.isEmpty(s)) {
                                UserTag userTag = new UserTag();
                                userTag.setId(id3);
                                userTag.setNickname(s);
                                ((LantaRenActivity) this.context).getInputDialog().insertMention(userTag);
                            }

                            ((LantaRenActivity) context).getInputDialog().show();

                        }
                    }
                }

            }

        }

    }

}
