/*
 * Describes a Circuit screen for creating or editing a hosted event. The screen key carries an
 * optional event id and the analytics location the screen was opened from. The UI reports user
 * input as Action events through State.eventSink. Output values go back to the previous screen as
 * pop results. Design, FontOption and SelectedFont describe the picker choices and the current
 * pick held in State.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.hostedevents.HostedEventDetails
import unnamed.AnalyticsEvents
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.text.font.FontFamily
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * Parcelize lets the screen key be saved and restored as a Parcelable, so both properties must
 * stay parcelable.
 */
@Parcelize
data class CreateEditHostedEventScreen(
    val eventId: String?,
    val referringLocation: AnalyticsEvents.EventLocation
) : Screen {

    sealed interface Action : CircuitUiEvent {
        data object EditDateTime : Action
        data object EditLocation : Action
        data object EditTheme : Action
        data object EditRsvpSettings : Action

        /**
         * Save is a plain class rather than a data object, but any Save equals every other Save;
         * the fixed hashCode keeps equal instances hashing alike, and toString reports the cta
         * label.
         */
        class Save : Action {
            override fun equals(other: Any?): Boolean = this === other || other is Save

            // Same value as "Next".hashCode()
            override fun hashCode(): Int = 2424595

            override fun toString(): String = "Save(cta=Next)"
        }

        data class DescriptionChanged(val description: String) : Action
        data class TitleChanged(val title: String) : Action
        data class DesignSelected(val designId: Int) : Action
        data class FontSelected(val fontId: Int) : Action
        data object CreateInviteDeclined : Action
        data class AllDayChanged(val isAllDay: Boolean) : Action
    }

    /**
     * Each result is Parcelize because a PopResult is handed back through navigation and may be
     * saved with it.
     */
    sealed interface Output : PopResult {
        @Parcelize
        data class Saved(val eventId: String) : Output

        @Parcelize
        data object CreateInviteDeclined : Output
    }

    data class Design(
        val id: Int,
        val name: String?,
        val thumbnailUrl: String?
    )

    /**
     * Multipliers default to 1f, which leaves size, line height and tracking unscaled for a font
     * that needs no adjustment.
     */
    data class FontOption(
        val id: Int,
        val displayName: String,
        val fontFamily: FontFamily,
        val sizeMultiplier: Float = 1f,
        val lineHeightMultiplier: Float = 1f,
        val trackingMultiplier: Float = 1f,
    )

    /**
     * A null id and fontFamily mean no font is picked yet, while the 1f multipliers keep text at
     * normal scale.
     */
    data class SelectedFont(
        val id: Int? = null,
        val fontFamily: FontFamily? = null,
        val sizeMultiplier: Float = 1f,
        val lineHeightMultiplier: Float = 1f,
        val trackingMultiplier: Float = 1f,
    )

    /**
     * eventSink is the only route from the rendered UI back to whoever built this snapshot, so
     * every Action must pass through it.
     */
    data class State(
        val isLoading: Boolean,
        val toolbarTitleResId: Int,
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val eventTitle: String,
        val eventTitleErrorMessage: String?,
        val eventDescription: String?,
        val eventDescriptionErrorMessage: String?,
        val eventTheme: String?,
        val eventDate: HostedEventDetails.DateTimeRange?,
        val eventDateErrorMessage: String?,
        val eventDateFormatted: String?,
        val eventTimeFormatted: String?,
        val eventIsAllDay: Boolean,
        val eventLocationName: String?,
        val eventLocationAddress: String?,
        val registryTitle: String?,
        val designs: ImmutableList<Design>,
        val selectedDesignId: Int?,
        val selectedDesignBackgroundUrl: String?,
        val fonts: ImmutableList<FontOption>,
        val selectedFont: SelectedFont,
        val shouldShowCreateInviteLaterCta: Boolean,
        val eventSink: (Action) -> Unit
    ) : CircuitUiState
}
