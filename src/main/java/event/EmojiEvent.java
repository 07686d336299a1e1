/*
 * Event carrying an emoji id together with its EmojiInfo; both references are stored as passed,
 * with no checks.
 */
package event;

import app.util5.RxBus.RxEvent;

import com.galviza.audiolive.common.data.EmojiInfo;

public final class EmojiEvent extends RxEvent {

    public final String emojiId;
    public final EmojiInfo emoji;

    public EmojiEvent(String emojiId, EmojiInfo emoji) {
        this.emojiId = emojiId;
        this.emoji = emoji;
    }

}
