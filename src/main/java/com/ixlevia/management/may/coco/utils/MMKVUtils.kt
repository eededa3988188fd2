/*
 * Records, per key, the last calendar day an action ran in the default MMKV store, so callers can
 * do something at most once a day.
 */
package com.ixlevia.management.may.coco.utils

import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MMKVUtils {


    /**
     * 用于判断用户今天是否第一次进行某项操作
     *
     * @param key 用于区分不同操作的键名
     * @return true 如果是今天第一次操作，否则返回 false
     */
    fun isTodayFirstTimeMMKV(key: String): Boolean {
        val mmkv = MMKV.defaultMMKV()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = formatter.format(Date())

        val storedDateKey = "last_action_date_$key"
        val storedDate = mmkv.decodeString(storedDateKey, null)

        // A missing stored value is null and never equals the formatted date, so the first call
        // for a key returns true and saves today. Later calls on the same day return false.
        return if (storedDate != currentDate) {
            mmkv.encode(storedDateKey, currentDate)
            true
        } else {
            false
        }
    }

}
