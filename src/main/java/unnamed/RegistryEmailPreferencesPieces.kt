package unnamed

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.core.widget.NestedScrollView
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.utility.EventTracker

/*
 * The pieces the registry's email preferences form (RegistryEmailPreferencesFragment) calls and no
 * file holds, written from its calls: its view binding, the learn-more link's listener, the SMS
 * pending banner, the pause sheet's request, its SMS tracking events and its snackbar.
 */

/** The email preferences form's views (layout registry_email_preferences_fragment_view). */
class CommunicationPreferencesBinding(
    val root: NestedScrollView,
    val topDivider: View,
    val announcements: MaterialCheckBox,
    val giftGiverGiftAdvice: MaterialCheckBox,
    val giftGiverPartnerEmail: MaterialCheckBox,
    val newsletter: MaterialCheckBox,
    val sponsored: MaterialCheckBox,
    val promotionalOffers: MaterialCheckBox,
    val personalFinance: MaterialCheckBox,
    val priceStockAlerts: MaterialCheckBox,
    val babyRegistry101: MaterialCheckBox,
    val reservationAlerts: MaterialCheckBox,
    val learnMore: MaterialTextView,
    val smsCheckBox: MaterialCheckBox,
    val unsubscribeAll: MaterialCheckBox,
    val pregnancyWeekly: MaterialCheckBox,
    val giftGiverHeader: View,
    val pendingBanner: ComposeView,
    val phoneLayout: TextInputLayout,
    val dueDateRow: MaterialTextView,
    val giftGiverNote: MaterialTextView,
    val giftGiverDivider: MaterialTextView,
    val giftGiverTitle: MaterialTextView,
    val personalFinanceLabel: MaterialTextView,
    val phoneInput: AutoCompleteTextView,
)

/** The SMS "learn more" link: its address is written nowhere, so a tap opens nothing. */
class SettingsLinkClickListener(val fragment: RegistryEmailPreferencesFragment) : View.OnClickListener {
    override fun onClick(view: View) {
    }
}

/** Shown while the SMS subscription waits for the user's confirmation: the SMS paragraph in a compact banner. */
@Composable
fun SmsPendingBanner(binding: CommunicationPreferencesBinding) {
    renderBannerUltraCompact(
        text = binding.root.context.getString(R.string.babylist_sms_paragraph),
        contentPadding = PaddingValues(8.dp),
    )
}

/** The SMS opt-in prompt seen at [location]. */
data class SmsOptInViewed(val location: AnalyticsEvents.EventLocation) : Event {
    override val function: String
        get() = "smsOptInViewed"
    override val properties: List<Pair<String, Any?>>
        get() = listOf("eventLocation" to location)
}

/** An SMS opt-in saved at [location]. */
fun EventTracker.trackSmsOptIn(location: AnalyticsEvents.EventLocation) = track(SMSOptInStarted(location))

/** The SMS opt-in prompt seen at [location]. */
fun EventTracker.trackSmsOptInViewed(location: AnalyticsEvents.EventLocation) = track(SmsOptInViewed(location))

/** Makes a snackbar over [view] with the visuals' text. */
fun SnackbarFactory.makeSnackbar(view: View, visuals: BLSnackbarVisuals): Snackbar =
    Snackbar.make(view, visuals.annotatedMessage?.text.orEmpty(), Snackbar.LENGTH_LONG)
