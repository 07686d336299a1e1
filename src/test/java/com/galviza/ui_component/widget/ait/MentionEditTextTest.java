package com.galviza.ui_component.widget.ait;

import static org.junit.Assert.assertEquals;

import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.regex.Pattern;

import tagging.AbstractTagItem;
import tagging.TagResult;

@RunWith(RobolectricTestRunner.class)
public class MentionEditTextTest {

    private static AbstractTagItem tag(String header, String regex, String id) {
        AbstractTagItem item = new AbstractTagItem() {
            @Override public String getText() { return header; }
            @Override public String getTagHeader() { return header; }
            @Override public String getBizType() { return "topic"; }
            @Override public String getId() { return id; }
            @Override public int getTextColor() { return 0xFF493DE8; }
            @Override public String getFollowType() { return ""; }
        };
        item.pattern = Pattern.compile(regex);
        return item;
    }

    @Test
    public void colorsMatchesAndKeepsTheOuterOfNestedTags() {
        MentionEditText editText = new MentionEditText(RuntimeEnvironment.getApplication(), null);
        editText.mentionTypes.add(tag("#", "#(news today) ", "outer"));
        editText.mentionTypes.add(tag("#", "(today) ", "inner"));
        editText.setText("#news today hello");

        assertEquals(2, editText.getText().getSpans(0, 30, ForegroundColorSpan.class).length);
        assertEquals(2, editText.mentionTypes.size());
        List<TagResult> tags = editText.getAllMentionList();
        assertEquals(1, tags.size());
        assertEquals("news today", tags.get(0).name);
        assertEquals(0, tags.get(0).start);
    }
}
