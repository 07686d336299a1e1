/*
 * Colors tagged tokens in an editable text field, keeps them whole while the user edits, and
 * exports them as tag results. On every text change, onTextChanged rescans the whole text with
 * each AbstractTagItem pattern in mentionTypes, recolors the matches and rebuilds mentionRanges.
 * onSelectionChanged and MentionInputConnection read those ranges to snap the cursor to token
 * edges and to turn a backspace into select-then-delete. suppressMentionDelete and
 * pendingMentionRange carry state from one DEL, through the selection change it causes, to the
 * next DEL. getAllMentionList and getMsg re-run the patterns on demand and collapse overlapping
 * matches.
 */
package com.galviza.ui_component.widget.ait;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import tagging.AbstractTagItem;
import tagging.TagResult;
import tagging.TextWithTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionEditText extends AppCompatEditText {

    public static final int NO_INDEX = 0;

    /**
     * Tag kinds to look for, each with a header, a pattern and a color. onTextChanged drops any
     * kind whose pattern no longer matches, and empty text clears the whole list.
     */
    public List<AbstractTagItem> mentionTypes = new ArrayList<>();

    /**
     * When true, matches are drawn white and underlined instead of in their kind's color; the
     * change shows at the next text change.
     */
    public boolean isBackground = false;

    /**
     * Holds the latest wrapper handed to the input method; it is null until
     * onCreateInputConnection has run.
     */
    public MentionInputConnection inputConnection;

    public static class MentionColors {
        private static final Pattern id_mention_pattern = Pattern.compile("#([^#^@ \f\n\r\t]+?)((?=#)| )");

        static final int colorHashtagText = Color.parseColor("#493de8");

        public static final int defaultTextColor = Color.parseColor("#FFAB00");
    }

    @Nullable
    public MentionInputListener mentionInputListener;

    public void setOnMentionInputListener(@Nullable MentionInputListener listener) {
        mentionInputListener = listener;
    }

    /**
     * Fires only when exactly one character was inserted and it equals some kind's header, so a
     * header longer than one character never matches. Only the first matching kind is reported,
     * and only when a listener is set.
     */
    public class MentionTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count == 1 && !TextUtils.isEmpty(s)) {
                char c = s.toString().charAt(start);
                for (AbstractTagItem type : mentionTypes) {
                    String forTest = type.getTagHeader();
                    if (forTest.equals(String.valueOf(c))) {
                        if (mentionInputListener != null) {
                            mentionInputListener.onMentionCharacterInput(forTest);
                            return;
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * A half-open span of one colored token. Equality and hashing use both ends in order, which
     * lets getAllMentionList use it as a map key.
     */
    public static class MentionRange {
        public int start; // inclusive
        public int end;   // exclusive

        public MentionRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        /**
         * Also true for the swapped pair, so a selection reported with start after end still
         * matches. For example, range 3..8 matches (8, 3).
         */
        public boolean matchesRange(int start, int end) {
            return (this.start == start && this.end == end) || (this.start == end && this.end == start);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || MentionRange.class != o.getClass()) return false;
            MentionRange that = (MentionRange) o;
            if (start != that.start) return false;
            return end == that.end;
        }

        @Override
        public int hashCode() {
            int result = start;
            result = 31 * result + end;
            return result;
        }
    }

    public void setIsBackground(boolean isBackground) {
        this.isBackground = isBackground;
    }

    /**
     * The token just selected by a DEL. While the selection equals it, onSelectionChanged returns
     * early, so that selection is not moved and suppressMentionDelete stays set.
     */
    public MentionRange pendingMentionRange;
    /**
     * Set after the first DEL selects a token, so the next DEL falls through and deletes the
     * selection. Any text change, or a DEL outside a token, clears it.
     */
    public boolean suppressMentionDelete;
    public List<MentionRange> mentionRanges = new ArrayList<>(8);

    /**
     * Edges are inclusive, so a caret right after a token (end == range.end) still counts as
     * inside it. The first range in list order wins.
     */
    public final MentionRange findMentionAt(int start, int end) {
        if (mentionRanges == null) {
            return null;
        }
        for (MentionRange range : mentionRanges) {
            if (range.start <= start && range.end >= end) {
                return range;
            }
        }
        return null;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (pendingMentionRange != null && pendingMentionRange.matchesRange(selStart, selEnd)) {
            return;
        }
        MentionRange range = findMentionAt(selStart, selEnd);
        // Landing on a token's end clears the pending-delete flag, so the next DEL starts over by
        // selecting the token.
        if (range != null && range.end == selEnd) {
            suppressMentionDelete = false;
        }
        // If the cursor or selection edge lies inside a mention, move it to the mention's edge.
        MentionRange cursorInRange = null;
        if (mentionRanges != null) {
            for (MentionRange mentionRange : mentionRanges) {
                if ((selStart > mentionRange.start && selStart < mentionRange.end)
                        || (selEnd > mentionRange.start && selEnd < mentionRange.end)) {
                    cursorInRange = mentionRange;
                    break;
                }
            }
        }
        if (cursorInRange == null) {
            return;
        }
        if (selStart == selEnd) {
            // Snaps a caret to the nearer edge, since the expression is the distance to start
            // minus the distance to end. For range 3..8, caret 5 gives 2-3 = -1 and goes to 3,
            // while caret 6 gives 3-2 = 1 and goes to 8. A tie goes to the end.
            setSelection(selStart - cursorInRange.start - (cursorInRange.end - selStart) < 0 ? cursorInRange.start : cursorInRange.end);
        } else {
            // Extend the selection so it covers the whole mention.
            if (selEnd < cursorInRange.end) {
                setSelection(selStart, cursorInRange.end);
            }
            if (selStart > cursorInRange.start) {
                setSelection(cursorInRange.start, selEnd);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stops parent views from intercepting any touch sequence on this field, so drags stay
        // with the text field.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (mentionTypes == null) {
            mentionTypes = new ArrayList<>();
        }
        mentionTypes.clear();

        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        addTextChangedListener(new MentionTextWatcher());
    }

    public MentionInputConnection getHackInputConnection() {
        return this.inputConnection;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the platform connection so keyboard backspaces pass through sendKeyEvent and
        // deleteSurroundingText below. Each call replaces the stored wrapper.
        inputConnection = new MentionInputConnection(super.onCreateInputConnection(outAttrs), true, this);
        return inputConnection;
    }

    public class MentionInputConnection extends InputConnectionWrapper {

        public MentionInputConnection(InputConnection target, boolean mutable, MentionEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        public EditText editText;

        /* A DEL inside a mention first selects the whole mention (on API 23 it deletes it directly);
         * the next DEL is passed on unchanged.
         */
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only key-down DEL is intercepted; key-up and all other keys go straight to the
            // wrapped connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                int selStart = editText.getSelectionStart();
                int selEnd = editText.getSelectionEnd();

                MentionRange mention = findMentionAt(selStart, selEnd);
                if (mention == null) { // not a mention
                    suppressMentionDelete = false;
                    return super.sendKeyEvent(event);
                }
                if (suppressMentionDelete || selStart == mention.start) {
                    // Cursor at the mention start, or the mention was already handled: pass the key on.
                    suppressMentionDelete = false;
                    return super.sendKeyEvent(event);
                }
                // The flag is set and the token remembered before the selection changes, so the
                // onSelectionChanged call caused by setSelection leaves the new selection alone.
                suppressMentionDelete = true;
                pendingMentionRange = mention;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    // On API 23 the mention is deleted directly.
                    Editable editable = getText();
                    if (editable != null) {
                        editable.delete(mention.start, mention.end);
                    }
                } else {
                    // Select the whole mention so the next deletion removes it at once.
                    setSelection(mention.start, mention.end);
                }
                // The key is consumed, so the wrapped connection never sees this DEL.
                return true;
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Treat a single-character backward delete as a DEL key press so mentions are handled as a whole.
            if (beforeLength == 1 && afterLength == 0) {
                // Because && short-circuits, the key-up is sent only when the key-down returned
                // true.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // text changed, reset mention state.
        suppressMentionDelete = false;
        // Ranges are rebuilt from scratch on every edit. The null checks cover calls that arrive
        // from the superclass constructor before this class's field initializers have run.
        if (mentionRanges != null) {
            mentionRanges.clear();
        }
        Editable editable = getText();
        // 清除前景色和下划线
        if (editable != null && mentionTypes != null && !TextUtils.isEmpty(editable.toString())) {
            ForegroundColorSpan[] foregroundSpans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
            for (ForegroundColorSpan span : foregroundSpans) {
                editable.removeSpan(span);
            }
            UnderlineSpan[] underlineSpans = editable.getSpans(0, editable.length(), UnderlineSpan.class);
            for (UnderlineSpan span : underlineSpans) {
                editable.removeSpan(span);
            }
            String originalTextRaw = editable.toString();
            Iterator<AbstractTagItem> mentionTypesIterator = mentionTypes.iterator();
            while (mentionTypesIterator.hasNext()) {
                AbstractTagItem type = mentionTypesIterator.next();
                Pattern pattern = type.pattern;
                if (pattern == null) {
                    continue;
                }
                boolean found = false;
                Matcher matcher = pattern.matcher(originalTextRaw);
                while (matcher.find()) {
                    found = true;
                    String group = matcher.group();
                    // The start is read from the matcher, so it is the position of the matched
                    // token itself.
                    int mentionStart = matcher.start();
                    int mentionEnd = mentionStart + group.length();
                    if (isBackground) {
                        editable.setSpan(new ForegroundColorSpan(Color.WHITE), mentionStart, mentionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editable.setSpan(new UnderlineSpan(), mentionStart, mentionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        editable.setSpan(new ForegroundColorSpan(type.getTextColor()), mentionStart, mentionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Ranges from all kinds go into one list without merging, so spans of
                    // different kinds can overlap, and findMentionAt returns whichever was added
                    // first.
                    mentionRanges.add(new MentionRange(mentionStart, mentionEnd));
                }
                if (!found) {
                    // A kind with no match is removed, so later edits and getAllMentionList stop
                    // looking for it even if its token is typed again.
                    mentionTypesIterator.remove();
                }
            }
        } else {
            if (mentionTypes == null) {
                mentionTypes = new ArrayList<>();
            }
            mentionTypes.clear();
        }
    }

    @NonNull
    public List<TagResult> getAllMentionList() {
        List<TagResult> tagItemList = new ArrayList<>();
        Editable text = getText();
        if (text == null) {
            return tagItemList;
        }
        String originalTextRaw = text.toString();
        if (TextUtils.isEmpty(originalTextRaw)) {
            return tagItemList;
        }
        for (AbstractTagItem type : mentionTypes) {
            String mentionType = type.getTagHeader();
            Pattern pattern = type.pattern;
            if (pattern == null) {
                continue;
            }
            Matcher matcher = pattern.matcher(originalTextRaw);
            while (matcher.find()) {
                String group = matcher.group();
                TagResult tagItem = new TagResult();
                tagItem.id = type.getId();
                tagItem.header = mentionType;
                tagItem.text = group;
                // group(1) throws when the pattern has no capturing group, so every kind's pattern
                // needs one.
                tagItem.name = matcher.group(1);
                tagItem.start = matcher.start();
                tagItem.length = group.length();
                tagItem.end = tagItem.start + tagItem.length;
                tagItemList.add(tagItem);
            }
        }
        // 处理嵌套标签的两个场景
        // 1.两个标签范围相同，保留有id的项
        // 2.范围包含，保留外层的项
        Map<MentionRange, TagResult> rangeTagResultMap = new HashMap<>();
        for (TagResult tagItem : tagItemList) {
            MentionRange thisRange = new MentionRange(tagItem.start, tagItem.end);
            Set<MentionRange> mentionRanges = rangeTagResultMap.keySet();
            // The loop iterates over a copy of the keys because it removes entries from the map.
            HashSet<MentionRange> mentionHashSet = new HashSet<>(mentionRanges);
            boolean skipRange = false;
            for (MentionRange range : mentionHashSet) {
                if (range.matchesRange(thisRange.start, thisRange.end)) { //处理范围相同的情况
                    // An equal span with an empty id is dropped, and one with an id evicts the
                    // earlier entry, so among equal spans the last one with an id wins.
                    if (TextUtils.isEmpty(tagItem.id)) {
                        skipRange = true;
                        break;
                    } else {
                        rangeTagResultMap.remove(range);
                    }
                } else if (range.start <= thisRange.start && thisRange.end <= range.end) { //处理tag2 在 tag1 内部，忽略新的tag2
                    skipRange = true;
                    break;
                } else if (thisRange.start <= range.start && range.end <= thisRange.end) { //处理包含的情况，移除被包含的
                    rangeTagResultMap.remove(range);
                }
            }
            if (skipRange) {
                continue;
            }
            // Results depend on list order. With 0..10 then 2..6, the second is skipped; with 2..6
            // first, it is stored and then evicted when 0..10 arrives.
            rangeTagResultMap.put(thisRange, tagItem);
        }
        tagItemList.clear();
        // The result follows HashMap order, not position in the text.
        tagItemList.addAll(rangeTagResultMap.values());
        return tagItemList;
    }

    /**
     * Pairs the plain text with the deduplicated tags, both read from the current contents.
     */
    public TextWithTags getMsg() {
        TextWithTags msg = new TextWithTags();
        msg.setText(getText().toString());
        msg.setTagList(getAllMentionList());
        return msg;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // The runnable is created lazily because setText can run from the superclass constructor
        // before field initializers. The field has no initializer, so a runnable created then is
        // kept.
        if (moveCursorToEnd == null) {
            moveCursorToEnd = new Runnable() {
                @Override
                public void run() {
                    setSelection(getText().length());
                }
            };
        }
        // Posting defers the move, so the caret goes to the end of whatever text is present when
        // the runnable runs.
        post(moveCursorToEnd);
    }

    public Runnable moveCursorToEnd;

    public interface MentionInputListener {
        /**
         * Receives the header of the kind whose character was just inserted.
         */
        void onMentionCharacterInput(String header);
    }

}
