/*
 * Holds ten attribute ids in one static array, in a fixed order.
 */
package ring.progress;

/**
 * Styleable attribute ids.
 */
public final class ProgressAttrs {
    public static final int[] attrIds = {2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969842,
            2130969845, 2130969846, 2130969847, 2130969848};
}
