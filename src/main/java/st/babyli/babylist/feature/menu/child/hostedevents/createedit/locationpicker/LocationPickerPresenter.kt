/*
 * Holds the editable name and address for an event location and returns the chosen location to the
 * previous screen. It runs an address form presenter and a save toolbar presenter inside its own
 * present() and merges their states into one screen state. It acts as the toolbar's host, so the
 * toolbar calls back into canSaveUnchanged, isSaving and bindScope. The address form state from
 * the latest present() is kept in a field, so those callbacks need at least one composition to
 * have run before they see any typed address.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.address.AddressFormPresenter
import st.babyli.babylist.feature.address.AddressFormScreen
import st.babyli.babylist.feature.address.AddressFormScreen.Field
import st.babyli.babylist.feature.basicoverlay.BackIcon
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.hostedevents.EventLocation
import unnamed.ContextProvider
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.StringResolver

class LocationPickerPresenter(
    screen: LocationPickerScreen,
    private val navigator: Navigator,
    addressFormPresenterFactory: AddressFormPresenter.PresenterFactory,
    saveToolbarPresenterFactory: SaveToolbarPresenter.PresenterFactory,
    private val scope: StringResolver,
) : Presenter<LocationPickerScreen.State>, SaveToolbarPresenter.ToolbarHost {

    /**
     * With no initial location, the name starts empty and the address starts with only its country
     * set, so an untouched new location can be told apart from an edited one.
     */
    private val initialName = screen.initialLocation?.name ?: ""
    private val initialAddress = screen.initialLocation?.address ?: Address(
        country = "United States",
    )

    private val addressFormPresenter = addressFormPresenterFactory.create(
        AddressFormScreen(
            address = initialAddress,
            showCountryDropdown = false,
        ),
    )
    private val saveToolbarPresenter = saveToolbarPresenterFactory.newPresenter(
        dependencies = this,
        navigator = navigator,
        screen = SaveToolbarScreen(backIcon = BackIcon.BackArrow),
    )

    private val locationName = mutableStateOf(initialName)
    private val locationNameError = mutableStateOf<String?>(null)
    /**
     * Set on every present() and read by canSaveUnchanged and bindScope; it stays null until the
     * first composition.
     */
    private var lastAddressFormState: AddressFormScreen.State? = null

    @Composable
    override fun present(): LocationPickerScreen.State {
        val addressFormState = addressFormPresenter.present()
        lastAddressFormState = addressFormState
        val saveToolbarState = saveToolbarPresenter.present()

        return LocationPickerScreen.State(
            saveToolbarState = saveToolbarState,
            locationName = locationName.value,
            locationNameError = locationNameError.value,
            addressFormState = addressFormState,
            eventSink = { event ->
                when (event) {
                    is LocationPickerScreen.NameEvent.LocationNameChanged -> {
                        // The name is stored first and then checked, so the error text always
                        // matches the latest input.
                        locationName.value = event.name
                        validateName(event.name)
                    }
                }
            },
        )
    }

    /**
     * Accepts up to 150 characters: a name of 150 clears the error and returns true, while 151
     * sets the formatted error and returns false.
     */
    fun validateName(name: String): Boolean {
        if (name.length > 150) {
            locationNameError.value = scope.getString(R.string.hosted_events_name_too_long, 150)
            return false
        }
        locationNameError.value = null
        return true
    }

    /**
     * True when the name differs from its start or when an Address rebuilt from the current form
     * fields differs from the initial one; a missing field becomes "". For example, typing
     * "Austin" as the city gives true even with the name unchanged. With no form state yet, the
     * initial address is used, so only a name change counts.
     */
    override fun canSaveUnchanged() = locationName.value != initialName
            || (lastAddressFormState?.fields?.let { fields ->
                Address(
                    address1 = fields[Field.AddressLine1]?.value ?: "",
                    address2 = fields[Field.AddressLine2]?.value ?: "",
                    city = fields[Field.City]?.value ?: "",
                    country = fields[Field.Country]?.value ?: "",
                    state = fields[Field.State]?.value ?: "",
                    zip = fields[Field.Zip]?.value ?: "",
                )
            } ?: initialAddress) != initialAddress
    override fun isSaving() = false
    override fun bindScope(scope: ContextProvider) {
        // The name is checked first; if it is too long, the error shows and nothing is returned to
        // the caller.
        val nameValid = validateName(locationName.value)
        if (!nameValid) return

        val fields = lastAddressFormState?.fields
        // Only the address lines, city and zip count as input, so a prefilled country or state
        // alone still picks the no-address branch.
        val hasAddressInput = fields?.let { fields ->
            listOf(
                Field.AddressLine1,
                Field.AddressLine2,
                Field.City,
                Field.Zip,
            ).any { !fields[it]?.value.isNullOrBlank() }
        } ?: false

        if (hasAddressInput) {
            // The form's current fields are submitted. If the result is not a Success, nothing is
            // popped and the screen stays open.
            val result = addressFormPresenter.submit(addressFormPresenter.fields.value, isSubmitting = true)
            if (result is AddressFormScreen.Result.Success) {
                navigator.pop(
                    LocationPickerScreen.SelectEvent.Selected(
                        EventLocation(
                            name = locationName.value.ifBlank { null },
                            address = result.address,
                        ),
                    ),
                )
            }
        } else {
            // With all four fields blank, the location is returned with no address, and a blank
            // name becomes null.
            navigator.pop(
                LocationPickerScreen.SelectEvent.Selected(
                    EventLocation(
                        name = locationName.value.ifBlank { null },
                        address = null,
                    ),
                ),
            )
        }
    }

    fun interface Factory {
        fun create(
            screen: LocationPickerScreen,
            navigator: Navigator,
        ): LocationPickerPresenter
    }
}
