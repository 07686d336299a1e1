/*
 * Holds two constant int arrays, attrs and extraAttrs, whose order fixes the index at which each
 * value is read. extraAttrs is the sound view's declare-styleable (background, muted icon, pattern,
 * active icon), whose attribute ids aapt assigns.
 */
package resources;

import com.galviza.britenex.R;

public final class StyleableIds {
   public static final int[] attrs = new int[]{2130968623, 2130968624, 2130968686, 2130968687, 2130968750, 2130969610, 2130969611, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130970046, 2130970096};
   public static final int[] extraAttrs = R.styleable.SoundViewAttrs;
}
