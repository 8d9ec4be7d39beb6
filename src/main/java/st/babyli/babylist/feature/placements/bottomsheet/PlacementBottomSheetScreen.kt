/*
 * Defines the placement bottom sheet screen with its UI state, events and results. The screen and
 * its results implement Parcelable by hand. Each writeToParcel must write fields in the same order
 * that its CREATOR reads them back. The DoNotShowAgain result carries the screen's dismissalKey,
 * and the Dismiss result carries no data.
 */
package st.babyli.babylist.feature.placements.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import st.babyli.babylist.feature.basicoverlay.BasicOverlayScreen
import st.babyli.babylist.model.PlacementModal
import st.babyli.babylist.model.PlacementModalType
import unnamed.AnalyticsEvents
import unnamed.IconType
import kotlinx.collections.immutable.ImmutableList

/**
 * Written to a parcel as the two enum names and then the key; the CREATOR below reads them back in
 * that order.
 */
data class PlacementBottomSheetScreen(
    val bottomSheetType: PlacementModalType,
    val from: AnalyticsEvents.EventLocation,
    val dismissalKey: String,
) : Screen,
    Parcelable {
    /**
     * isLoading and the nullable texts let the sheet render before content exists. A non-null
     * disclaimerState describes a disclaimer overlay to show.
     */
    data class State(
        val isLoading: Boolean,
        val title: String?,
        val badgeText: String?,
        val image: IconType?,
        val bulletPoints: ImmutableList<BulletPoint>,
        val primaryCtaText: String?,
        val dismissText: String?,
        val showLinkOutIcon: Boolean,
        val disclaimerState: BasicOverlayScreen?,
        val eventSink: (PlacementBottomSheetEvent) -> Unit,
    ) : CircuitUiState

    /**
     * The disclaimer is what OnLinkButtonClicked carries when the user opens this bullet's link.
     */
    data class BulletPoint(
        val text: String,
        @DrawableRes val iconResId: Int,
        val disclaimer: PlacementModal.Disclaimer?,
    )

    sealed interface PlacementBottomSheetEvent : CircuitUiEvent {
        data object OnPrimaryCTAClicked : PlacementBottomSheetEvent

        data object OnDismissCTAClicked : PlacementBottomSheetEvent

        data object Close : PlacementBottomSheetEvent

        /**
         * DisclaimerDismissed is the matching event for closing the disclaimer that this event
         * opens.
         */
        data class OnLinkButtonClicked(val disclaimer: PlacementModal.Disclaimer) : PlacementBottomSheetEvent

        data object DisclaimerDismissed : PlacementBottomSheetEvent
    }

    /**
     * Results returned when the sheet pops: DoNotShowAgain names the key to suppress, while
     * Dismiss carries nothing.
     */
    sealed interface PlacementBottomSheetResult : PopResult {
        data class DoNotShowAgain(
            val dismissalKey: String,
            val sponsor: String?,
        ) : PlacementBottomSheetResult {
            companion object CREATOR : Parcelable.Creator<DoNotShowAgain> {
                override fun createFromParcel(source: Parcel): DoNotShowAgain {
                    val dismissalKey = source.readString()
                    // The key must be non-null or the !! throws. sponsor may be null because
                    // writeString and readString round-trip null.
                    return DoNotShowAgain(dismissalKey = dismissalKey!!, sponsor = source.readString())
                }

                override fun newArray(size: Int): Array<DoNotShowAgain?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                dest.writeString(dismissalKey)
                dest.writeString(sponsor)
            }
        }

        data object Dismiss : PlacementBottomSheetResult {
            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                // The object has no state; a single marker value is written.
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            /**
             * JvmField exposes CREATOR as a static field, which is where the Android parcel
             * machinery looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Dismiss> = object : Parcelable.Creator<Dismiss> {
                override fun createFromParcel(parcel: Parcel): Dismiss {
                    // The value is discarded; reading it only moves past the marker that
                    // writeToParcel wrote.
                    parcel.readInt()
                    return Dismiss
                }

                override fun newArray(size: Int): Array<Dismiss?> = arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Enums are stored by name. valueOf on restore throws if a name no longer matches a
        // constant.
        parcel.writeString(bottomSheetType.name)
        parcel.writeString(from.name)
        parcel.writeString(dismissalKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlacementBottomSheetScreen> {
        /**
         * A null string for any field makes the !! throw rather than build a half-filled screen.
         */
        override fun createFromParcel(source: Parcel): PlacementBottomSheetScreen =
            PlacementBottomSheetScreen(
                PlacementModalType.valueOf(source.readString()!!),
                AnalyticsEvents.EventLocation.valueOf(source.readString()!!),
                source.readString()!!,
            )

        override fun newArray(size: Int): Array<PlacementBottomSheetScreen?> = arrayOfNulls(size)
    }
}
