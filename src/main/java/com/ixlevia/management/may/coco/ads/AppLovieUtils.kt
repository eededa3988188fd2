/*
 * Passes an ad revenue amount and an ad unit id to Net.adProfit, together with the current user's
 * uid.
 */
package com.ixlevia.management.may.coco.ads

import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.ui.main.userInfo

class AppLovieUtils {


    private fun upLoadAdRevenue(revenue: String, ad_unit_id: String) {
        // If userInfo has no value or uid is null, this yields the string "null".
        val user_id = userInfo.value?.uid.toString()
        Net.adProfit(revenue, user_id, ad_unit_id) {}

    }


}
