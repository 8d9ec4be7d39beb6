/*
 * Describes which delete confirmation to show, as a Type plus an optional giver name. It also
 * defines the State and Event types exchanged between the presenter and the sheet. Each Type
 * constant pairs a title resource id with a success-message resource id, in that constructor
 * order. Parcelling is written by hand: writeToParcel writes the type's name and then the giver
 * name, and CREATOR reads them back in that same order.
 */
package st.babyli.babylist.feature.gifttracker.deletegiftconfirmation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState
import st.babyli.babylist.R

/**
 * Screen for the confirmation overlay shown before deleting a gift tracker item.
 */
data class DeleteGiftConfirmationScreen(
    val type: Type,
    /** Gift giver name (only relevant for RESERVATION type). */
    val giftGiverName: String?,
) : Screen {

    enum class Type(
        val titleResId: Int,
        val successMessageResId: Int,
    ) {
        STANDARD(R.string.delete_gift_confirmation_screen_094c, R.string.delete_gift_confirmation_screen_094d),
        CASH_FUND_CONTRIBUTION(R.string.delete_gift_confirmation_screen_02d0, R.string.delete_gift_confirmation_screen_0257),
        FAVOR(R.string.delete_gift_confirmation_screen_02d3, R.string.delete_gift_confirmation_screen_03c1),
        RESERVATION(R.string.delete_gift_confirmation_screen, R.string.delete_gift_confirmation_screen_07b6),
    }

    /**
     * tooltipText is null when the type has no highlighted text; eventSink is how the UI reports
     * Delete back to the presenter.
     */
    data class State(
        val headerResId: Int,
        val line1: String,
        val line2: String,
        val tooltipText: AnnotatedText?,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object Delete : Event
    }

    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel exactly; a null giverName is written as a null
     * string and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(giftGiverName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteGiftConfirmationScreen> =
            object : Parcelable.Creator<DeleteGiftConfirmationScreen> {
                // readString()!! throws if the type slot is null, and valueOf throws
                // IllegalArgumentException for a name that matches no constant, such as a constant
                // renamed after being parcelled.
                override fun createFromParcel(parcel: Parcel): DeleteGiftConfirmationScreen {
                    return DeleteGiftConfirmationScreen(
                        type = Type.valueOf(parcel.readString()!!),
                        giftGiverName = parcel.readString(),
                    )
                }

                // Only allocates an empty array of the requested size for the Parcelable
                // framework; no elements are created.
                override fun newArray(size: Int): Array<DeleteGiftConfirmationScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
