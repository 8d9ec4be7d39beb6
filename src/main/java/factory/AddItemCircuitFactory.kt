package factory

import android.net.Uri
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.flow.SharedFlow
import com.slack.circuit.runtime.CircuitContext
import unnamed.ErrorReporter
import com.slack.circuit.runtime.Navigator
import unnamed.PriceFormatter
import com.slack.circuit.runtime.screen.Screen

/**
 * The add-item activity's presenters that pick a photo through the activity ([launchPickPhotoRequest]
 * opens the picker, [photoUriFlow] brings the chosen photo back). The add screen the activity shows
 * (RegItemDetailsScreen.Add, served by the app's Circuit) picks its photo in its own edit step, so
 * no screen of the build is served here: every screen is left to the app's factories.
 */
class AddItemCircuitFactory(
    private val launchPickPhotoRequest: () -> Unit,
    private val photoUriFlow: SharedFlow<Uri>,
    private val errorPublisher: ErrorReporter,
    private val priceUtil: PriceFormatter,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? = null
}
