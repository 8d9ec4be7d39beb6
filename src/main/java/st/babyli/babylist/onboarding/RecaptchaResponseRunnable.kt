/*
 * Resumes login after reCAPTCHA by passing the listener's saved credentials and the token to the
 * activity's loginWithEmail.
 */
package st.babyli.babylist.onboarding

import com.google.android.gms.safetynet.SafetyNetApi

class RecaptchaResponseRunnable(
    private val listener: RecaptchaSuccessListener,
    private val response: SafetyNetApi.RecaptchaTokenResponse) : Runnable {

  override fun run() {
    listener.activity.loginWithEmail(listener.email, listener.password, response.tokenResult)
  }
}
