/*
 * Runs Google sign-in through Credential Manager and hands the parsed Google ID token credential
 * to a listener. init first requests the Sign in with Google option. If that fails for any reason
 * other than the user cancelling, the failure is recorded to Crashlytics and a second request uses
 * the Google ID option instead. Both requests pass their response to handleSignIn, which checks
 * the credential type, stores the ID token in the shared companion field, and calls onSuccess or
 * onError. The listener is called on the main thread in every path shown.
 */
package com.ixlevia.management.may.coco.utils

import android.app.Activity
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FirebaseLoginUtils(private val act: Activity) {

    companion object {
        private const val TAG = "FirebaseLoginUtils"
        /**
         * Holds the ID token from the latest successful sign-in and is shared by all instances. It
         * is overwritten on each success and is never cleared here.
         */
        var idToken = ""
    }

    /**
     * Callers implement this and pass it to init. Failures arrive as readable message strings, not
     * exceptions.
     */
    interface GoogleSignInListener {
        fun onSuccess(googleCred: GoogleIdTokenCredential)
        fun onError(error: String)
    }

    /**
     * auth is used here only to sign out of Firebase before the fallback request.
     */
    internal val auth: FirebaseAuth = Firebase.auth
    /**
     * Both the manager and every request use act as their context, so an instance serves one
     * activity, which must still be showing for the credential UI to appear.
     */
    internal val credentialManager = CredentialManager.create(act)

    // 指定 id token 的请求行为；旨在获取当前设备上的谷歌账号列表供用户选择
    private val signInWithGoogleOption = GetSignInWithGoogleOption
        .Builder("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        .build()

    private val uiLoginRequest = GetCredentialRequest.Builder()
        .addCredentialOption(signInWithGoogleOption)
        .build()

    // 指定 id token 的请求行为；不限于已授权的谷歌账号
    private val googleIdOption = GetGoogleIdOption.Builder()
        .setFilterByAuthorizedAccounts(false)
        .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        .build()

    /**
     * This request is sent only by the fallback path, after the first request fails for a reason
     * other than cancellation.
     */
    internal val autoLoginRequest =
        GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

    /**
     * Each call launches on a new main-thread scope that is not tied to any lifecycle, so the
     * request keeps running even if the caller goes away.
     */
    fun init(listener: GoogleSignInListener) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = credentialManager.getCredential(
                    context = act,
                    request = uiLoginRequest,
                )
                handleSignIn(result, listener)
            } catch (e: GetCredentialException) {
                Log.e(TAG, "startGoogleUiLogin >> Google Login Fail: " + e.localizedMessage)
                // When the user cancels, the flow ends with onError. Any other
                // GetCredentialException is recorded and retried once through the fallback
                // request.
                if (e !is GetCredentialCancellationException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    startGoogleAutoLogin(listener)
                } else listener.onError("Google Sign-In Failed: ${e.message}")
            }
        }
    }

    private fun startGoogleAutoLogin(listener: GoogleSignInListener) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    // Firebase is signed out before a new Google credential is fetched. Both calls
                    // run on the IO dispatcher, and the result returns to the main thread.
                    auth.signOut()
                    credentialManager.getCredential(
                        context = act,
                        request = autoLoginRequest,
                    )
                }
                handleSignIn(result, listener)
            } catch (e: GetCredentialException) {
                Log.e(TAG, "init >> Google Login Fail: " + e.localizedMessage)
                // Only the Crashlytics record depends on this check. onError is called for
                // cancellation and for every other failure alike.
                if (e !is GetCredentialCancellationException)
                FirebaseCrashlytics.getInstance().recordException(e)
                listener.onError("Google Sign-In Failed: ${e.message}")
            }
        }
    }

    private fun handleSignIn(result: GetCredentialResponse, listener: GoogleSignInListener) {
        // Handle the successfully returned credential.
        val credential = result.credential
        Log.e(TAG, credential.type)

        // Only a CustomCredential whose type is the Google ID token type is accepted. Other custom
        // types and other credential classes each produce their own onError message.
        when (credential) {
            // GoogleIdTokenCredential case. Can be created from the bundle directly.
            //对应的 Google 对外接口；
            is CustomCredential -> {
                // 将 Google 用户登录凭证的 type 值进行校验，需要确保类型为 TYPE_GOOGLE_ID_TOKEN_CREDENTIAL；
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // 基于 Google idToken 登录凭证解析获取到的 Google id 数据信息；
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

                        // The token is stored before onSuccess runs, so the listener can already
                        // read it from the companion field.
                        idToken = googleIdTokenCredential.idToken
                        listener.onSuccess(googleIdTokenCredential)
                    } catch (e: GoogleIdTokenParsingException) {
                        listener.onError("Received an invalid google id token response: ${e.message}")
                    }
                } else {
                    // Catch any unrecognized credential type here.
                    listener.onError("Unexpected type of credential")
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                listener.onError("Unexpected credential type")
            }
        }
    }
}
