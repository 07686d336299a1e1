/*
 * Plain holder of an emoji list with first and last index values.
 */
package app.emoji;

import java.util.List;

public class EmojiSection {
    public List<Emoji> emojis;
    public int firstIndex;
    public int lastIndex;
}
