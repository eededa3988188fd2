/*
 * Logs a named Firebase Analytics event with no parameters, and reports money amounts to Adjust in
 * USD under one event token per kind: revenue, referral revenue and expenditure.
 */
package com.ixlevia.management.may.coco.utils

import android.os.Bundle
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlevia.management.may.coco.base.App

object LogEvent {

    fun logInFireBase(name : String) {
        FirebaseAnalytics.getInstance(App.instance)
            .logEvent(name, Bundle())
    }
    fun logRevenue(income : String?) {
        if(TextUtils.isEmpty(income))
            return
        val adjustEvent = AdjustEvent("REVENUE_EVENT_TOKEN")
        adjustEvent.setRevenue(income!!.toDouble(), "USD")
        Adjust.trackEvent(adjustEvent)
    }

    fun logReferRevenue(income : String?) {
        if(TextUtils.isEmpty(income))
            return
        val adjustEvent = AdjustEvent("REFER_REVENUE_EVENT_TOKEN")
        adjustEvent.setRevenue(income!!.toDouble(), "USD")
        Adjust.trackEvent(adjustEvent)
    }

    fun logExpenditure(income : String?) {
        if(TextUtils.isEmpty(income))
            return
        val adjustEvent = AdjustEvent("EXPENDITURE_EVENT_TOKEN")
        // Expenditure is also sent through setRevenue, with the parsed amount passed through
        // unchanged, sign included.
        adjustEvent.setRevenue(income!!.toDouble(), "USD")
        Adjust.trackEvent(adjustEvent)
    }
}
