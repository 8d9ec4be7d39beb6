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
import unnamed.ErrorReporter
import unnamed.Navigator
import unnamed.NudgeEvent
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryRepository2
import unnamed.ResultChannel

class ResumeAddressPresenter
    @AssistedInject
    constructor(
        @Assisted private val navigator: Navigator,
        private val stateSaver: AddressCorrector,
        private val scope: ErrorReporter,
        private val eventHandler: ResultChannel<NudgeEvent>,
        registryRepository: RegistryRepository2,
        addressFormPresenterFactory: AddressFormPresenter.PresenterFactory,
    ) : Presenter<ResumeAddressScreen.State> {
        // Read once, when the presenter is built. With no registry or no address, the form starts
        // from an empty Address().
        private val address = registryRepository.getRegistry()?.address
        private val addressFormPresenter =
            addressFormPresenterFactory.create(AddressFormScreen(address = address ?: Address(), showSkip = true))

        private val isLoading = mutableStateOf(false)

        @Composable
        override fun present(): ResumeAddressScreen.State {
            val screenScope = rememberCoroutineScope()
            // Every nudge event is recorded; only a successful address save also finishes the
            // form.
            eventHandler.rememberAnsweringNavigator(navigator, NudgeEvent::class) { event: NudgeEvent ->
                stateSaver.recordNudgeEvent(event)
                if (event is NudgeEvent.AddressSaveSuccess) {
                    addressFormPresenter.finishedEvent()
                }
            }
            val addressFormState = addressFormPresenter.present()
            val eventSink: (ResumeAddressScreen.Event) -> Unit =
                { event: ResumeAddressScreen.Event ->
                    when (event) {
                        ResumeAddressScreen.Event.Dismiss -> navigator.dismiss()
                        ResumeAddressScreen.Event.SaveAddress -> {
                            // Runs in the composition's scope, so leaving the screen cancels a
                            // save still in progress.
                            screenScope.launch {
                                // Saves the form state from the composition that created this
                                // sink.
                                addressFormPresenter.save(scope, addressFormState)
                            }

                            // Discards the Job so this branch yields Unit like Dismiss.
                            Unit
                        }
                    }
                }

            return ResumeAddressScreen.State(
                isLoading = isLoading.value,
                addressFormState = addressFormState,
                eventSink = eventSink,
            )
        }

        @AssistedFactory
        interface Factory {
            fun create(navigator: Navigator): ResumeAddressPresenter
        }
    }
