/*
 * Saves email, SMS and phone preferences through the fragment's repository, then reacts on the
 * main dispatcher. On success it closes the screen; on failure it keeps the screen dirty and shows
 * the error.
 */
package unnamed

import android.widget.Toast
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.exception.LegacyInvalidFormFieldException
import st.babyli.babylist.api.request.UpdateUserRequest
import timber.log.Timber

suspend fun saveCommunicationPreferences(
   fragment: RegistryEmailPreferencesFragment,
   state: RegistryEmailPreferencesFragment.EmailPreferencesState,
   acceptsSms: Boolean,
   update: UpdateUserRequest.CommunicationPreferencesUpdate
) {
   val result = fragment.userV3Repository.updateCommunicationPreferences(
      promotionalEmails = state.emailPreferences,
      promotionalTextMessages = acceptsSms,
      phoneNumber = state.phoneNumber,
      communicationPreferencesUpdate = update
   )
   result.onSuccess {
      // Toast and view changes belong on the main thread, so both outcomes switch to
      // mainDispatcher first.
      withContext(fragment.mainDispatcher) {
         fragment.baseActivity.hideProgress()
         fragment.dirty = false
         Toast.makeText(
            fragment.baseActivity,
            R.string.email_preferences_saved,
            Toast.LENGTH_SHORT
         ).show()
         fragment.onBackPressed()
      }
   }
   result.onFailure { exception ->
      withContext(fragment.mainDispatcher) {
         Timber.e(exception)
         // dirty stays true, so the edits are still marked unsaved after a failed save.
         fragment.dirty = true
         fragment.baseActivity.hideProgress()
         if (exception !is LegacyInvalidFormFieldException) {
            fragment.errorPublisher.showThrowable(exception)
         } else {
            // A field error on user.phone_number shows its first message under the phone field. If
            // no such message is found, the exception goes to errorPublisher like any other error.
            exception.fields.firstOrNull { requestFieldError ->
               requestFieldError.name == "user.phone_number" // allow-hardcoded-string-literal
            }?.messages?.firstOrNull()?.let { error ->
               fragment.binding?.phoneNumberLayout?.error = error
            } ?: fragment.errorPublisher.showThrowable(exception)
         }
      }
   }
}
