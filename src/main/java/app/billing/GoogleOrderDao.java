/*
 * Room DAO for GoogleOrder rows: insert with replace, delete by orderId returning the row count,
 * and read all rows.
 */
package app.billing;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import billing2.GoogleOrder;

@Dao
public interface GoogleOrderDao {
    /**
     * The generated insert uses INSERT OR REPLACE, so a conflicting row is replaced.
     */
    @Insert(onConflict = 1)
    void insert(GoogleOrder googleOrder);

    @Query("DELETE from GoogleOrder where orderId = :orderId")
    int deleteByOrderId(String orderId);

    @Query("SELECT * FROM GoogleOrder")
    List<GoogleOrder> getAllOrders();
}
