/*
 * Extends a skin-aware EditText so that hashtag and mention tags, whether typed or inserted, are
 * coloured and treated as single units. Each TagModel gets a compiled Pattern. Every text change
 * rescans the whole text, rebuilds the colour spans and the shared mentionRanges list, and drops
 * custom tags that no longer match. onSelectionChanged uses mentionRanges to keep the cursor out
 * of a tag's interior, and the wrapped InputConnection turns a backspace into selecting, then
 * deleting, the whole tag, coordinated through deletingMention and pendingDeleteRange.
 * getAllMentionList reports the tags found, with overlapping matches resolved.
 */
package com.news.publication.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import skin.support.widget.SkinCompatEditText;

import ui.tag.TagModel;
import ui.tag.TagResult;

/**
 * 标签编辑器
 */
public class MentionEditText extends SkinCompatEditText {

    /**
     * 符合 Mention 规范字符
     */
    public List<TagModel> mentionTags = new ArrayList<>();

    /**
     * Mention 的正则表达式范围
     */
    public List<MentionRange> mentionRanges;

    /**
     * Replaced each time the framework calls onCreateInputConnection, so it refers to the most
     * recent connection handed to the keyboard; it is null until then.
     */
    public MentionInputConnection inputConnection;

    public static final int defaultIndex = 0;

    /**
     * is in mention delete mode
     */
    public boolean deletingMention;

    /**
     * Notified by MentionTextWatcher when a single typed character equals a registered tag header;
     * null means nobody is told.
     */
    public OnMentionCharacterListener mentionListener;

    /**
     * 字符串设置完成之后光标定位的任务
     */
    public Runnable selectionRunnable;

    /**
     * The mention range most recently selected by a backspace, which onSelectionChanged must not
     * snap; it is never cleared here, only overwritten by the next block delete.
     */
    public MentionRange pendingDeleteRange;

    /**
     * When true, refreshMentionSpans draws tags in opaque white with an underline instead of each
     * tag's own colour.
     */
    public boolean backgroundMode = false;

    public MentionEditText(final Context context) {
        super(context, null);
        initView();
    }

    public MentionEditText(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    // 处理 Pattern re 字符
    public static String processPattern(String pattern) {
        // Null or empty input is returned unchanged, so an empty tag text yields a pattern with an
        // empty group.
        if (TextUtils.isEmpty(pattern)) return pattern;
        // The backslash is escaped first so that backslashes added for later characters are not
        // escaped again; for example "a.b" becomes "a\.b", which the regex treats as a literal
        // dot.
        final String[] ps = new String[] {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
        for (int i = 0; i < 14; i++) {
            if (pattern.contains(ps[i])) {
                pattern = pattern.replace(ps[i], "\\" + ps[i]);
            }
        }
        return pattern;
    }

    /**
     * 添加一个 mention 规则
     */
    public void addMention(final TagModel mention) {
        // The header is concatenated unescaped and must be regex-literal itself; for header "#"
        // and text "a.b" the pattern is "#(a\.b) ", so it matches "#a.b " including the trailing
        // space and captures "a.b" as group 1.
        final String r = mention.getTagHeader() + "(" + processPattern(mention.getText()) + ") ";
        final Pattern p = Pattern.compile(r);
        mention.pattern = p;
        mentionTags.add(mention);
        refreshMentionSpans();
    }

    /**
     * 插入一个标签
     */
    public void insertMention(final TagModel mention) {
        // Builds the same pattern as addMention but does not refresh directly; the
        // Editable.replace below fires onTextChanged, which runs refreshMentionSpans and turns the
        // new text into a range.
        final String header = mention.getTagHeader();
        final String text = mention.getText();
        final String r = header + "(" + processPattern(text) + ") ";
        final Pattern p = Pattern.compile(r);
        mention.pattern = p;
        mentionTags.add(mention);
        final Editable editable = getText();
        if (editable != null) {
            final StringBuilder insert = new StringBuilder().append(header).append(text).append(" ");
            final int end = getSelectionEnd();
            final int start = getSelectionStart();
            // Only a collapsed cursor that is not at position 0 can have a preceding header
            // character to absorb; a selection is simply replaced by the tag text.
            if (start == end && start > 0 && editable.length() > 0) {
                // judge prefix and replace
                final int preStart = start - 1;
                final String tempChar = String
                        .valueOf(editable.charAt(MathUtils.clamp(preStart, 0, editable.length() - 1)));
                // If the character just before the cursor is the header, it is included in the
                // replacement so it is not doubled, for example "hi #|" becomes "hi #news "
                // instead of "hi ##news ".
                if (tempChar.equals(header)) {
                    editable.replace(preStart, end, insert);
                } else {
                    editable.replace(start, end, insert);
                }
            } else {
                editable.replace(start, end, insert);
            }
        }
    }

    /**
     * 注册一个 at 规则
     */
    public void registerMention(final TagModel mention) {
        // Identical to addMention: compiles the tag pattern, appends the tag and rescans the
        // current text.
        final String r = mention.getTagHeader() + "(" + processPattern(mention.getText()) + ") ";
        final Pattern p = Pattern.compile(r);
        mention.pattern = p;
        mentionTags.add(mention);
        refreshMentionSpans();
    }

    /**
     * 重置 Mention 的 Span
     */
    public void refreshMentionSpans() {
        // Any change of text cancels an in-progress block delete, and the ranges are rebuilt from
        // scratch below.
        deletingMention = false;
        if (mentionRanges != null) mentionRanges.clear();
        final Editable s = this.getText();
        // With no text, the tag list is reset to the two default tags, which discards every
        // registered custom tag.
        if (s == null || TextUtils.isEmpty(s.toString())) {
            // 检查是否为空
            resetDefaultTags();
            return;
        }
        // All foreground and underline spans are removed before recolouring, including ones not
        // created by this class.
        final ForegroundColorSpan[] fspans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : fspans) {
            s.removeSpan(span);
        }
        final UnderlineSpan[] usSpans = s.getSpans(0, s.length(), UnderlineSpan.class);
        for (UnderlineSpan span : usSpans) {
            s.removeSpan(span);
        }
        final String text = s.toString();

        // An explicit Iterator is used so that tags with no match can be removed from mentionTags
        // during the loop.
        for (final Iterator<TagModel> iterator = mentionTags.iterator(); iterator.hasNext(); ) {
            final TagModel mention = iterator.next();
            final Pattern p = mention.pattern;
            // The default "@" tag has a null pattern, so it is skipped here and never coloured; it
            // still acts as a trigger character in MentionTextWatcher.
            if (p == null) continue;
            final Matcher m = p.matcher(text);
            boolean exist = false;
            while (m.find()) {
                final String group = m.group();
                // The match position is read from the matcher, so repeated tags such as "#a #a "
                // get distinct ranges [0,3) and [3,6).
                final int start = m.start();
                final int end = start + group.length();
                // Each call creates new span objects; the earlier removal ensures they do not pile
                // up over repeated refreshes.
                if (backgroundMode) {
                    s.setSpan(new ForegroundColorSpan(0xffffffff), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.setSpan(new android.text.style.UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    s.setSpan(new ForegroundColorSpan(mention.getTextColor()), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Ranges are appended in tag order, then match order, so mentionRanges is not
                // sorted by position, and overlapping matches from different tags can both be
                // present.
                mentionRanges.add(new MentionRange(start, end));
                exist = true;
            }
            // A custom tag whose text no longer appears, for example after the user deleted it, is
            // unregistered; default tags stay even without matches.
            if (!exist) {
                if (mention instanceof DefaultMentionTag) continue;
                iterator.remove();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // Called on every touch event so that a scrolling parent does not take over gestures that
        // start inside this editor.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /**
     * 查找选区范围
     */
    public final MentionRange findRangeAt(final int selStart, final int selEnd) {
        if (mentionRanges == null) {
            return null;
        }
        // Both ends are inclusive, so a cursor sitting exactly at a tag's start or end counts as
        // inside it; the first matching range in list order wins.
        for (final MentionRange range : mentionRanges) {
            if (range.start <= selStart && range.end >= selEnd) {
                return range;
            }
        }
        return null;
    }

    public final void initView() {
        // mentionRanges must exist before resetDefaultTags and the text watcher, because
        // refreshMentionSpans adds to it without a null check.
        this.mentionRanges = new ArrayList<>(8);
        resetDefaultTags();
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        this.addTextChangedListener(new MentionTextWatcher());
    }

    /**
     * 重要方法，遍历整个文字中#tag
     */
    @NonNull
    public List<TagResult> getAllMentionList() {
        List<TagResult> mentionList = new ArrayList<>();
        TagResult mentionResult;
        if (this.getText() != null) {
            String text = this.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                // Each tag pattern is run independently, so the same text can be reported by
                // several tags, for example by the default "#" pattern and by a registered tag.
                for (TagModel mention : mentionTags) {
                    String header = mention.getTagHeader();
                    Pattern p = mention.pattern;
                    // Tags with a null pattern, such as the default "@" tag, never produce
                    // results.
                    if (p == null) continue;
                    Matcher m = p.matcher(text);
                    while (m.find()) {
                        String group = m.group();
                        mentionResult = new TagResult();
                        mentionResult.id = mention.getId();
                        mentionResult.header = header;
                        mentionResult.text = group;
                        mentionResult.name = m.group(1);
                        mentionResult.start = m.start();
                        mentionResult.length = group.length();
                        mentionResult.end = mentionResult.start + mentionResult.length;
                        mentionResult.followType = mention.getFollowType();
                        mentionResult.bizType = mention.getBizType();
                        mentionList.add(mentionResult);
                    }
                }
                // Removes overlaps with ranges as map keys; MentionRange equality on start and end
                // lets an identical range be found and replaced.
                Map<MentionRange, TagResult> map = new HashMap<>();
                for (TagResult itemResult : mentionList) {
                    MentionRange itemRange = new MentionRange(itemResult.start, itemResult.end);
                    HashSet<MentionRange> keySet = new HashSet<>(map.keySet());
                    boolean needPut = true;
                    for (MentionRange alreadyRange : keySet) {
                        // For an identical range, a result with a non-empty id replaces the stored
                        // one; an id-less result is dropped, so registered tags win over default
                        // "#" matches.
                        if (alreadyRange.matches(itemRange.start, itemRange.end)) {
                            if (!TextUtils.isEmpty(itemResult.id)) {
                                map.remove(alreadyRange);
                            } else {
                                needPut = false;
                                break;
                            }
                        } else if (alreadyRange.start <= itemRange.start && itemRange.end <= alreadyRange.end) {
                            needPut = false;
                            break;
                        } else if (itemRange.start <= alreadyRange.start && alreadyRange.end <= itemRange.end) {
                            map.remove(alreadyRange);
                        }
                    }
                    if (needPut) {
                        map.put(itemRange, itemResult);
                    }
                }
                mentionList.clear();
                // The list is rebuilt from HashMap values, so its order follows hashing, not
                // position in the text; callers needing text order must sort by start.
                mentionList.addAll(map.values());
            }
        }
        return mentionList;
    }

    public void setIsBackground(boolean isBackground) {
        // Only stores the flag; colours change at the next refreshMentionSpans, which runs on the
        // next text change.
        this.backgroundMode = isBackground;
    }

    public MentionInputConnection getHackInputConnection() {
        return this.inputConnection;
    }

    public final void resetDefaultTags() {
        if (mentionTags == null) {
            mentionTags = new ArrayList<>();
        }
        mentionTags.clear();
        // The "#" default uses the shared regex, so any "#word" followed by a space or another "#"
        // is coloured even if never registered.
        DefaultMentionTag defaultMentionTag = new DefaultMentionTag("#", MentionConstants.MENTION_PATTERN,
                MentionConstants.PRIMARY_COLOR);
        mentionTags.add(defaultMentionTag);
        // The "@" default has no pattern, so it only serves as a trigger header for the input
        // listener.
        defaultMentionTag = new DefaultMentionTag("@", null, MentionConstants.SECONDARY_COLOR);
        mentionTags.add(defaultMentionTag);
    }

    @Override
    public InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
        // Wraps the framework connection so that keyboard deletes pass through
        // MentionInputConnection's block-delete logic.
        inputConnection = new MentionInputConnection(super.onCreateInputConnection(outAttrs), true, this);
        return inputConnection;
    }

    @Override
    public void onSelectionChanged(final int selStart, final int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // ignore if pending delete
        if (pendingDeleteRange != null && pendingDeleteRange.matches(selStart, selEnd)) {
            return;
        }
        // 如果选择的范围为 selStart 至 selEnd, 判断当前选区父范围
        final MentionRange rangeParent = findRangeAt(selStart, selEnd);
        // Reaching a tag's end, for example after the cursor was snapped there, cancels a pending
        // block delete so the next backspace starts again with selecting.
        if (rangeParent != null && rangeParent.end == selEnd) {
            // the end of mention need a cursor flash again
            this.deletingMention = false;
        }
        MentionRange targetRange = null;
        // 查找光标范围,并对光标位置进行调整
        if (mentionRanges != null) {
            for (final MentionRange mentionRange : mentionRanges) {
                // Strict comparisons mean only positions inside a tag, not on its edges, trigger
                // an adjustment; this also stops the setSelection calls below from recursing
                // endlessly.
                if ((selStart > mentionRange.start && selStart < mentionRange.end)
                        || (selEnd > mentionRange.start && selEnd < mentionRange.end)) {
                    targetRange = mentionRange;
                    break;
                }
            }
        }
        if (targetRange == null) {
            return;
        }
        // A collapsed cursor inside a tag is moved to the nearer edge, with ties going to the end.
        if (selStart == selEnd) {
            int begin = targetRange.start;
            int end = targetRange.end;
            int mid = selStart;
            // Difference between the distance to the start and the distance to the end; for range
            // [3,9) a cursor at 5 gives 2-4=-2 and goes to 3, at 6 gives 0 and goes to 9.
            int spaceSize = (mid - begin) - (end - mid);
            if (spaceSize >= 0) {
                this.setSelection(end);
            } else {
                this.setSelection(begin);
            }
        } else {
            // A selection is widened to cover the whole tag on whichever side cuts into it; each
            // setSelection re-enters this method, but then finds no edge strictly inside the tag.
            if (selEnd < targetRange.end) {
                this.setSelection(selStart, targetRange.end);
            }
            if (selStart > targetRange.start) {
                this.setSelection(targetRange.start, selEnd);
            }
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int lengthBefore,
            final int lengthAfter) {
        // Every edit, including programmatic replace and setText, rescans the whole text, so the
        // cost grows with text length times the number of tags.
        refreshMentionSpans();
    }

    /**
     * 设置mention字符输入监听器
     */
    public void setOnMentionInputListener(final OnMentionCharacterListener listener) {
        this.mentionListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The runnable is created once and reused, so repeated setText calls post the same task.
        if (selectionRunnable == null) {
            selectionRunnable = new Runnable() {
                @Override
                public void run() {
                    setSelection(getText().length());
                }
            };
        }
        // Posting defers moving the cursor to the end until after the current setText and any
        // selection handling by the framework have finished.
        MentionEditText.this.post(selectionRunnable);
    }

    public static class MentionRange {
        public MentionRange(final int start,
                            final int end) {
            super();
            this.start = start;
            this.end = end;
        }

        public boolean matches(final int selStart,
                               final int selEnd) {
            // Accepts either orientation, since a selection's start can be after its end when
            // dragged backward.
            return this.start == selStart && this.end == selEnd || this.start == selEnd && this.end == selStart;
        }

        public int end;
        public int start;

        /**
         * Value equality on start and end is what lets getAllMentionList find an identical range
         * among the HashMap keys.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || MentionRange.class != o.getClass()) return false;
            MentionRange range = (MentionRange) o;
            if (this.start != range.start) return false;
            return this.end == range.end;
        }

        @Override
        public int hashCode() {
            int result = this.start;
            result = 31 * result + this.end;
            return result;
        }
    }

    public static class DefaultMentionTag extends TagModel {

        public String tagHeader;

        public int textColor;

        /**
         * The pattern is assigned directly instead of being built from getText, which returns null
         * for default tags.
         */
        public DefaultMentionTag(final String tagHeader, @Nullable final Pattern pattern, final int textColor) {
            super();
            this.tagHeader = tagHeader;
            this.pattern = pattern;
            this.textColor = textColor;
        }

        @Override
        public String getTagHeader() {
            return tagHeader;
        }

        @Override
        public int getTextColor() {
            return textColor;
        }

        /**
         * Returns null for id, text, follow type and biz type; getAllMentionList therefore treats
         * default results as id-less, which lets registered tags override them.
         */
        @Override
        public String getId() {
            return null;
        }

        @Override
        public String getText() {
            return null;
        }

        @Override
        public String getFollowType() {
            return null;
        }

        @Override
        public String getBizType() {
            return null;
        }
    }

    /**
     * MENTION_PATTERN matches "#" and then, lazily, one or more characters that are not "#", "^",
     * "@" or whitespace, ending either before the next "#" (lookahead, not consumed) or at a space
     * (consumed). For "#ab#cd " it yields "#ab" and "#cd ".
     */
    public static class MentionConstants {

        public final static int PRIMARY_COLOR = Color.parseColor("#493de8");

        public final static int SECONDARY_COLOR = Color.parseColor("#4a3de8");

        /**
         * mention 正则表达式
         */
        public final static Pattern MENTION_PATTERN = Pattern.compile("#([^#^@ \f\n\r\t]+?)((?=#)| )");
    }

    public interface OnMentionCharacterListener {
        /**
         * 输入对应的 tagHeader 字符
         *
         * @param tagHeader 输入的字符
         */
        void onMentionCharacterInput(String tagHeader);
    }

    /**
     * mention text watcher
     */
    public class MentionTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(final CharSequence s,
                                      final int start,
                                      final int count,
                                      final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s,
                                  final int start,
                                  final int before,
                                  final int count) {
            // Only single-character insertions are examined; pastes, deletions and replacements of
            // several characters never notify the listener.
            if (count != 1 || TextUtils.isEmpty(s)) {
                return;
            }
            // The inserted character sits at start, the position where the change began.
            final char newChar = s.toString().charAt(start);
            for (final TagModel mention : mentionTags) {
                final String tagHeader = mention.getTagHeader();
                // Once a header match is reported, the loop returns so the listener fires only
                // once; without a listener it just keeps scanning without effect.
                if (tagHeader.equals(String.valueOf(newChar))) {
                    if (mentionListener != null) {
                        mentionListener.onMentionCharacterInput(tagHeader);
                        return;
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {
        }

    }

    /**
     * The different mention inputConnection wrapper that determines if a character
     * should be deleted as a block and sends such key events.
     */
    public class MentionInputConnection extends InputConnectionWrapper {

        public EditText editText;

        /**
         * Initializes a wrapper.
         *
         * @param target   the {@link InputConnection} to be proxied.
         * @param mutable  passed on to {@link InputConnectionWrapper}.
         * @param editText the edit text whose selection is read.
         */
        public MentionInputConnection(final InputConnection target, final boolean mutable,
                final MentionEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character delete before the cursor is sent as DEL key events instead, so
            // keyboards that delete through this call also get the block-delete handling in
            // sendKeyEvent; the key-up event is sent only if key-down succeeded.
            if (beforeLength == 1 && afterLength == 0) {
                // simulate the backspace behavior
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(final KeyEvent event) {
            // Only DEL key-down is intercepted; key-up and all other keys pass straight through.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                final int selStart = editText.getSelectionStart();
                final int selEnd = editText.getSelectionEnd();

                // The selection is checked against the tag ranges, and because findRangeAt treats
                // the ends as inclusive, a cursor right after a tag's last character counts.
                final MentionRange mention = findRangeAt(selStart, selEnd);
                if (mention == null) {
                    deletingMention = false;
                    return super.sendKeyEvent(event);
                }
                // First backspace inside or at the end of a tag: the event is consumed and the
                // whole tag is selected, or deleted at once on one Android version. A cursor at
                // the tag's start deletes normally, which removes the character before the tag.
                if (!deletingMention && selStart != mention.start) {
                    // case "@abc|"  --> delete --> "@abc[backspace-recognized]|"
                    // avoid deleting twice
                    // record the delete range to ignore it in onSelectionChanged()
                    deletingMention = true;
                    pendingDeleteRange = mention;
                    // Android 6.0 上直接删除整个范围，其他版本先选中整个范围
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                        final Editable editable = getText();
                        if (editable != null) {
                            editable.delete(mention.start, mention.end);
                        }
                    } else {
                        // Recorded in pendingDeleteRange beforehand, so onSelectionChanged leaves
                        // this selection alone and deletingMention stays true.
                        setSelection(mention.start, mention.end);
                    }
                    return true;
                }
                // Second backspace, with the tag already selected, passes to the normal key
                // handling, which deletes the selection.
                deletingMention = false;
                return super.sendKeyEvent(event);
            }
            return super.sendKeyEvent(event);
        }
    }
}
