/*
 * Drives the login screen: it hosts onboarding fragments in content_frame, signs users in by
 * email, requests password resets and can fall back to a reCAPTCHA check. A login that gets a 400
 * while recaptchaAllowed is set starts SafetyNet verification. RecaptchaSuccessListener then calls
 * loginWithEmail again with the token, on the UI thread. On success the stored deep link, if any,
 * is opened before the activity finishes. Back presses and the back button both go through
 * showFragment, which returns to WelcomeFragment or, from there, closes the activity.
 */
package st.babyli.babylist.onboarding

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.FeedActivity
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.User
import st.babyli.babylist.helpers.Navigator
import st.babyli.babylist.network.endpoints.UserSessionEndpoint
import st.babyli.babylist.interfaces.AuthActions
import st.babyli.babylist.interfaces.ErrorListener

class LoginActivity : BaseActivity(), AuthActions, ErrorListener {

  private lateinit var  fragmentManager: FragmentManager
  /**
   * Filled from the launching intent's splash_deep_link_url extra in handleDeepLink, and opened
   * after a successful login when not blank.
   */
  private          var  deepLinkUrl: String? = null

  /**
   * The fragment last shown by showFragment; a back press finishes the activity only while this is
   * a WelcomeFragment.
   */
  private var currentFragment: Fragment? = null
  private lateinit var btnBack: View
  /**
   * Gates the reCAPTCHA fallback: it is cleared when verification starts and set again only if
   * verification fails, so after one successful verification a further 400 goes to the default
   * response handling.
   */
  private           var recaptchaAllowed = true

  private fun showResetHelpDialog() {
    val builder = AlertDialog.Builder(this, R.style.AlertDialog)
    builder
        .setTitle(getString(R.string.help_reset_title))
        .setMessage(getString(R.string.help_reset_message))
        .setCancelable(false)
        .setPositiveButton(getString(R.string.ok), ResetHelpDismissListener)

    builder.create().show()
  }

  /**
   * Not cancelable, so it closes only through Dismiss or Send help; Send help opens the help
   * dialog before dismissing this one.
   */
  private fun showResetFailureDialog() {
    val builder = AlertDialog.Builder(this, R.style.AlertDialog)
    builder
        .setTitle(getString(R.string.reset_failure_title))
        .setMessage(getString(R.string.reset_failure_message))
        .setCancelable(false)
        .setPositiveButton(getString(R.string.dismiss), ResetFailureDismissListener)
        .setNegativeButton(getString(R.string.send_help), object : DialogInterface.OnClickListener {
          override fun onClick(di: DialogInterface, i: Int) {
            showResetHelpDialog()
            di.dismiss()
          }
        })

    builder.create().show()
  }

  /**
   * Same button layout as the failure dialog; only the title, message and positive label differ.
   */
  private fun showResetSuccessDialog() {
    val builder = AlertDialog.Builder(this, R.style.AlertDialog)
    builder
        .setTitle(R.string.reset_success_title)
        .setMessage(getString(R.string.reset_success_message))
        .setCancelable(false)
        .setPositiveButton(getString(R.string.ok), ResetSuccessDismissListener)
        .setNegativeButton(getString(R.string.send_help), object: DialogInterface.OnClickListener {
          override fun onClick(di: DialogInterface, p1: Int) {
            showResetHelpDialog()
            di.dismiss()
          }
        })

    builder.create().show()
  }

  /**
   * Listeners are bound to this activity, so the Task API drops them once it stops.
   */
  private fun verifyRecaptchaAndLogin(email: String, password: String) {
    // Cleared first so that a 400 from the retried login does not start another verification.
    recaptchaAllowed = false

    SafetyNet.getClient(this)
        .verifyWithRecaptcha(getString(R.string.RECAPTCHA_SITE_KEY))
        .addOnSuccessListener(
            this,
            RecaptchaSuccessListener(this, email, password)
        )
        .addOnFailureListener(this, object : OnFailureListener {
          override fun onFailure(e: Exception) {
            var exceptionMessage: String
            // An ApiException supplies a status code for the log and the error display; any other
            // exception is reported with -1.
            if(e is ApiException) {
              Log.e("LOGIN", "Error: " + CommonStatusCodes.getStatusCodeString(e.statusCode))
              ErrorHandler.showError(null, e.message, e.statusCode, true)
              exceptionMessage = e.statusCode.toString() + " Error encountered while attempting to verify recaptcha auth"
            } else {
              Log.e("LOGIN", "Error: " + e.message)
              ErrorHandler.showError(null, e.message, -1, true)
              exceptionMessage = "Error encountered while attempting to verify recaptcha auth - " + e.message
            }
            FirebaseCrashlytics.getInstance().recordException(RecaptchaException(exceptionMessage))
            // Re-enabled so the next 400 can try verification again.
            recaptchaAllowed = true
          }
        })
  }


  //-- AuthActions

  override fun resetPassword(email: String) {
    hideKeyboard()
    showProgress(false)

    // A network failure and a non-2xx response both show the failure dialog; only a successful
    // response shows the success dialog.
    ApiClient.userEndpoint().requestPasswordReset(email)
        .enqueue(object : ApiCallback<Void>() {
          override fun onFailure(call: Call<Void>, error: Throwable) {
            hideProgress()
            showResetFailureDialog()
          }
          override fun onResponse(call: Call<Void>, response: Response<Void>) {
            hideProgress()
            if(response.isSuccessful) { showResetSuccessDialog() }
            else                      { showResetFailureDialog() }
          }
        })
  }

  override fun loginWithEmail(email: String, password: String, recaptchaToken: String?) {
    hideKeyboard()
    showProgress(false)

    // recaptchaToken is set when RecaptchaResponseRunnable retries this call after verification.
    User.signInWithEmail(email, password, recaptchaToken,
        object : ApiCallback<UserSessionEndpoint>(400) {
          override fun onFailure(call: Call<UserSessionEndpoint>, error: Throwable) {
            hideProgress()
            super.onFailure(call, error)
          }
          override fun onResponse(call: Call<UserSessionEndpoint>, response: Response<UserSessionEndpoint>) {
            hideProgress()
            if(response.isSuccessful) {
              f.f.g_2.i().r("Logged In")
              Log.i("LOGIN", "Login success!")

              // Only a non-null, non-blank URL is parsed and handed to Navigator before the
              // activity finishes.
              if(deepLinkUrl?.isNotBlank() == true) {
                val deepLink = Uri.parse(deepLinkUrl)
                Navigator.openDeepLink(this@LoginActivity, deepLink)
              }
              finish()
            } else if(response.code() == 400 && recaptchaAllowed) {
              // On a 400, verify with reCAPTCHA and retry the login with its token
              verifyRecaptchaAndLogin(email, password)
            } else {
              super.onResponse(call, response)
            }
          }
        })
  }

  /**
   * Replaces the default back behavior, so the fragment back stack is not popped;
   * showFragment(null) decides between WelcomeFragment and finishing.
   */
  override fun onBackPressed() {
    showFragment(null)
  }

  //-- Activity Inherited Methods

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(LoginView(this, null))
    findViewById<View>(R.id.logo).visibility = View.VISIBLE
    btnBack = findViewById(R.id.btn_back)
    fragmentManager = supportFragmentManager
    showFragment(WelcomeFragment())

    btnBack.setOnClickListener(object: View.OnClickListener {
      override fun onClick(view: View) {
        showFragment(null)
      }
    })

    // Errors reach this listener only while it is registered; onPause removes it and onResume adds
    // it back.
    ErrorHandler.registerForError(this)
    intent?.let { handleDeepLink(it) }
  }

  override fun onPause() {
    ErrorHandler.unregisterForError(this)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    ErrorHandler.registerForError(this)
  }

  //-- Screen Navigation

  class RecaptchaException(message: String): Exception(message)

  /**
   * Worked cases: null while on WelcomeFragment finishes the activity; null elsewhere shows a new
   * WelcomeFragment sliding in from the left; any given fragment slides in from the right. Each
   * transaction replaces content_frame and is added to the back stack.
   */
  fun showFragment(toFragment: Fragment?) {
    this.hideKeyboard()
    var transaction: FragmentTransaction = fragmentManager.beginTransaction()
    var fragment = toFragment
    if(fragment == null && currentFragment is WelcomeFragment) {
      finish()
      return
    } else if(fragment == null) {
      transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
      fragment = WelcomeFragment()
      currentFragment = fragment
    } else {
      transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
      currentFragment = fragment
    }
    transaction.replace(R.id.content_frame, fragment)
    transaction.addToBackStack(null)
    transaction.commit()
  }

  private fun handleDeepLink(intent: Intent) {
    deepLinkUrl = intent.getStringExtra("splash_deep_link_url")
    intent.data?.let { uri ->
      Log.i("LOGIN", "Uri from intent: $uri")
      // With launch data and a valid cached user, login is skipped and the feed opens instead;
      // otherwise the login screen stays.
      if(User.cachedUser().isValid()) {
        startActivity(Intent(this, FeedActivity::class.java))
        finish()
      }
    }
  }

}
