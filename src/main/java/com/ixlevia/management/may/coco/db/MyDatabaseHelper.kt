/*
 * Creates the local SQLite schema of two tables with identical columns, one for in-warehouse
 * records and one for out-warehouse records. SQLiteOpenHelper calls onCreate the first time the
 * database file is opened. It calls onUpgrade when DATABASE_VERSION is higher than the version
 * stored in the file.
 */
package com.ixlevia.management.may.coco.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class MyDatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "warehouse.db"
        /**
         * Raising this number makes SQLiteOpenHelper run onUpgrade, which deletes every stored row
         * in both tables.
         */
        private const val DATABASE_VERSION = 1

        const val TABLE_IN_WAREHOUSE = "in_warehouse"
        const val TABLE_OUT_WAREHOUSE = "out_warehouse"

        /**
         * Both tables use the same column names, so WarehouseRepository can write and read either
         * table with one set of keys. The time column is filled from a Long.
         */
        private const val CREATE_IN_WAREHOUSE_TABLE = """
            CREATE TABLE $TABLE_IN_WAREHOUSE (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                type TEXT,
                name TEXT,
                rfid_code TEXT,
                time INTEGER
            )
        """

        private const val CREATE_OUT_WAREHOUSE_TABLE = """
            CREATE TABLE $TABLE_OUT_WAREHOUSE (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                type TEXT,
                name TEXT,
                rfid_code TEXT,
                time INTEGER
            )
        """
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_IN_WAREHOUSE_TABLE)
        db.execSQL(CREATE_OUT_WAREHOUSE_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Dropping both tables before onCreate means an upgrade keeps no existing records.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_IN_WAREHOUSE")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_OUT_WAREHOUSE")
        onCreate(db)
    }
}
