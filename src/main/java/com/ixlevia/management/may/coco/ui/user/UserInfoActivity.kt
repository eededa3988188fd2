/*
 * Shows the user's profile page and binds a Google account. The UID and avatar follow the shared
 * userInfo LiveData. The bind row is visible only while the stored "BindGoogle" flag is false. A
 * bind runs as Google sign-in, then UserInfoViewModel.googleEmailCheck, and ends in the view
 * model's loginSuccess or loginFailed. Both outcomes close the loading dialog opened on sign-in
 * success. FAQ, privacy and terms open in WebViewActivity.
 */
package com.ixlevia.management.may.coco.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.RKey
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogNormal
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.CopyUtils
import com.ixlevia.management.may.coco.utils.FirebaseLoginUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import com.ixlevia.management.may.coco.webview.WebViewActivity
import com.tencent.mmkv.MMKV

/**
 * The user's page from the top bar avatar: avatar and UID (copied on tap), the Google bind row
 * until an account is bound, FAQ / privacy / terms pages and the app version.
 */
class UserInfoActivity : BaseActivity() {

    /**
     * Created through ViewModelProvider, so it outlives configuration changes and keeps any
     * pending bind result.
     */
    private lateinit var viewModel: UserInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        viewModel = ViewModelProvider(this)[UserInfoViewModel::class.java]
        // Runs on each userInfo change while this screen is started; a null value leaves the last
        // UID and avatar in place.
        userInfo.observe(this) {
            it ?: return@observe
            findViewById<TextView>(R.id.me_uid).text = "UID:${it.uid}"
            Glide.with(this).load(it.touxiang).circleCrop().into(findViewById<ImageView>(R.id.me_head))
        }
        findViewById<TextView>(R.id.me_version_code).text = App.versionName
        // The version code is shown in brackets after the version name.
        findViewById<TextView>(R.id.me_version_code2).text = "(${App.versionCode})"
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        findViewById<View>(R.id.llUid).setOnClickListener {
            CopyUtils.copyToClipboard(this, userInfo.value?.uid.toString())
            ToastUtils.showShort(getString(R.string.copy_success))
        }
        findViewById<View>(R.id.me_faq).setOnClickListener { openPage("https://policy.example/faq", R.string.me_faq) }
        findViewById<View>(R.id.me_privacy).setOnClickListener { openPage(RKey.PRIVACY_POLICY_URL, R.string.me_privacy) }
        findViewById<View>(R.id.me_terms).setOnClickListener { openPage("https://policy.example/terms", R.string.me_terms) }
        findViewById<View>(R.id.me_google_login).setOnClickListener { bindGoogle() }
        // After a bind succeeds, showBindRow re-reads the "BindGoogle" flag, so the row hides only
        // if that flag is true by then.
        viewModel.loginSuccess.observe(this) {
            DialogLoading.dismissLoading()
            Toast.makeText(this, getString(R.string.binding_successful), Toast.LENGTH_SHORT).show()
            showBindRow()
        }
        // The failure text from the view model is shown in a dialog.
        viewModel.loginFailed.observe(this) {
            DialogLoading.dismissLoading()
            DialogNormal.show(this, it) {}
        }
        // Sets the row's first state from the stored flag before any bind is tried.
        showBindRow()
    }

    private fun showBindRow() {
        // The flag defaults to false, so the row is visible when nothing has been stored yet.
        findViewById<View>(R.id.me_google_login).visibility =
            if (MMKV.defaultMMKV().getBoolean("BindGoogle", false)) View.GONE else View.VISIBLE
    }

    private fun bindGoogle() {
        // A new FirebaseLoginUtils is made for each tap on the bind row.
        FirebaseLoginUtils(this).init(object : FirebaseLoginUtils.GoogleSignInListener {
            override fun onSuccess(googleCred: GoogleIdTokenCredential) {
                // The loading dialog stays open until loginSuccess or loginFailed fires.
                DialogLoading.showLoading(this@UserInfoActivity)
                viewModel.googleEmailCheck(this@UserInfoActivity, googleCred)
            }

            override fun onError(error: String) {
                // Closes any loading dialog that may be open before showing the error text.
                DialogLoading.dismissLoading()
                Toast.makeText(this@UserInfoActivity, error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun openPage(url: String, title: Int) {
        // Passes "url" and the resolved title under "title", the two extras WebViewActivity reads.
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", url).putExtra("title", getString(title)))
    }
}
