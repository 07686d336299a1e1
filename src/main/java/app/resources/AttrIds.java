/*
 * Holds a fixed array of seventeen attribute resource ids, kept as raw ints in one shared public
 * array.
 */
package app.resources;

/**
 * Attribute resource ids.
 */
public final class AttrIds {
    
    public static final int[] attrIds = {2130968705, 2130968709, 2130968711, 2130968719, 2130968720, 2130968721,
            2130968724, 2130968725, 2130968726, 2130969673, 2130969698, 2130970036, 2130970037, 2130970038,
            2130970040, 2130970041, 2130970042};
}
