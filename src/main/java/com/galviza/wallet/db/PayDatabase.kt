/*
 * The local store of Google Play orders not yet confirmed by the server ("google-order-db"):
 * PayViewModel saves each purchase here and removes it once the server has checked it, so an
 * order interrupted by a crash or a lost connection is checked again on the next start.
 */
package com.galviza.wallet.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.billing.GoogleOrderDao
import billing2.GoogleOrder

@Database(entities = [GoogleOrder::class], version = 1, exportSchema = false)
abstract class PayDatabase : RoomDatabase() {
    abstract fun orderDao(): GoogleOrderDao

    companion object {
        /** The one database of the process, built by PayViewModel under this object's lock. */
        @Volatile
        var instance: PayDatabase? = null
    }
}
