/*
 * Login screen offering Google sign-in, guest login and a tappable privacy-policy link. Google
 * sign-in runs through FirebaseLoginUtils; once a credential arrives, the activity shows a loading
 * dialog and hands the credential to LoginModel, then reacts to the model's loginSuccess and
 * loginFailed LiveData by opening MainActivity or showing an error dialog. Guest login skips the
 * model: it stores the returned token through App and opens MainActivity directly. onCreate
 * creates the view model before initView registers observers on it.
 */
package com.ixlevia.management.may.coco.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.gyf.immersionbar.ImmersionBar
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.databinding.ActivityLoginBinding
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogNormal
import com.ixlevia.management.may.coco.ui.main.MainActivity
import com.ixlevia.management.may.coco.utils.FirebaseLoginUtils
import com.ixlevia.management.may.coco.utils.SpannableUtils
import com.ixlevia.management.may.coco.webview.WebViewActivity

class LoginActivity : BaseActivity() {

    companion object {
        fun jump(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    private lateinit var binding: ActivityLoginBinding
    private lateinit var loginViewModel: LoginModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        // Scoped to this activity, so the observers registered in initView follow its lifecycle.
        loginViewModel = ViewModelProvider(this)[LoginModel::class.java]
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        formatSpan()
    }

    private fun initView() {
        // loginSuccess starts as false, so the first delivery on observe only dismisses the
        // dialog; only true moves on to MainActivity and closes this screen.
        loginViewModel.loginSuccess.observe(this) {
            DialogLoading.dismissLoading()
            if (it) {
                MainActivity.jump(this)
                finish()
            }
        }
        loginViewModel.loginFailed.observe(this) {
            DialogLoading.dismissLoading()
            // Shows the server message with an empty callback, so closing the dialog just leaves
            // the user on this screen.
            DialogNormal.show(this, it) {
            }
        }
        binding.googleLogin.setOnClickListener {
            performGoogleLogin()
        }
        binding.guestLogin.setOnClickListener {
            performGuestLogin()
        }

    }

    private fun performGoogleLogin() {
        // A new FirebaseLoginUtils is created for every tap on the Google button.
        FirebaseLoginUtils(this).init(object : FirebaseLoginUtils.GoogleSignInListener {
            override fun onSuccess(googleCred: GoogleIdTokenCredential) {
                DialogLoading.showLoading(this@LoginActivity)
                loginViewModel.googleLogin(googleCred)
            }

            override fun onError(error: String) {
                // The loading dialog is shown only in onSuccess, so here the dismiss call covers a
                // dialog left from an earlier attempt.
                DialogLoading.dismissLoading()
                Toast.makeText(
                    this@LoginActivity,
                    error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    private fun performGuestLogin() {
        // Guest login shows no loading dialog, and this code has no failure branch.
        Net.guestLogin {
            App.instance.saveLoginStatus(it.token)
            MainActivity.jump(this)
            finish()
        }
    }

    /**
     * Inserts the privacy label into the continuing_means format string, then colors that same
     * label substring and makes it clickable.
     */
    fun formatSpan() {
        var spanString = String.format(
            getString(R.string.continuing_means),
            getString(
                R.string.me_privacy,
            )
        )
        var text = getString(
            R.string.me_privacy,
        )
        val coloredString = SpannableUtils.changeColor(
            this,
            spanString,
            text,
            R.color.teal_200
        )
        val spannableString =
            SpannableUtils.setClickSpan(
                this,
                coloredString,
                text
            ) {
                // WebViewActivity receives the page through the "url" and "title" extras.
                val bundle = Bundle()
                bundle.putString("url", "https://policy.example/privacy")
                bundle.putString("title", getString(R.string.privacy_policy))
                val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        // Click spans only react to taps when the TextView has LinkMovementMethod set.
        binding.tvContinuing.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContinuing.text = spannableString
    }
}
