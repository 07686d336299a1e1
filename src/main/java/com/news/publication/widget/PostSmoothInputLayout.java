/*
 * Hosts a text input and an emoji pane and switches between them without the layout jumping, by
 * sizing the pane to match the soft keyboard. Each onMeasure compares the current height spec with
 * the tallest one seen so far; a drop above minKeyboardHeight is taken as the keyboard, stored,
 * and applied to the pane through applyPaneHeight. The emoji button toggles between keyboard and
 * pane. If the keyboard is up, it sets pendingShowPane and hides the keyboard, and the next
 * measure without the keyboard reveals the pane. onSizeChanged and the input's focus changes show
 * the whole layout only while the keyboard or pane is up and the input has focus.
 */
package com.news.publication.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.news.publication.widget.emojicon.EmojiSelectLayout;
import com.galviza.britenex.R;

import app.group.ClickDispatcher;
import app.util9.KeyboardHelper;
import app.util9.PrefsCache;

public class PostSmoothInputLayout extends FrameLayout implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Fallback pane height in pixels, used only while no keyboard height has been measured or
     * saved.
     */
    public int defaultKeyboardHeight;
    /**
     * Last measured or restored keyboard height in pixels; 0 means not yet known, which makes
     * applyPaneHeight load a fallback.
     */
    public int keyboardHeight;
    /**
     * Height drops at or below this many pixels are not treated as a keyboard.
     */
    public int minKeyboardHeight;

    public int inputViewId;
    public int inputPaneId;
    @IdRes
    public int emojiButtonId = 0;
    public EditText inputView;
    public EmojiSelectLayout inputPane;
    public ImageView emojiButton;

    /**
     * Set by onMeasure: true while the height drop exceeds minKeyboardHeight.
     */
    public boolean keyboardVisible = false;
    /**
     * Set when the emoji button is pressed with the keyboard up; the next onMeasure that finds the
     * keyboard gone clears it and shows the pane.
     */
    public boolean pendingShowPane = false;

    public interface KeyboardChangeListener {
        void onKeyboardVisibilityChanged(boolean visible);
    }

    public interface VisibilityChangeListener {
        void onVisibilityChange(int visibility);
    }

    public interface KeyboardProcessor {
        void saveHeight(int height);
        int adjustHeight(int height);
    }

    public KeyboardChangeListener keyboardChangeListener;
    public VisibilityChangeListener visibilityChangeListener;

    /**
     * When true the height is kept in the keyboard preferences; when false it goes through
     * keyboardProcessor instead, if one is set.
     */
    public boolean autoSaveKeyboardHeight;
    public KeyboardProcessor keyboardProcessor;

    public PostSmoothInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 387 dp and 30 dp converted to pixels are the defaults when the attributes are absent; at
        // density 3.0 they become 1161 and 90.
        int defaultKbHeight = (int)( 387 * getResources().getDisplayMetrics().density );
        int defaultMinHeight = (int)(30 * getResources().getDisplayMetrics().density);
        // Attributes are read by positional index into the styleable array, so these indices
        // follow its declaration order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PostSmoothInputLayout);
        int kbHeight = typedArray.getDimensionPixelOffset(1, defaultKbHeight);
        int minHeight = typedArray.getDimensionPixelOffset(4, defaultMinHeight);
        inputViewId = typedArray.getResourceId(3, NO_ID);
        inputPaneId = typedArray.getResourceId(2, NO_ID);
        emojiButtonId = typedArray.getResourceId(5, NO_ID);
        boolean saveHeight = typedArray.getBoolean(0, true);
        typedArray.recycle();

        setDefaultKeyboardHeight(kbHeight);
        setMinKeyboardHeight(minHeight);
        setAutoSaveKeyboardHeight(saveHeight);
    }

    private SharedPreferences getKeyboardSharedPreferences() {
        return PrefsCache.getPrefs("keyboard", Context.MODE_PRIVATE);
    }

    public void setAutoSaveKeyboardHeight(boolean autoSaveKeyboardHeight) {
        this.autoSaveKeyboardHeight = autoSaveKeyboardHeight;
    }

    public void setKeyboardProcessor(KeyboardProcessor keyboardProcessor) {
        this.keyboardProcessor = keyboardProcessor;
    }

    /**
     * Keeps the emoji button's selected state equal to the pane's visibility before telling the
     * listener.
     */
    public final void notifyVisibilityChanged(int v) {
        emojiButton.setSelected(v == VISIBLE);
        if (visibilityChangeListener != null) {
            visibilityChangeListener.onVisibilityChange(v);
        }
    }
    /**
     * Sizes the pane to keyboardHeight so it takes the same space the keyboard did; does nothing
     * without a pane.
     */
    public final void applyPaneHeight() {
        if (inputPane == null) {
            return;
        }
        // Nothing measured yet: with auto-save the saved height beats the default, otherwise a
        // processor may adjust the default; the result is cached so later calls skip this.
        if (keyboardHeight == 0) {
            int kbHeight = defaultKeyboardHeight;
            if (autoSaveKeyboardHeight) {
                kbHeight = getKeyboardSharedPreferences().getInt("height", kbHeight);
            } else {
                KeyboardProcessor processor = keyboardProcessor;
                if (processor != null) {
                    kbHeight = processor.adjustHeight(kbHeight);
                }
            }
            keyboardHeight = kbHeight;
        }
        ViewGroup.LayoutParams layoutParams = inputPane.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = keyboardHeight;
            inputPane.setLayoutParams(layoutParams);
        }
        inputPane.requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Close button hides both the keyboard and this whole layout.
        if (v.getId() == R.id.icon_close) {
            KeyboardHelper.hideKeyboard(inputView);
            setVisibility(INVISIBLE);
        } else if (v.getId() == emojiButtonId) {
            // Selected means the pane is showing, so pressing again switches back to the keyboard.
            if (emojiButton.isSelected()) {
                emojiButton.setSelected(false);
                if (inputView != null) {
                    inputView.requestFocus();
                    KeyboardHelper.showKeyboard(inputView);
                }
            } else {
                emojiButton.setSelected(true);
                // With the keyboard up, the pane is not shown here; onMeasure shows it once the
                // keyboard has gone, so both are never on screen together.
                if (keyboardVisible) {
                    pendingShowPane = true;
                    KeyboardHelper.hideKeyboard(inputView);
                } else if (inputPane != null && inputPane.getVisibility() == GONE) {
                    applyPaneHeight();
                    inputPane.setVisibility(VISIBLE);
                    notifyVisibilityChanged(VISIBLE);
                }
                // Focus stays on the input so onFocusChange does not hide the layout.
                if (inputView != null) {
                    inputView.requestFocus();
                    inputView.requestFocusFromTouch();
                }
            }
        } else {
            // Any other view is treated as an emoji or delete control: a TextView's text goes in
            // at the cursor, and an ImageView sends a delete key press.
            int start = inputView.getSelectionStart();
            Editable editable = inputView.getEditableText();
            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                // A cursor inside the text inserts there; at the end or with no selection (-1) the
                // text is appended. With "ab", cursor 0 puts the emoji before "a", while cursor 2
                // appends.
                if (start >= 0 && start < editable.length()) {
                    editable.insert(start, textView.getText());
                } else {
                    editable.append(textView.getText());
                }
            } else if (v instanceof ImageView ){
                inputView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The configured ids are looked up among this layout's descendants after inflation.
        if (inputViewId != NO_ID) {
            setInputView((EditText) findViewById(inputViewId));
        }

        if (inputPaneId != NO_ID) {
            setInputPane((EmojiSelectLayout) findViewById(inputPaneId));
        }

        if (emojiButtonId != NO_ID) {
            emojiButton = (ImageView) findViewById(emojiButtonId);
            emojiButton.setOnClickListener(this);
            emojiButton.setVisibility(VISIBLE);
        }
        View closeButton = findViewById(R.id.icon_close);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        // The empty listener makes this view clickable, so taps on it are consumed and do nothing.
        View ll = findViewById(R.id.ll);
        if (ll != null) {
            ll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides the layout; gaining focus shows it only if the keyboard or pane is
        // already up.
        if (!hasFocus) {
            setVisibility(INVISIBLE);
        } else if (keyboardVisible || (inputPane != null && inputPane.getVisibility() == VISIBLE)) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Tallest height spec seen so far; starting at Integer.MIN_VALUE makes the first measure set
     * it.
     */
    public int maxWindowHeight = Integer.MIN_VALUE;
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeight = maxWindowHeight;
        int windowHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (windowHeight > maxWindowHeight) {
            newHeight = windowHeight;
        }
        maxWindowHeight = newHeight;

        // The drop from the tallest measured height is taken as the keyboard height
        int kbH = maxWindowHeight - windowHeight;
        // Example: max 2000 and the keyboard shrinks the spec to 1200, so kbH is 800, above a 90
        // minimum, and 800 becomes the keyboard and pane height; back at 2000, kbH is 0 and the
        // keyboard counts as hidden.
        if (kbH > minKeyboardHeight) {
            // Only a changed height is saved and reapplied, which avoids a write on every measure.
            if (keyboardHeight != kbH) {
                keyboardHeight = kbH;
                if (autoSaveKeyboardHeight) {
                    getKeyboardSharedPreferences().edit().putInt("height", keyboardHeight).apply();
                } else {
                    KeyboardProcessor processor = keyboardProcessor;
                    if (processor != null) {
                        processor.saveHeight(kbH);
                    }
                }
                applyPaneHeight();
            }
            keyboardVisible = true;
            // The keyboard appearing hides the pane, so the two stay exclusive.
            if (inputPane != null && inputPane.getVisibility() == VISIBLE) {
                notifyVisibilityChanged(GONE);
                inputPane.setVisibility(GONE);
            }
        } else {
            keyboardVisible = false;
            // The pane requested while the keyboard was up is shown now that the keyboard has
            // gone.
            if (pendingShowPane) {
                pendingShowPane = false;
                if (inputPane != null && inputPane.getVisibility() == GONE) {
                    applyPaneHeight();
                    inputPane.setVisibility(VISIBLE);
                    notifyVisibilityChanged(VISIBLE);
                }
            }
        }
        // Children are measured after this pass has settled the pane's visibility and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener gets the state from the preceding onMeasure on every size change, even when
        // that state did not change.
        if (keyboardChangeListener != null) {
            keyboardChangeListener.onKeyboardVisibilityChanged(keyboardVisible);
        }
        if (keyboardVisible || (inputPane != null && inputPane.getVisibility() ==VISIBLE) ) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
        // An unfocused input overrides the choice above and keeps the layout hidden.
        if (inputView != null && !inputView.hasFocus()) {
            setVisibility(INVISIBLE);
        }
    }

    public void setDefaultKeyboardHeight(int height) {
        if (defaultKeyboardHeight != height) {
            defaultKeyboardHeight = height;
        }
    }

    public void setMinKeyboardHeight(int height) {
        if (minKeyboardHeight != height) {
            minKeyboardHeight = height;
        }
    }

    public void setOnKeyboardChangeListener(KeyboardChangeListener keyboardChangeListener) {
        this.keyboardChangeListener = keyboardChangeListener;
    }

    public void setOnVisibilityChangeListener(VisibilityChangeListener visibilityChangeListener) {
        this.visibilityChangeListener = visibilityChangeListener;
    }

    /**
     * Registers this layout as the input's focus listener, so focus drives visibility; passing the
     * current view again does nothing.
     */
    public void setInputView(EditText inputView) {
        if (this.inputView != inputView) {
            this.inputView = inputView;
            inputView.setOnFocusChangeListener(this);
        }
    }

    /**
     * Emoji taps are routed through a ClickDispatcher built on this layout, and the pane's delete
     * button erases through the input.
     */
    public void setInputPane(EmojiSelectLayout inputPane) {
        if (this.inputPane != inputPane) {
            this.inputPane = inputPane;
            inputPane.setEmojiClickListener(new ClickDispatcher(this));
            inputPane.setOndeleteListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText ev = inputView;
                    // A MentionEditText gets both down and up delete events through its own input
                    // connection; any other EditText receives only the down event.
                    if (ev instanceof MentionEditText) {
                        MentionEditText mentionEditText = (MentionEditText) ev;
                        final MentionEditText.MentionInputConnection hack = mentionEditText.getHackInputConnection();
                        if (hack != null) {
                            hack.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            hack.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                        }
                    } else {
                        ev.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    }
                }
            });
        }
    }
}
