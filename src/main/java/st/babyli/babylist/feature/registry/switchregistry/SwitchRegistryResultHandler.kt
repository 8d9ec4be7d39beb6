package st.babyli.babylist.feature.registry.switchregistry

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.RegistryActivity
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen
import unnamed.ActivityIntentProvider
import unnamed.ErrorLogger
import unnamed.EventLocation
import unnamed.RegistryItem
import unnamed.RegistryItem.RegistryItemState
import unnamed.RegistryRepository2
import unnamed.RegistryRoute
import unnamed.ResourceResolver
import unnamed.ResultChannel
import unnamed.ScreenRequest
import unnamed.SnackbarStyle
import unnamed.TargetRegistry
import unnamed.TextColors
import unnamed.TextWeight
import unnamed.asMultipleAnnotatedString
import unnamed.baseTextStyle
import unnamed.highlightTextStyle

internal class SwitchRegistryResultHandler(
    private val context: Context,
    private val registryRepository: RegistryRepository2,
    private val stringResolver: ResourceResolver,
    private val resultSink: ActivityIntentProvider,
    private val navigator: ResultChannel<RegistryItem>,
    private val onSnackbar: (ScreenRequest) -> Unit,
    private val registryListener: EventLocation.Source
) {

    class FactoryImpl internal constructor(
        private val context: Context,
        private val registryRepository: RegistryRepository2,
        private val stringResolver: ResourceResolver,
        private val resultSink: ActivityIntentProvider,
        private val navigator: ResultChannel<RegistryItem>
    ) {

        @Composable
        fun rememberSwitchRegistryResultHandler(
            onSnackbar: (ScreenRequest) -> Unit,
            targets: TargetRegistry,
            registryListener: EventLocation.Source
        ): SwitchRegistryResultHandler {
            // remember has no keys, so the first handler is kept and later onSnackbar or
            // registryListener arguments are ignored.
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

            // Runs on every recomposition, outside remember, so result collection follows the
            // current targets.
            handler.init(targets = targets)

            return handler
        }
    }

    // Routes results of type RegistryItem delivered for the given targets into handleResult.
    @Composable
    fun init(targets: TargetRegistry) {
        navigator.rememberAnsweringNavigator(targets, RegistryItem::class, ::handleResult)
    }

    fun handleResult(result: RegistryItem) {
        when (result.state) {
            RegistryItemState.CREATED -> {
                // Home is launched with confetti first, so it is already started when this screen
                // finishes.
                resultSink.launch(RegistryRoute.Home(showConfettiAnimation = true), null)
                (context as? RegistryActivity)?.finish()
            }
            RegistryItemState.SWITCHED -> {
                // The registry name is highlighted with this style; the rest of the message uses a
                // base style derived from it.
                val highlightStyle = highlightTextStyle(TextColors.highlight, TextWeight.Emphasized)
                onSnackbar(
                    ScreenRequest(
                        stringResolver.getString(
                            R.string.babylist_active_registry,
                            result.title
                        ).asMultipleAnnotatedString(
                            result.title,
                            highlightStyle.spanStyle,
                            baseTextStyle(highlightStyle).spanStyle
                        ),
                        SnackbarStyle.Default
                    )
                )
            }
        }
    }

    fun handleEvent(event: SwitchRegistryScreen.Action) {
        // Changed reuses the same path as a result delivered through the navigator.
        return when (event) {
            SwitchRegistryScreen.Action.Dismiss -> { /* no-op */ }
            is SwitchRegistryScreen.Action.Changed -> handleResult(event.registryResult)
            SwitchRegistryScreen.Action.SeeAllRegistries -> try {
                val registry = registryRepository.currentRegistry()
                // Throws when there is no current registry or it has no id; the catch below logs
                // it and nothing navigates.
                val registryId = requireNotNull(registry?.id) { "registry was null" }
                navigator.navigate(
                    SeeAllRegistriesScreen(
                        registryId = registryId.toInt(),
                        eventLocation = registryListener
                    )
                )
            } catch (error: Throwable) {
                // Any failure, including from navigate, is only logged and the action ends
                // quietly.
                ErrorLogger.d(error)
            }
        }
    }
}
