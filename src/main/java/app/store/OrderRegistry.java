/*
 * Holds three app-wide static lists of the apps that can share text, filled once per process by
 * the share sheet: processingOrders the well-known social apps shown on top, finishedOrders the
 * other apps, allOrders both in query order. final fixes only the list references.
 */
package app.store;

import java.util.ArrayList;

import model.PaymentItem;

public final class OrderRegistry {

    public static final OrderRegistry INSTANCE = null;

    public static final ArrayList<PaymentItem> processingOrders = new ArrayList<>();

    public static final ArrayList<PaymentItem> finishedOrders = new ArrayList<>();

    public static final ArrayList<PaymentItem> allOrders = new ArrayList<>();
}
