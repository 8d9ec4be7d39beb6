/*
 * Declares the state and events of the registry details screen, which takes no arguments. Most
 * detail fields are nullable, so a missing detail stays absent, while registryName and fromName
 * default to empty text. isEditable and the Edit events are what the UI uses to offer changes.
 */
package st.babyli.babylist.feature.registry.details

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderScreen
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * The current registry's details (greeting, names, address, dates, sizes, preferences, link), as
 * RegistryDetailsPresenter shows them; each Edit event opens that detail's editor.
 */
@Parcelize
class RegistryDetailsScreen : Screen {

    /** The defaults are what shows while no registry is loaded. */
    data class State(
        val greeting: String? = null,
        val registryName: String = "",
        val fromName: String = "",
        val isWishlist: Boolean = false,
        val fromAddress: String? = null,
        val collaborators: String? = null,
        val arrivalDate: String? = null,
        val clothingSize: String? = null,
        val recipientAge: String? = null,
        val wishlistPreferences: String? = null,
        val isEditable: Boolean = false,
        val shareSlug: String? = null,
        val images: List<String> = emptyList(),
        val header: RegistryDetailsHeaderScreen.State? = null,
        val isLoading: Boolean = false,
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState

    /**
     * One case per action. Each Edit case names the detail whose editor should open, and Back
     * leaves the screen. No case carries data, so which registry is meant is left to whoever
     * handles the event.
     */
    sealed interface Event {
        data object Back : Event
        data object EditArrivalDate : Event
        data object EditGreeting : Event
        data object EditRegistryLink : Event
        data object EditPartnerAndCollaborators : Event
        data object EditWishlistPreferences : Event
        /**
         * The recipient's name and the registrant's name are separate events, so each opens its
         * own editor.
         */
        data object EditRecipientName : Event
        data object EditRegistrantName : Event
        data object EditAddress : Event
        data object EditSizes : Event
        data object EditPhotos : Event
        data object EditBirthdate : Event
    }
}
