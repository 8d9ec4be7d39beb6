/*
 * Turns registry results into navigation or a snackbar, and handles the switch-registry screen's
 * actions. The factory builds one handler per composition with `remember`. It then calls `init` on
 * each composition, so `RegistryItem` results that the result channel delivers for the given
 * navigator reach `handleResult`. `handleEvent` is the second entry point: `Changed` takes the
 * same `handleResult` path, and `SeeAllRegistries` reads the active registry and opens the full
 * list.
 */
package st.babyli.babylist.feature.registry.switchregistry

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.RegistryActivity
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen
import unnamed.DeeplinkNavigator as ActivityIntentProvider
import timber.log.Timber
import unnamed.EventLocation
import unnamed.RegistryItem
import unnamed.RegistryItem.RegistryItemState
import unnamed.ActiveRegistryRepository
import unnamed.RegistryRoute
import unnamed.ResourceResolver
import unnamed.ResultChannel
import unnamed.BLSnackbarVisuals as ScreenRequest
import com.slack.circuit.runtime.Navigator
import unnamed.TextColors
import unnamed.asMultipleAnnotatedString
import unnamed.baseTextStyle
import unnamed.AppTypography
import unnamed.bold

class SwitchRegistryResultHandler(
    private val context: Context,
    private val registryRepository: ActiveRegistryRepository,
    private val stringResolver: ResourceResolver,
    private val resultSink: ActivityIntentProvider,
    private val navigator: ResultChannel<RegistryItem>,
    private val onSnackbar: (ScreenRequest) -> Unit,
    private val registryListener: EventLocation
) {

    /**
     * Holds the dependencies shared by every handler it builds; the snackbar callback and location
     * are supplied per call.
     */
    class FactoryImpl internal constructor(
        private val context: Context,
        private val registryRepository: ActiveRegistryRepository,
        private val stringResolver: ResourceResolver,
        private val resultSink: ActivityIntentProvider,
        private val navigator: ResultChannel<RegistryItem>
    ) {

        @Composable
        fun rememberSwitchRegistryResultHandler(
            onSnackbar: (ScreenRequest) -> Unit,
            targets: Navigator,
            registryListener: EventLocation
        ): SwitchRegistryResultHandler {
            // `remember` has no keys, so the handler keeps the `onSnackbar` and `registryListener`
            // from the first composition even if later calls pass different ones.
            val handler = remember {
                SwitchRegistryResultHandler(
                    context = context,
                    registryRepository = registryRepository,
                    stringResolver = stringResolver,
                    resultSink = resultSink,
                    navigator = navigator,
                    onSnackbar = onSnackbar,
                    registryListener = registryListener
                )
            }

            // This sits outside `remember` so the answering-navigator registration runs on every
            // composition.
            handler.init(targets = targets)

            return handler
        }
    }

    // Routes results of type RegistryItem delivered for the given targets into handleResult.
    @Composable
    fun init(targets: Navigator) {
        navigator.rememberAnsweringNavigator(targets, RegistryItem::class, ::handleResult)
    }

    fun handleResult(result: RegistryItem) {
        when (result.state) {
            // A new registry opens the home route with confetti, then finishes the host only when
            // the context is a `RegistryActivity`; any other context just navigates.
            RegistryItemState.CREATED -> {
                resultSink.launchDestination(RegistryRoute.HomeScreen(showConfettiAnimation = true), null)
                (context as? RegistryActivity)?.finish()
            }
            RegistryItemState.SWITCHED -> {
                // The registry name is highlighted in bold; the rest of the message uses the base
                // text style.
                val highlightStyle = AppTypography.body.bold(TextColors.primary)
                // The title is both the format argument of the string resource and the text given
                // for highlighting within the resolved message.
                onSnackbar(
                    ScreenRequest(
                        stringResolver.getString(
                            R.string.babylist_active_registry,
                            result.title
                        ).asMultipleAnnotatedString(
                            result.title,
                            highlightStyle.toSpanStyle(),
                            baseTextStyle().toSpanStyle()
                        ),
                    )
                )
            }
        }
    }

    /**
     * `Dismiss` does nothing, and `Changed` reuses the same path as results arriving from the
     * channel.
     */
    fun handleEvent(event: SwitchRegistryScreen.Action) {
        return when (event) {
            SwitchRegistryScreen.Action.Dismiss -> { /* no-op */ }
            is SwitchRegistryScreen.Action.Changed -> handleResult(event.registryResult)
            SwitchRegistryScreen.Action.SeeAllRegistries -> try {
                val registry = registryRepository.getRegistry2()
                // A null registry or null id makes `requireNotNull` throw. The catch below absorbs
                // it, so no navigation happens.
                val registryId = requireNotNull(registry?.id) { "registry was null" }
                navigator.goTo(
                    SeeAllRegistriesScreen(
                        currentRegistryId = registryId.toInt(),
                        location = registryListener
                    )
                )
            } catch (error: Throwable) {
                // Any failure, including one from `toInt` or `goTo`, is only logged at debug level
                // and the action ends without user feedback.
                Timber.d(error)
            }
        }
    }
}
