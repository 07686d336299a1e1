/*
 * One app of the room share sheet: the SEND activity that the sheet found, which a tap starts with
 * the shared text.
 */
package model;

import android.content.pm.ResolveInfo;

public class PaymentItem {
    public ResolveInfo resolveInfo;
}
