/*
 * Drives the address step of the resume journey by wrapping an address form presenter seeded with
 * the registry's current address. present() forwards the form state and a loading flag to the UI
 * and maps Dismiss to popping RegistryResumedResult. SaveAddress validates the form and, on
 * success, launches AddressSubmitContinuation with this presenter. A ShowShippingUpdatedSnackbar
 * event on the result channel also pops RegistryResumedResult, so both dismissing and a saved
 * address end the journey with the same result.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.address.AddressFormPresenter
import st.babyli.babylist.feature.address.AddressFormScreen
import st.babyli.babylist.model.Address
import unnamed.AddressCorrector
import unnamed.AddressSubmitContinuation
import unnamed.ErrorReporter
import com.slack.circuit.runtime.Navigator
import unnamed.NudgeEvent
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.RegistryResumedResult
import unnamed.ResultChannel

class ResumeAddressPresenter
    @AssistedInject
    constructor(
        @Assisted internal val navigator: Navigator,
        internal val stateSaver: AddressCorrector,
        internal val errorReporter: ErrorReporter,
        internal val eventHandler: ResultChannel<NudgeEvent>,
        registryRepository: ActiveRegistryRepository,
        addressFormPresenterFactory: AddressFormPresenter.PresenterFactory,
    ) : Presenter<ResumeAddressScreen.State> {
        // Read once at construction; a null registry or address makes the form start from an empty
        // Address().
        internal val existingAddress = registryRepository.getRegistry2()?.address
        // Created once per presenter instance, so the same form keeps its fields across
        // recompositions.
        private val addressFormPresenter =
            addressFormPresenterFactory.create(AddressFormScreen(address = existingAddress ?: Address(), showSkip = true))

        // Set to true when a valid submit starts; present() reads it in composition, so a change
        // recomposes the screen.
        internal val isLoading = mutableStateOf(false)

        @Composable
        override fun present(): ResumeAddressScreen.State {
            // The scope belongs to this composition, so a running submit coroutine is cancelled
            // when present() leaves composition.
            val screenScope = rememberCoroutineScope()
            // The address check screens answer here; an address saved there finishes the journey.
            eventHandler.rememberAnsweringNavigator(navigator, NudgeEvent::class) { event: NudgeEvent ->
                if (event is NudgeEvent.ShowShippingUpdatedSnackbar) {
                    navigator.pop(RegistryResumedResult)
                }
            }
            // Presented on every recomposition so current field values and errors reach the UI.
            val addressFormState = addressFormPresenter.present()
            val eventSink: (ResumeAddressScreen.Event) -> Unit =
                { event: ResumeAddressScreen.Event ->
                    when (event) {
                        ResumeAddressScreen.Event.Dismiss -> navigator.pop(RegistryResumedResult)
                        ResumeAddressScreen.Event.SaveAddress -> {
                            // An invalid form shows its field errors and starts nothing.
                            val result = addressFormPresenter.submit(addressFormPresenter.fields.value, isSubmitting = true)
                            // isLoading is set before launching so the loading dialog appears
                            // right away.
                            if (result is AddressFormScreen.Result.Success) {
                                isLoading.value = true
                                // The continuation receives this presenter and can reach its
                                // internal navigator, state saver, error reporter, event channel
                                // and loading flag.
                                screenScope.launch { AddressSubmitContinuation(result, this@ResumeAddressPresenter).submit() }
                            }
                        }
                    }
                }

            return ResumeAddressScreen.State(
                isLoading = isLoading.value,
                addressFormState = addressFormState,
                eventSink = eventSink,
            )
        }

        // Dagger supplies every dependency except the Navigator, which
        // ResumeAddressPresenterFactory passes in.
        @AssistedFactory
        interface Factory {
            fun create(navigator: Navigator): ResumeAddressPresenter
        }
    }
