/*
 * Lazily splits input into the ranges that lie between successive matches. nextMatch returns the
 * index and length of the next match at or after a search index, or null. Each iterator keeps its
 * own state and computes one range ahead: hasNext fills it, and next hands it out and resets it.
 * The last range always runs to the end of input, so at least one range is produced, even for
 * empty input (0..-1).
 */
package app.regex

internal class RegexMatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> {
        return object : Iterator<IntRange> {
            var nextState: Int = -1 // -1 not calculated, 0 no next item, 1 next item ready
            var nextItem: IntRange? = null

            var nextSearchIndex: Int = startIndex.coerceIn(0, input.length)
            var nextIndex: Int = nextSearchIndex

            // number of ranges produced so far, checked against limit
            var matchCount: Int = 0


            private fun calculateNext() {
                if (nextSearchIndex < 0) {
                    nextState = 0
                    nextItem = null
                } else {
                    // && binds tighter than ||, and matchCount only grows when limit is positive.
                    // The limit-th range takes the whole rest: "a,b,c" split on "," gives 0..0,
                    // 2..2, 4..4, but with limit 2 it gives 0..0 then 2..4. The length check is
                    // reached after a zero-length match at the very end.
                    if (limit > 0 && ++matchCount >= limit || nextSearchIndex > input.length) {
                        nextItem = nextIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val match = nextMatch(input, nextSearchIndex)
                        if (match == null) {
                            nextItem = nextIndex..input.lastIndex
                            nextSearchIndex = -1
                        } else {
                            val (index, length) = match
                            nextItem = nextIndex until index
                            nextIndex = index + length
                            // Next search start is moved past a zero length match,
                            // otherwise we start the search from the end of this match.
                            nextSearchIndex = nextIndex + if (length == 0) 1 else 0
                        }
                    }
                    nextState = 1
                }
            }

            override fun hasNext(): Boolean {
                if (nextState == -1)
                    calculateNext()
                return nextState == 1
            }

            override fun next(): IntRange {
                if (nextState == -1)
                    calculateNext()

                if (nextState == 0)
                    throw NoSuchElementException()
                val result = nextItem as IntRange

                // Clean next to avoid keeping reference on yielded instance
                nextItem = null
                nextState = -1
                return result
            }
        }
    }
}
