/*
 * Holds the login state the login screen observes and runs Google login against the backend
 * through Net. googleLogin sets loginFailed to the server message when the code is not 200 or the
 * returned token is empty. Otherwise it saves the token through App, records a Google binding flag
 * in MMKV and sets loginSuccess to true. Separate helpers store a username and password in
 * preferences, and checkLoginStatus marks success when both are present.
 */
package com.ixlevia.management.may.coco.ui.login

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.utils.PreferenceUtils
import com.tencent.mmkv.MMKV

class LoginModel : BaseViewModel() {
    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text

    /**
     * Starts as false, so a fresh observer gets a non-success value before any login completes.
     */
    val loginSuccess = MutableLiveData<Boolean>().apply {
        value = false
    }
    var loginFailed = MutableLiveData<String>()

    fun googleLogin(googleCred: GoogleIdTokenCredential) {
        Net.googleLogin(googleCred) { res ->
            if (res.code != 200) {
                loginFailed.value = res.msg
            } else {
                val data = res.data
                // With code 200 but null data, neither loginSuccess nor loginFailed is set.
                data?.let {
                    if (TextUtils.isEmpty(data.token)) {
                        // token为空,登录为空
                        loginFailed.value = res.msg
                    } else {
                        // 保存登录态
                        App.instance.saveLoginStatus(data.token)
                        val mmkv: MMKV = MMKV.defaultMMKV()
                        // The "BindGoogle" flag is written only on this successful Google path.
                        mmkv.putBoolean("BindGoogle", true)
                        loginSuccess.value = true
                    }
                }
            }
        }
    }

    fun saveUserInfo(userName: String, password: String) {
        PreferenceUtils.saveUsername(App.instance, userName)
        PreferenceUtils.savePassword(App.instance, password)
    }

    fun checkLoginStatus() {
        val userName = PreferenceUtils.getUsername(App.instance)
        val password = PreferenceUtils.getPassword(App.instance)
        // Both values must be non-empty; if either is missing, loginSuccess keeps its current
        // value.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            loginSuccess.value = true
        }
    }
}
