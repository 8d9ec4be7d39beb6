/*
 * Defines a Circuit screen keyed by an event id, along with the UI events, UI state and pop result
 * that go with it. State holds the values the UI shows, plus eventSink, through which the UI
 * reports user actions as HostInviteReviewEvent values. When this screen is popped, it can return
 * DeleteState.Deleted. Both the screen and Deleted are Parcelable, so each writeToParcel must be
 * matched by a CREATOR that reads the same fields back in the same order. The concrete classes
 * write equals and hashCode by hand.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.invitereview

import android.os.Parcel
import android.os.Parcelable
import unnamed.DropdownMenuState
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState
import androidx.compose.ui.text.font.FontFamily

/**
 * The screen's identity is eventId alone. Equals, hashCode, toString and the parcel form all use
 * only that field, so two screens for the same event are interchangeable.
 */
class HostInviteReviewScreen(val eventId: String) : Screen {
    /**
     * Actions the UI can report. The data objects carry no payload, so each exists as a single
     * instance.
     */
    interface HostInviteReviewEvent : CircuitUiEvent {
        data object BackClicked : HostInviteReviewEvent

        data object EditClicked : HostInviteReviewEvent

        data object InviteGuestsClicked : HostInviteReviewEvent

        data object ReviewInvitesClicked : HostInviteReviewEvent

        data object ViewAsGuestClicked : HostInviteReviewEvent

        /**
         * The only event shown that carries data. The cta string is its sole field for equality
         * and hashing, so two clicks with the same cta are equal.
         */
        class ManageRsvpsClicked(val cta: String) : HostInviteReviewEvent {
            override fun hashCode(): Int = cta.hashCode()

            override fun toString(): String = "ManageRsvpsClicked(cta=" + cta + ")"

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other is st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen.HostInviteReviewEvent.ManageRsvpsClicked) {
                    if (this.cta == other.cta) {
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * An immutable snapshot handed to the UI. Every field, including dropdownMenuState and
     * eventSink, takes part in equals and hashCode, so replacing any one of them gives a state
     * that compares unequal.
     */
    class State(
        val isLoading: Boolean,
        val title: String?,
        val date: String?,
        val timeRange: String?,
        val locationName: String?,
        val locationAddress: String?,
        val registryTitle: String?,
        val description: String?,
        val titleFontFamily: FontFamily?,
        val titleFontSizeMultiplier: Float,
        val titleFontLineHeightMultiplier: Float,
        val titleFontTrackingMultiplier: Float,
        val theme: String?,
        val designBackgroundImageUrl: String?,
        val rsvpTotalCount: Int,
        val rsvpYesCount: Int,
        val rsvpNoCount: Int,
        val rsvpMaybeCount: Int,
        val rsvpInvitedCount: Int,
        val unsentInvitesCount: Int,
        val guestListInvitesEnabled: Boolean,
        val dropdownMenuState: DropdownMenuState,
        val eventSink: (st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen.HostInviteReviewEvent) -> Unit,
    ) : CircuitUiState {
        /**
         * Combines the fields in declaration order with the multiply-by-31 scheme. A null
         * contributes 0, and a Boolean contributes 1231 or 1237, the same as Boolean.hashCode.
         * Example: with isLoading false the result starts at 1237, and a null title then gives
         * 1237*31+0 = 38347. Int overflow wraps silently, which does no harm to a hash.
         */
        override fun hashCode(): Int {
            var result =
                if (this.isLoading) {
                    1231
                } else {
                    1237
                }
            result = ((result * 31) + (if (this.title == null) 0 else this.title.hashCode()))
            result = ((result * 31) + (if (this.date == null) 0 else this.date.hashCode()))
            result = ((result * 31) + (if (this.timeRange == null) 0 else this.timeRange.hashCode()))
            result =
                ((result * 31) + (if (this.locationName == null) 0 else this.locationName.hashCode()))
            result =
                ((result * 31) +
                    (if (this.locationAddress == null) 0 else this.locationAddress.hashCode()))
            result =
                ((result * 31) +
                    (if (this.registryTitle == null) 0 else this.registryTitle.hashCode()))
            result =
                ((result * 31) + (if (this.description == null) 0 else this.description.hashCode()))
            result =
                ((result * 31) + (if (this.titleFontFamily == null) 0 else this.titleFontFamily.hashCode()))
            // Float.hashCode is derived from the float's bit pattern, which matches the compareTo
            // checks in equals.
            result = ((result * 31) + this.titleFontSizeMultiplier.hashCode())
            result = ((result * 31) + this.titleFontLineHeightMultiplier.hashCode())
            result = ((result * 31) + this.titleFontTrackingMultiplier.hashCode())
            result = ((result * 31) + (if (this.theme == null) 0 else this.theme.hashCode()))
            result =
                ((result * 31) +
                    (if (this.designBackgroundImageUrl == null) 0 else this.designBackgroundImageUrl.hashCode()))
            // Each count adds in as its raw Int value.
            result = ((result * 31) + this.rsvpTotalCount)
            result = ((result * 31) + this.rsvpYesCount)
            result = ((result * 31) + this.rsvpNoCount)
            result = ((result * 31) + this.rsvpMaybeCount)
            result = ((result * 31) + this.rsvpInvitedCount)
            result = ((result * 31) + this.unsentInvitesCount)
            result =
                ((result * 31) +
                    (if (this.guestListInvitesEnabled) {
                        1231
                    } else {
                        1237
                    }))
            result = ((result * 31) + this.dropdownMenuState.hashCode())
            // A sink that does not override hashCode hashes by identity, so rebuilding the state
            // with a new sink object changes the result.
            return ((result * 31) + this.eventSink.hashCode())
        }

        override fun toString(): String =
            "State(isLoading=" +
                this.isLoading +
                ", title=" +
                this.title +
                ", date=" +
                this.date +
                ", timeRange=" +
                this.timeRange +
                ", locationName=" +
                this.locationName +
                ", locationAddress=" +
                this.locationAddress +
                ", registryTitle=" +
                this.registryTitle +
                ", description=" +
                this.description +
                ", titleFontFamily=" +
                this.titleFontFamily +
                ", titleFontSizeMultiplier=" +
                this.titleFontSizeMultiplier +
                ", titleFontLineHeightMultiplier=" +
                this.titleFontLineHeightMultiplier +
                ", titleFontTrackingMultiplier=" +
                this.titleFontTrackingMultiplier +
                ", theme=" +
                this.theme +
                ", designBackgroundImageUrl=" +
                this.designBackgroundImageUrl +
                ", rsvpTotalCount=" +
                this.rsvpTotalCount +
                ", rsvpYesCount=" +
                this.rsvpYesCount +
                ", rsvpNoCount=" +
                this.rsvpNoCount +
                ", rsvpMaybeCount=" +
                this.rsvpMaybeCount +
                ", rsvpInvitedCount=" +
                this.rsvpInvitedCount +
                ", unsentInvitesCount=" +
                this.unsentInvitesCount +
                ", guestListInvitesEnabled=" +
                this.guestListInvitesEnabled +
                ", dropdownMenuState=" +
                this.dropdownMenuState +
                ", eventSink=" +
                this.eventSink +
                ")"

        /**
         * Checks fields in declaration order and returns at the first mismatch. It must stay in
         * step with hashCode so that equal states always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen.State) {
                return false
            }
            if (this.isLoading != other.isLoading) {
                return false
            }
            if (this.title != other.title) {
                return false
            }
            if (this.date != other.date) {
                return false
            }
            if (this.timeRange != other.timeRange) {
                return false
            }
            if (this.locationName != other.locationName) {
                return false
            }
            if (this.locationAddress != other.locationAddress) {
                return false
            }
            if (this.registryTitle != other.registryTitle) {
                return false
            }
            if (this.description != other.description) {
                return false
            }
            if (this.titleFontFamily != other.titleFontFamily) {
                return false
            }
            // Uses compareTo rather than != so that NaN equals NaN and 0.0f differs from -0.0f,
            // which agrees with Float.hashCode.
            if (this.titleFontSizeMultiplier.compareTo(other.titleFontSizeMultiplier) != 0) {
                return false
            }
            if (this.titleFontLineHeightMultiplier.compareTo(other.titleFontLineHeightMultiplier) !=
                0
            ) {
                return false
            }
            if (this.titleFontTrackingMultiplier.compareTo(other.titleFontTrackingMultiplier) != 0) {
                return false
            }
            if (this.theme != other.theme) {
                return false
            }
            if (this.designBackgroundImageUrl != other.designBackgroundImageUrl) {
                return false
            }
            if (this.rsvpTotalCount != other.rsvpTotalCount) {
                return false
            }
            if (this.rsvpYesCount != other.rsvpYesCount) {
                return false
            }
            if (this.rsvpNoCount != other.rsvpNoCount) {
                return false
            }
            if (this.rsvpMaybeCount != other.rsvpMaybeCount) {
                return false
            }
            if (this.rsvpInvitedCount != other.rsvpInvitedCount) {
                return false
            }
            if (this.unsentInvitesCount != other.unsentInvitesCount) {
                return false
            }
            if (this.guestListInvitesEnabled != other.guestListInvitesEnabled) {
                return false
            }
            if (this.dropdownMenuState != other.dropdownMenuState) {
                return false
            }
            // Uses the sink's own equals, so otherwise identical states holding different sink
            // objects are unequal unless the sink defines equality some other way.
            if (this.eventSink != other.eventSink) {
                return false
            }
            return true
        }
    }

    /**
     * The result handed back when this screen is popped. It is Parcelable so it can be written to
     * and restored from a Parcel like the screen itself.
     */
    interface DeleteState : PopResult, Parcelable {
        /**
         * The only DeleteState shown. Its constructor is public, but equality is by type alone, so
         * any instance equals DELETED.
         */
        class Deleted : st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen.DeleteState {
            /**
             * A fixed constant, so every instance hashes alike, as type-based equals requires.
             */
            override fun hashCode(): Int = -1897038715

            override fun toString(): String = "Deleted"

            override fun equals(other: Any?): Boolean = this === other || other is st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen.DeleteState.Deleted

            override fun describeContents(): Int = 0

            /**
             * Writes one int so that createFromParcel has something to consume. The value carries
             * no state.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            class DeletedCreator :
                Parcelable.Creator<st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen.DeleteState.Deleted> {
                override fun createFromParcel(parcel: Parcel): st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen.DeleteState.Deleted {
                    // Consumes the int written by writeToParcel so the parcel position stays in
                    // step. It then returns the shared instance instead of building a new one.
                    parcel.readInt()
                    return DELETED
                }

                /**
                 * The array's slots start out null.
                 */
                override fun newArray(size: Int): Array<Deleted?> = kotlin.arrayOfNulls(size)
            }

            companion object {
                /**
                 * The shared instance that every createFromParcel call returns.
                 */
                @JvmField
                val DELETED: Deleted = Deleted()

                @JvmField
                val CREATOR: Parcelable.Creator<Deleted> = DeletedCreator()
            }
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun hashCode(): Int = this.eventId.hashCode()

    /**
     * Writes only eventId, so HostInviteReviewScreenCreator must read exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.eventId)
    }

    override fun toString(): String = "HostInviteReviewScreen(eventId=" + this.eventId + ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HostInviteReviewScreen) {
            return false
        }
        if (this.eventId != other.eventId) {
            return false
        }
        return true
    }

    class HostInviteReviewScreenCreator : Parcelable.Creator<HostInviteReviewScreen> {
        override fun createFromParcel(parcel: Parcel): HostInviteReviewScreen =
            st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen(
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<HostInviteReviewScreen?> = kotlin.arrayOfNulls(size)
    }

    companion object {
        /**
         * Follows the same static CREATOR rule as Deleted. It rebuilds the screen from the single
         * eventId string.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HostInviteReviewScreen> = HostInviteReviewScreenCreator()
    }
}
