/*
 * Links or signs in a Google account against the backend and reports the outcome through two
 * LiveData fields that the screen observes. googleEmailCheck picks the path: a check result of 1
 * binds the credential to the current account, and anything else asks the user in a hint dialog
 * and, on confirmation, signs in with it instead. On success, both paths set the BindGoogle flag
 * and refresh the user info.
 */
package com.ixlevia.management.may.coco.ui.user

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogNormalHint
import com.tencent.mmkv.MMKV

class UserInfoViewModel : BaseViewModel() {

    var loginSuccess = MutableLiveData<Boolean>()
    var loginFailed = MutableLiveData<String>()

    fun googleEmailCheck(act: Activity, googleCred: GoogleIdTokenCredential) {
        Net.googleEmailCheck(googleCred.id) {
            // On the dialog path the loading spinner is dismissed so the dialog can show. It is
            // shown again only if the user confirms.
            if (it == 1) {
                googleBind(googleCred)
            } else {
                DialogLoading.dismissLoading()
                DialogNormalHint.show(act) {
                    DialogLoading.showLoading(act)
                    googleLogin(googleCred)
                }
            }
        }
    }

    fun googleBind(googleCred: GoogleIdTokenCredential) {
        Net.googleBind(googleCred) {
            if (it.code == 200) {
                MMKV.defaultMMKV().putBoolean("BindGoogle", true)
                Net.referUserInfo()

                loginSuccess.value = true
            } else {
                loginFailed.value = it.msg
            }
        }
    }

    fun googleLogin(googleCred: GoogleIdTokenCredential) {
        Net.googleLogin(googleCred) {
            if (it.code == 200) {
                MMKV.defaultMMKV().putBoolean("BindGoogle", true)
                Net.referUserInfo()
                // The old session is cleared before the new token is saved. The non-null assertion
                // expects every 200 response to carry data with a token.
                App.instance.clearLoginStatus()
                App.instance.saveLoginStatus(it.data!!.token)

                loginSuccess.value = true
            } else {
                loginFailed.value = it.msg
            }
        }
    }
}
