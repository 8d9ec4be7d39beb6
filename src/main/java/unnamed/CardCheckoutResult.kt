package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.PopResult

/** What the insert-card checkout answers the new-order screen with: why an order did not go through. */
sealed interface CardCheckoutResult : PopResult, Parcelable {
    @Parcelize
    data object DeclinedCards : CardCheckoutResult

    @Parcelize
    data object InvalidAddress : CardCheckoutResult

    @Parcelize
    data object InvalidName : CardCheckoutResult
}
