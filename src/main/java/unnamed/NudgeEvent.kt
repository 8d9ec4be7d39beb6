/*
 * Three parcelable singleton results a screen can return when popped: show a shipping-updated
 * snackbar, enable saving, or close.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.PopResult

public sealed interface NudgeEvent : PopResult {

    @Parcelize
    public data object ShowShippingUpdatedSnackbar : NudgeEvent, Parcelable

    @Parcelize
    public data object EnableSave : NudgeEvent, Parcelable

    @Parcelize
    public data object Close : NudgeEvent, Parcelable
}
