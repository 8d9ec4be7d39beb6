package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import st.babyli.babylist.ui.view.ValidationEditText
import st.babyli.babylist.utility.EventTracker

/*
 * The pieces the account settings form (AccountSettingsFragment) calls and no file holds, written
 * from its calls: its host and save state on BaseNavFragment, its password dialog, its copy icon,
 * its tracking events, and the names its delete-account path calls.
 */

/** Turns the toolbar's save on or off. */
fun BaseNavFragment.updateSaveState(enabled: Boolean) {
    BaseNavFragment.updateSaveState(this, enabled)
}

/** Shows the loading state while a request runs. */
fun AppActivity.showProgressOnUiThread(removeQueuedBrowserStates: Boolean) {
    postOnUiThread(removeQueuedBrowserStates)
}

/** The outcome of checking a field again: valid when its validator finds no error. */
class FieldCheck(val isValid: Boolean)

/** Checks the field again, showing its error state, and tells whether it is valid. */
fun ValidationEditText.callOnReset(): FieldCheck {
    val hasError = validate()
    updateBackground(hasError)
    return FieldCheck(!hasError)
}

/** An alert dialog builder with a custom view and its two buttons. */
class MaterialProgressAlertDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    fun setCustomView(view: View): MaterialProgressAlertDialogBuilder = apply { setView(view) }

    fun setPositiveButtonAction(text: CharSequence, listener: DialogInterface.OnClickListener?): MaterialProgressAlertDialogBuilder =
        apply { setPositiveButton(text, listener) }

    fun setNegativeButtonAction(text: CharSequence, listener: DialogInterface.OnClickListener?): MaterialProgressAlertDialogBuilder =
        apply { setNegativeButton(text, listener) }
}

/** The email's copy icon: copies the given text to the clipboard. */
class ClipboardCopyClickListener(
    val activity: Activity,
    val textToCopy: String,
    val clipboardHelper: ClipboardHelper,
) : View.OnClickListener {
    override fun onClick(view: View) {
        clipboardHelper.copyToClipboard(textToCopy)
    }
}

/** A screen seen at [location]. */
data class PageViewed(val location: AnalyticsEvents.EventLocation) : Event {
    override val function: String
        get() = "pageViewed"
    override val properties: List<Pair<String, Any?>>
        get() = listOf("eventLocation" to location)
}

/** The SMS opt-in switched on at [location]. */
data class SmsOptInSwitched(val location: AnalyticsEvents.EventLocation) : Event {
    override val function: String
        get() = "smsOptInSwitched"
    override val properties: List<Pair<String, Any?>>
        get() = listOf("eventLocation" to location)
}

/** An SMS opt-in saved at [location]. */
data class SMSOptInStarted(val location: AnalyticsEvents.EventLocation) : Event {
    override val function: String
        get() = "smsOptInStarted"
    override val properties: List<Pair<String, Any?>>
        get() = listOf("eventLocation" to location)
}

/** A text shown to the user: a plain string. */
sealed interface BlStringEvaluator {
    fun evaluate(): String

    data class BlPrimitiveString(val value: String) : BlStringEvaluator {
        override fun evaluate(): String = value
    }
}

/** A text built for a snackbar. */
sealed interface BlStringFactory {
    fun evaluate(): String

    data class BlBasicString(val evaluator: BlStringEvaluator) : BlStringFactory {
        override fun evaluate(): String = evaluator.evaluate()
    }
}

/** A snackbar's kind. */
enum class BlSnackbarVariant { Congratulatory }

/** A snackbar's text and kind. */
data class BlSnackbarMessage(val stringFactory: BlStringFactory, val snackbarVariant: BlSnackbarVariant)

/** The snackbar visuals in the text-and-kind form. */
fun BlSnackbarVisuals(stringFactory: BlStringFactory, snackbarVariant: BlSnackbarVariant): BlSnackbarMessage =
    BlSnackbarMessage(stringFactory, snackbarVariant)

/** Makes a snackbar over [view] with the message's text. */
object SnackbarFactory {
    fun makeSnackbar(view: View, stringFactory: BlSnackbarMessage): Snackbar =
        Snackbar.make(view, stringFactory.stringFactory.evaluate(), Snackbar.LENGTH_LONG)
}

/** Opens the key's sheet (the delete confirmation, once going on from the pause offer). */
fun BottomSheetNavigator.showDialog(key: BottomSheetNavigator.Key) {
    navigate(key)
}

/**
 * The account deletion: no account-deletion endpoint is named in the API interfaces (nor by
 * DeleteAccountUseCase, which pauses the registry), so it only ends the progress shown.
 */
object AccountDeleteCreatedFragment {
    @Suppress("UNUSED_PARAMETER")
    fun deleteAccount(userRepo: UserV3Repository, activity: AppActivity, analyticsEventTracker: EventTracker) {
        activity.showAlertOnUiThread()
    }
}
