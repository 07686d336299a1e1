/*
 * Holds seven named groups of fixed int identifiers as public static arrays that other code reads
 * directly. The array references are final but their elements are not, so writing an entry changes
 * it for every reader. Within each array the values are in ascending numeric order, so inserting a
 * value shifts the position of every later entry.
 */
package app.styleable;

public final class StyleableIds {
    public static final int[] colorAttrs = {
            16843074,
            2130969999,
            2130970000,
            2130970001
    };

    public static final int[] dimenAttrs = {
            16843015,
            2130968756,
            2130968763,
            2130968764
    };

    public static final int[] boolAttrs = {
            16843067,
            16843068
    };

    public static final int[] layoutAttrs = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16843105,
            16843106,
            16843107,
            16843108,
            2130969936
    };

    /**
     * The last value here also appears in textAttrs, so the groups overlap and do not split one
     * set between them.
     */
    public static final int[] sizeAttrs = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969632
    };

    public static final int[] textAttrs = {
            16842927,
            16843072,
            2130968757,
            2130968883,
            2130968884,
            2130968935,
            2130968936,
            2130968937,
            2130968938,
            2130968939,
            2130968940,
            2130969402,
            2130969403,
            2130969450,
            2130969460,
            2130969559,
            2130969560,
            2130969632,
            2130969885,
            2130969887,
            2130969888,
            2130970008,
            2130970012,
            2130970013,
            2130970014,
            2130970015,
            2130970016,
            2130970017,
            2130970018,
            2130970019
    };

    public static final int[] sliderAttrs = {
            16842752,
            16842970,
            2130969581,
            2130969584,
            2130969985
    };
}
