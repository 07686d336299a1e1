/*
 * Callback interface that receives the EmojiInfo of a selected emoji.
 */
package app.emoji3;

import com.galviza.audiolive.common.data.EmojiInfo;

public interface EmojiSelectListener {
    void onEmojiSelected(EmojiInfo emojiInfo);
}
