/*
 * Implements GoogleOrderDao on top of a RoomDatabase. The constructor builds reusable statements
 * once, binding GoogleOrder fields to columns 1 to 7 in table order. insert and deleteByOrderId
 * each run inside their own transaction, while getAllOrders maps every cursor row back to a
 * GoogleOrder. The bind order in each adapter must match the column list in its SQL, or values
 * land in the wrong columns.
 */
package app.billing;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import billing2.GoogleOrder;

public final class GoogleOrderDaoImpl implements GoogleOrderDao {

    /**
     * The database that supplies transactions, queries and the statements shared by the fields
     * below.
     */
    public final RoomDatabase database;

    /**
     * Reused for every insert; it acquires, binds and executes its compiled statement on each
     * call.
     */
    public final EntityInsertionAdapter<GoogleOrder> insertionAdapter;

    /**
     * A SharedSQLiteStatement hands out one compiled statement via acquire, and that statement
     * must be handed back via release after each use.
     */
    public final SharedSQLiteStatement deleteByOrderIdStatement;


    public GoogleOrderDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<GoogleOrder>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, GoogleOrder googleOrder) {
                // The statement wraps this value in nullif(?, 0), so a key of 0 is inserted as
                // NULL while, for example, 12 is inserted as 12.
                supportSQLiteStatement.bindLong(1, googleOrder.primaryKey);
                String orderId = googleOrder.orderId;
                // Each nullable text column is bound with bindNull when the field is null,
                // otherwise with bindString.
                if (orderId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, orderId);
                }
                String sku = googleOrder.sku;
                if (sku == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, sku);
                }
                String purchaseToken = googleOrder.purchaseToken;
                if (purchaseToken == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, purchaseToken);
                }
                String packageName = googleOrder.packageName;
                if (packageName == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, packageName);
                }
                String googleOrderId = googleOrder.googleOrderId;
                if (googleOrderId == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, googleOrderId);
                }
                // Index 7 is the last placeholder and matches the `status` column.
                supportSQLiteStatement.bindLong(7, googleOrder.status);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                // If a key or unique constraint conflicts, OR REPLACE deletes the old row and
                // writes the new one.
                return "INSERT OR REPLACE INTO `GoogleOrder` (`primaryKey`,`orderId`,`sku`,`purchaseToken`,`packageName`,`googleOrderId`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                return "update GoogleOrder set status=? where orderId = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<GoogleOrder>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, GoogleOrder googleOrder) {
                supportSQLiteStatement.bindLong(1, googleOrder.primaryKey);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                return "DELETE FROM `GoogleOrder` WHERE `primaryKey` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<GoogleOrder>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, GoogleOrder googleOrder) {
                supportSQLiteStatement.bindLong(1, googleOrder.primaryKey);
                String orderId = googleOrder.orderId;
                if (orderId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, orderId);
                }
                String sku = googleOrder.sku;
                if (sku == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, sku);
                }
                String purchaseToken = googleOrder.purchaseToken;
                if (purchaseToken == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, purchaseToken);
                }
                String packageName = googleOrder.packageName;
                if (packageName == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, packageName);
                }
                String googleOrderId = googleOrder.googleOrderId;
                if (googleOrderId == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, googleOrderId);
                }
                supportSQLiteStatement.bindLong(7, googleOrder.status);
                supportSQLiteStatement.bindLong(8, googleOrder.primaryKey);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                return "UPDATE OR ABORT `GoogleOrder` SET `primaryKey` = ?,`orderId` = ?,`sku` = ?,`purchaseToken` = ?,`packageName` = ?,`googleOrderId` = ?,`status` = ? WHERE `primaryKey` = ?";
            }
        };
        // Single-placeholder delete, reused and bound afresh on each deleteByOrderId call.
        this.deleteByOrderIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                return "DELETE from GoogleOrder where orderId = ?";
            }
        };
    }

    @Override // app.billing.GoogleOrderDao
    public final int deleteByOrderId(String orderId) {
        // Room's guard against running this blocking call inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = this.deleteByOrderIdStatement;
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // Binds the order id to the one placeholder in the WHERE clause.
        statement.bindString(1, orderId);
        // setTransactionSuccessful must come before endTransaction for the delete to commit. If
        // executeUpdateDelete throws, endTransaction rolls it back.
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            // The number of rows removed: 0 when no row has this orderId, or several if more than
            // one row shares it.
            return executeUpdateDelete;
        } finally {
            // On every path this ends the transaction and returns the statement to the shared
            // slot, pairing with acquire above.
            this.database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    @Override // app.billing.GoogleOrderDao
    public final List<GoogleOrder> getAllOrders() {
        // A pooled query with zero arguments, released in the finally block once the cursor is
        // done.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GoogleOrder", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are looked up by name and the lookup throws if one is missing, so a schema
            // mismatch fails here instead of returning misread data.
            int primaryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
            int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int purchaseTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int googleOrderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "googleOrderId");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // Sized to the row count up front; an empty table gives an empty list, not null.
            ArrayList<GoogleOrder> orders = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL text column becomes a null field. primaryKey and status are read with
                // getInt, and arguments follow the table's column order.
                orders.add(new GoogleOrder(cursor.getInt(primaryKeyIndex), cursor.isNull(orderIdIndex) ? null : cursor.getString(orderIdIndex), cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex), cursor.isNull(purchaseTokenIndex) ? null : cursor.getString(purchaseTokenIndex), cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex), cursor.isNull(googleOrderIdIndex) ? null : cursor.getString(googleOrderIdIndex), cursor.getInt(statusIndex)));
            }
            return orders;
        } finally {
            // Closing the cursor and then releasing the query happens even when reading a row
            // throws.
            cursor.close();
            query.release();
        }
    }

    @Override // app.billing.GoogleOrderDao
    public final void insert(GoogleOrder googleOrder) {
        this.database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction and commits only after insertionAdapter.insert
        // returns without throwing.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(googleOrder);
            this.database.setTransactionSuccessful();
        } finally {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            this.database.endTransaction();
        }
    }
}
