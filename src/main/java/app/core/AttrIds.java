/*
 * Holds five fixed integer arrays as public constants and has no behaviour of its own.
 */
package app.core;

public final class AttrIds {
    /**
     * Only the array references are final; any index into an array depends on its order, so
     * inserting or reordering values changes what later indices return.
     */
    public static final int[] attrIdsPrimary = {2130968637, 2130968712, 2130968714, 2130968718, 2130968723,
            2130968851, 2130968855, 2130968863, 2130968864, 2130968865, 2130968866, 2130969222, 2130969880,
            2130969881, 2130970035, 2130970039};
    public static final int[] attrIdsSecondary = {2130968989, 2130968990};
    public static final int[] attrIdsTertiary = {2130969055, 2130969870};
    public static final int[] attrIdsQuaternary = {2130969904, 2130969905, 2130969906, 2130969907, 2130969908,
            2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916,
            2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924,
            2130969925, 2130969926, 2130969928, 2130969929, 2130969930};
    public static final int[] attrIdsQuinary = {
            16842996, 16842997, 2130969038, 2130969168};
}
