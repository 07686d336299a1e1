/*
 * Holds four fixed arrays of integer attribute ids under separate names. The fields are final but
 * the arrays are not, so any code that writes an element changes it for every reader; treat the
 * contents as read-only.
 */
package app.refresh.anim;

/** Styleable attribute id arrays. */
public final class AttrIds {
    public static final int[] spinnerAttrs = new int[]{2130969793, 2130969794, 2130969841};
    public static final int[] refreshAttrs = new int[]{2130969792, 2130969811, 2130969842};
    public static final int[] layoutAttrs = new int[]{16842986, 16842987, 2130969792, 2130969795, 2130969796, 2130969797, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969820, 2130969821, 2130969822, 2130969823, 2130969826, 2130969827, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969842, 2130969843};
    public static final int[] footerAttrs = new int[]{2130969368, 2130969369};
}
