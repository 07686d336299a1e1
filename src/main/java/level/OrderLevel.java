/*
 * Ranked levels, each with an inclusive flag, compared by isBefore; VALUES holds ranks 0 to 10,
 * with non-inclusive and inclusive levels taking turns, and rank 10 appears twice.
 */
package level;

public class OrderLevel {
	public final boolean inclusive;
	public final int rank;

	public OrderLevel(int rank, boolean inclusive) {
		this.rank = rank;
		this.inclusive = inclusive;
	}

	public static final OrderLevel ZERO = new OrderLevel(0, false);
	public static final OrderLevel TWO  = new OrderLevel(2, false);
	public static final OrderLevel FOUR = new OrderLevel(4, false);
	public static final OrderLevel SIX  = new OrderLevel(6, false);
	public static final OrderLevel NINE = new OrderLevel(9, true);

	// A lower rank always comes first; an equal rank only counts when this level is not inclusive, or is NINE.
	public boolean isBefore(OrderLevel other) {
		int rank = this.rank;
		int otherRank = other.rank;
		if(rank < otherRank) {
			return true;
		}
		// For example, TWO.isBefore(TWO) is true because TWO is not inclusive, while (3, true)
		// before another rank 3 is false. NINE.isBefore(NINE) is true, but a separately built (9,
		// true) gets false, because == compares references.
		if(!inclusive || NINE == this) {
			if(rank == otherRank) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Indexes 0 to 10 match their ranks, and index 11 is a second rank 10 that is inclusive.
	 */
	public static final OrderLevel[] VALUES = new OrderLevel[] {
		ZERO,
		new OrderLevel(1, true),
		TWO,
		new OrderLevel(3, true),
		FOUR,
		new OrderLevel(5, true),
		SIX,
		new OrderLevel(7, true),
		new OrderLevel(8, false),
		NINE,
		new OrderLevel(10, false),
		new OrderLevel(10, true)
	};
}
