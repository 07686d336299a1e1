/*
 * Swaps the chat send and photo buttons to match whether the input holds text.
 */
package app.tasks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fentedex.news.chat.ChatFragment;

public class InputTextWatcher implements TextWatcher {

    public final ChatFragment fragment;

    public InputTextWatcher(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Any non-empty text shows send and hides photo, and clearing the input reverses this.
        // INVISIBLE keeps each button's layout space, so the row does not shift.
        if (s.length() > 0) {
            fragment.sendButton.setVisibility(View.VISIBLE);
            fragment.photoButton.setVisibility(View.INVISIBLE);
        } else {
            fragment.sendButton.setVisibility(View.INVISIBLE);
            fragment.photoButton.setVisibility(View.VISIBLE);
        }
    }
}
