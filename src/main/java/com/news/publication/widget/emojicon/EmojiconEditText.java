/*
 * An EditText whose text-change and emoji-size hooks only read context and text and never change
 * the text; setUseSystemDefault does nothing.
 */
package com.news.publication.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiconEditText extends AppCompatEditText {

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Reads context and text without further processing
        getContext();
        getText();
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
    }

	public void setEmojiconSize(int pixel) {
        getContext();
        getText();
	}

	protected EmojiconEditText() {
		super(null);
	}

	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
