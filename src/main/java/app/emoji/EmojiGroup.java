/*
 * Plain holder of a start and end pair plus a list of sections.
 */
package app.emoji;

import java.util.List;

public class EmojiGroup {
    public int start;
    public int end;
    public List<EmojiSection> sections;
}
