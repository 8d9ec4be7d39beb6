package st.babyli.babylist.feature.gifttracker.giftdetails

import com.slack.circuit.runtime.screen.PopResult
import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents
import unnamed.Screen

/**
 * One gift's details, opened from the gift tracker's list by the gift's token. It closes with
 * Message2 when it has something for the opener to show (a gift removed, a change saved).
 */
@Parcelize
data class GiftDetailsScreen(
    val location: AnalyticsEvents.EventLocation,
    val giftToken: String,
) : Screen {

    @Parcelize
    data class Message2(val message: String) : PopResult
}
