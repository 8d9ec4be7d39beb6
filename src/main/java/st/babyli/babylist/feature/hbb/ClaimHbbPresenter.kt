package st.babyli.babylist.feature.hbb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.slack.circuit.runtime.presenter.Presenter
import st.babyli.babylist.feature.hbb.ClaimHbbScreen.Event
import st.babyli.babylist.feature.hbb.ClaimHbbScreen.PurchaseHbbState
import st.babyli.babylist.model.valueOrNull
import unnamed.AnalyticsEvents
import unnamed.DeeplinkNavigator
import unnamed.ErrorReporter
import unnamed.HelloBabyBoxLaunch
import unnamed.HelloBabyBoxViewModel
import com.slack.circuit.runtime.Navigator

/**
 * The claim box screen: the free box's header (its title, description and claim button) from the
 * hello baby box call, fetched when the screen shows. The box's data carries no prices, so the
 * price section stays hidden. Checkout opens the claim button's link (the box's checkout) as the
 * free box page opens it; the questions are the free box page's, which FaqClicked opens.
 */
class ClaimHbbPresenter(
    private val navigator: Navigator,
    private val repository: HelloBabyBoxViewModel,
    private val crashReporter: ErrorReporter,
    private val deeplinkNavigator: DeeplinkNavigator,
) : Presenter<PurchaseHbbState> {

    fun interface Factory {
        fun create(navigator: Navigator): ClaimHbbPresenter
    }

    @Composable
    override fun present(): PurchaseHbbState {
        val box = repository.stateFlow.collectAsState().value.valueOrNull
        var isLoading by remember { mutableStateOf(true) }
        LaunchedEffect(Unit) {
            repository.refresh().onFailure { crashReporter.showThrowable(it) }
            isLoading = false
        }
        val cta = box?.header?.cta

        return PurchaseHbbState(
            title = box?.header?.title.orEmpty(),
            subtitle = box?.header?.description.orEmpty(),
            showPriceSection = false,
            hbbPrice = "",
            shippingPrice = "",
            totalPrice = "",
            ctaText = cta?.text.orEmpty(),
            isLoading = isLoading,
        ) { event ->
            when (event) {
                Event.BackClicked -> navigator.pop()
                // No link (the box not earned yet, or already ordered): nothing to check out.
                Event.Checkout -> cta?.link?.let {
                    deeplinkNavigator.navigate(it, AnalyticsEvents.EventLocation.HELLO_BABY_BOX_REQUIREMENTS)
                }
                Event.FaqClicked -> deeplinkNavigator.startActivity(HelloBabyBoxLaunch)
            }
        }
    }
}
