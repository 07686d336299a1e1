/*
 * Yields values lazily: each iterator() call creates a fresh iterator with its own cached value
 * and state, so each pass re-runs initializer. hasNext() and next() share calcNext(), which
 * computes at most one value ahead.
 */
package app.sequence

/**
 * A [Sequence] whose first value comes from [initializer] and each further value from
 * [nextFunction] applied to the previous one; the sequence ends at the first null.
 *
 * This sequence can be iterated multiple times, each time starting from the beginning.
 * The functions [initializer] and [nextFunction] will be called again on each iteration.
 */
class GeneratorSequence<T : Any>(
    val initializer: () -> T?,
    val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var value: T? = null
        var state = -2 // -2 -> initialize, -1 -> unknown, 0 -> done, 1 -> continue

        fun calcNext() {
            // value!! holds because state -1 is set only after a non-null result; e.g. initializer
            // 1 with { if (it < 3) it + 1 else null } yields 1, 2, 3.
            value = if (state == -2) initializer() else nextFunction(value!!)
            state = if (value == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0)
                calcNext()

            // State 0 is final, so no generator function is called again after the first null.
            if (state == 0)
                throw NoSuchElementException()
            val result = value!!
            // Do not clean up state here (e.g. to null), allow next() repeatedly and don't produce new elements.
            state = -1 // Calc next on next call to either next() or hasNext().
            return result
        }

        override fun hasNext(): Boolean {
            if (state < 0)
                calcNext()
            return state == 1
        }
    }
}
