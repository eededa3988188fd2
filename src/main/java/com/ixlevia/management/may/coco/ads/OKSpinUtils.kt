/*
 * Wraps the Dorrezo SDK. init registers a listener, starts the SDK with an app key, and sets the
 * user id. openOfferWallIfReady opens the offer wall for a single placement once the SDK reports
 * it ready. The listener only logs init outcomes and icon load or show failures, and every other
 * callback does nothing.
 */
package com.ixlevia.management.may.coco.ads

import android.util.Log

import com.dorrezo.space.Dorrezo
import com.dorrezo.space.DorrezoError

object OKSpinUtils {



    /**
     * The listener is the app's only hook into SDK events. Callbacks for GSpace, interactive and
     * offer-wall open, close and failure are empty, so the app does not react when the offer wall
     * closes.
     */
    private fun setListener() {
        Dorrezo.setListener(object : Dorrezo.DorrezoListener {


            override fun onInitSuccess() {
                Log.e("xxxxxOKSPIN onInitSuccess", "onInitSuccess")
            }

            override fun onInitFailed(error: DorrezoError) {
                Log.e("xxxxxOKSPIN onInitFailed", error.toString())
            }


            override fun onGSpaceClose(placementId: String) {

            }

            override fun onGSpaceOpen(placementId: String) {
            }

            override fun onGSpaceOpenFailed(placementId: String, error: DorrezoError) {
            }

            override fun onIconClick(placement: String) {

            }

            override fun onIconLoadFailed(placement: String, error: DorrezoError) {
                Log.e("xxxxxOKSPIN onIconLoadFailed", error.toString())
            }

            override fun onIconReady(placement: String) {
            }

            override fun onIconShowFailed(placementId: String, error: DorrezoError) {
                Log.e("xxxxxOKSPIN onIconShowFailed", error.toString())
            }

            override fun onInteractiveClose(placement: String) {
            }

            override fun onInteractiveOpen(placement: String) {
            }

            override fun onInteractiveOpenFailed(placementId: String, error: DorrezoError) {
            }

            override fun onOfferWallClose(placementId: String) {

            }

            override fun onOfferWallOpen(placementId: String) {

            }

            override fun onOfferWallOpenFailed(placementId: String, error: DorrezoError) {
            }

            override fun onUserInteraction(placementId: String, interaction: String) {
            }
        })
    }


    /**
     * setListener runs before initSDK so that the onInitSuccess and onInitFailed callbacks are
     * registered before initialization can report back.
     */
    fun init(uid:String) {

        setListener()
        Dorrezo.initSDK("YOUR_OKSPIN_APP_KEY")

        // The uid is set after initSDK and is also written to the error log.
        Dorrezo.setUserId(uid)
        Log.e("xxxxx", "OKSPIN uid=$uid")
    }

    /**
     * Opens the offer wall for placement "12692" when it is ready, and otherwise only logs.
     */
    fun openOfferWallIfReady() {
        // The same placement id is used for the readiness check and the open call, so the two must
        // stay in step.
        if (Dorrezo.isOfferWallReady("12692")) {
            Dorrezo.openOfferWall("12692")
        } else {
            Log.e("xxxxx", "OKSpin初始化失败")
        }
    }
}
