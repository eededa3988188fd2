/*
 * Writes HistoryModel records into the in-warehouse and out-warehouse tables and reads them back
 * one page at a time. Each insert copies the four model fields into ContentValues; the id column
 * is left to AUTOINCREMENT. Each query sorts by id descending, so the most recently inserted rows
 * come first. It then skips a page-sized offset and maps each row back into a HistoryModel. The in
 * and out method pairs differ only in which table they use.
 */
package com.ixlevia.management.may.coco.db

import android.content.ContentValues
import android.content.Context
import com.ixlevia.management.may.coco.model.HistoryModel

class WarehouseRepository(context: Context) {

    /**
     * The helper opens or creates the database on the first readableDatabase or writableDatabase
     * access, not when the repository is built.
     */
    private val dbHelper = MyDatabaseHelper(context)

    // 存入入库信息
    fun insertIntoInWarehouse(history: HistoryModel): Long {
        val db = dbHelper.writableDatabase

        val values = ContentValues().apply {
            put("type", history.type)
            put("name", history.name)
            put("rfid_code", history.rfidCode)
            put("time", history.time)
        }

        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        return db.insert(MyDatabaseHelper.TABLE_IN_WAREHOUSE, null, values)
    }

    // 查询入库数据
    fun getInWarehouseData(page: Int, pageSize: Int): List<HistoryModel> {
        val db = dbHelper.readableDatabase

        // Pages start at 1: with pageSize 20, page 1 gives offset 0 and page 3 gives offset 40.
        val offset = (page - 1) * pageSize

        // The limit string uses SQLite's "skip, count" form, so "40, 20" returns rows 41 to 60 of
        // the id-descending order.
        val cursor = db.query(
            MyDatabaseHelper.TABLE_IN_WAREHOUSE,
            arrayOf("type", "name", "rfid_code", "time"),
            null,
            null,
            null,
            null,
            "id DESC",
            "$offset, $pageSize"
        )

        val historyList = mutableListOf<HistoryModel>()

        // A page past the last row yields no rows, so the method returns an empty list.
        while (cursor.moveToNext()) {
            val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
            val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            val rfidCode = cursor.getString(cursor.getColumnIndexOrThrow("rfid_code"))
            val time = cursor.getLong(cursor.getColumnIndexOrThrow("time"))

            historyList.add(HistoryModel(type, name, rfidCode, time))
        }

        // The cursor is closed only after every row has been copied into the list.
        cursor.close()

        return historyList
    }

    // 存入出库信息
    fun insertIntoOutWarehouse(history: HistoryModel): Long {
        val db = dbHelper.writableDatabase

        val values = ContentValues().apply {
            put("type", history.type)
            put("name", history.name)
            put("rfid_code", history.rfidCode)
            put("time", history.time)
        }

        // Returns the new row id, or -1 on failure, as for the in-warehouse insert.
        return db.insert(MyDatabaseHelper.TABLE_OUT_WAREHOUSE, null, values)
    }

    // 查询出库数据
    fun getOutWarehouseData(page: Int, pageSize: Int): List<HistoryModel> {
        val db = dbHelper.readableDatabase

        // Same 1-based paging as the in-warehouse query, for example page 2 with pageSize 10 gives
        // offset 10.
        val offset = (page - 1) * pageSize

        val cursor = db.query(
            MyDatabaseHelper.TABLE_OUT_WAREHOUSE,
            arrayOf("type", "name", "rfid_code", "time"),
            null,
            null,
            null,
            null,
            "id DESC",
            "$offset, $pageSize"
        )

        val historyList = mutableListOf<HistoryModel>()

        while (cursor.moveToNext()) {
            val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
            val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            val rfidCode = cursor.getString(cursor.getColumnIndexOrThrow("rfid_code"))
            val time = cursor.getLong(cursor.getColumnIndexOrThrow("time"))

            historyList.add(HistoryModel(type, name, rfidCode, time))
        }

        cursor.close()

        return historyList
    }
}
