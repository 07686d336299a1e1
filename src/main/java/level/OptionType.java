/*
 * Option kinds, each with a rank, an enabled flag and a flagged flag; only NONE is disabled, and
 * only the rank 1 entry is flagged.
 */
package level;

public class OptionType {

	public final int rank;
	public final boolean enabled;
	public final boolean flagged;

	public OptionType(int rank, boolean enabled, boolean flagged) {
		this.rank = rank;
		this.enabled = enabled;
		this.flagged = flagged;
	}

	public static final OptionType NONE     = new OptionType(2, false, false);
	public static final OptionType PRIORITY = new OptionType(3, true, false);
	public static final OptionType EXTENDED = new OptionType(4, true, false);
	public static final OptionType DEFAULT  = new OptionType(0, true, false);

	/**
	 * Ordered by rank, so each index equals its entry's rank: VALUES[3] is PRIORITY and VALUES[0]
	 * is DEFAULT.
	 */
	public static final OptionType[] VALUES = new OptionType[] {
		DEFAULT,
		new OptionType(1, true, true),
		NONE,
		PRIORITY,
		EXTENDED
	};
}
