/*
 * Parcelable product view that exposes currency, price and id as strings, plus the isFirst1 flag.
 */
package com.galviza.wallet.api;

import android.os.Parcelable;

public interface IProduct extends Parcelable {
    String getCurrencyString();

    String getPriceString();

    String getProductIdString();

    boolean isFirst1();
}
