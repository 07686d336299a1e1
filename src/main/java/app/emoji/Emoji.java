/*
 * Value type that wraps one emoji as a string, with equality and hash code both based on that
 * text, so emojis with the same text count as the same key in sets and maps.
 */
package app.emoji;

import java.io.Serializable;

public class Emoji implements Serializable {

	public String text;

	@Override
	public boolean equals(Object obj) {
		// A null or non-Emoji argument is unequal, and a null text on this side throws.
		return !(obj instanceof Emoji) ? false : text.equals(((Emoji) obj).text);
	}

	public static Emoji fromChar(char c) {
		Emoji emoji = new Emoji();
		emoji.text = Character.toString(c);
		return emoji;
	}

	public static Emoji fromCodePoint(int codePoint) {
		Emoji emoji = new Emoji();
		
		// Code points above the basic plane need a surrogate pair, hence toChars: 0x1F436 yields
		// two chars, while 0x2600 yields one.
		emoji.text = Character.charCount(codePoint) == 1 ? String.valueOf((char) codePoint) :
			new String(Character.toChars(codePoint));
		
		return emoji;
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}
}
