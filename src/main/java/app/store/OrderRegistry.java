/*
 * Holds three app-wide static lists of PaymentItem that any code can read or change; final fixes
 * only the list references.
 */
package app.store;

import java.util.ArrayList;

import app.payment.PaymentItem;

public final class OrderRegistry {

    public static final OrderRegistry instance = null;

    public static final ArrayList<PaymentItem> primaryItems = new ArrayList<>();

    public static final ArrayList<PaymentItem> secondaryItems = new ArrayList<>();

    public static final ArrayList<PaymentItem> tertiaryItems = new ArrayList<>();
}
