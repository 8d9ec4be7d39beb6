/*
 * Receives the SafetyNet reCAPTCHA result and posts a RecaptchaResponseRunnable to the activity's
 * UI thread, keeping the credentials for that retry.
 */
package st.babyli.babylist.onboarding

import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnSuccessListener

class RecaptchaSuccessListener(
    val activity: LoginActivity,
    val email: String,
    val password: String) : OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> {

  override fun onSuccess(response: SafetyNetApi.RecaptchaTokenResponse) {
    activity.runOnUiThread(RecaptchaResponseRunnable(this, response))
  }
}
