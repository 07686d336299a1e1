/*
 * Fixed table of celebration, money, game, sport and food emojis, built once when the class is
 * first used. Most entries lie above the basic plane and go through fromCodePoint to become
 * two-char strings; the soccer and baseball symbols fit in one char and use fromChar. Equality by
 * text lets a separately built Emoji match an entry here.
 */
package app.emoji;

public class SportsEmojis {

	/**
	 * The reference is final but its elements are not, so an element replaced here changes the
	 * table for every reader.
	 */
	public static final Emoji[] emojis = {
		Emoji.fromCodePoint(0x1F393), // 🎓
		Emoji.fromCodePoint(0x1F47B), // 👻
		Emoji.fromCodePoint(0x1F385), // 🎅
		Emoji.fromCodePoint(0x1F381), // 🎁
		Emoji.fromCodePoint(0x1F389), // 🎉
		Emoji.fromCodePoint(0x1F4F1), // 📱
		Emoji.fromCodePoint(0x1F4A3), // 💣
		Emoji.fromCodePoint(0x1F4B0), // 💰
		Emoji.fromCodePoint(0x1F4B5), // 💵
		Emoji.fromCodePoint(0x1F0CF), // 🃏
		Emoji.fromCodePoint(0x1F3B2), // 🎲
		Emoji.fromCodePoint(0x1F3C0), // 🏀
		Emoji.fromChar('\u26BD'), // ⚽
		Emoji.fromChar('\u26BE'), // ⚾
		Emoji.fromCodePoint(0x1F3BE), // 🎾
		Emoji.fromCodePoint(0x1F3B1), // 🎱
		Emoji.fromCodePoint(0x1F3C9), // 🏉
		Emoji.fromCodePoint(0x1F3C1), // 🏁
		Emoji.fromCodePoint(0x1F3C7), // 🏇
		Emoji.fromCodePoint(0x1F3C6), // 🏆
		Emoji.fromCodePoint(0x1F3C2), // 🏂
		Emoji.fromCodePoint(0x1F3CA), // 🏊
		Emoji.fromCodePoint(0x1F3C4), // 🏄
		Emoji.fromCodePoint(0x1F37C), // 🍼
		Emoji.fromCodePoint(0x1F37B), // 🍻
		Emoji.fromCodePoint(0x1F377), // 🍷
		Emoji.fromCodePoint(0x1F355), // 🍕
		Emoji.fromCodePoint(0x1F354), // 🍔
		Emoji.fromCodePoint(0x1F356), // 🍖
		Emoji.fromCodePoint(0x1F366), // 🍦
		Emoji.fromCodePoint(0x1F382), // 🎂
		Emoji.fromCodePoint(0x1F34A), // 🍊
		Emoji.fromCodePoint(0x1F349), // 🍉
		Emoji.fromCodePoint(0x1F34C), // 🍌
	};
}
