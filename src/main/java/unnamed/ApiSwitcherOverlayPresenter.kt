/*
 * Holds the chosen API environment for a Compose presenter and exposes it together with the full
 * list of environments. The starting selection comes from matching the stored base URL against the
 * generated list, falling back to a local option that carries that URL. Choosing an option writes
 * its URL to the store first and then updates the selection state, which an effect copies into
 * baseUrl. The companion holds the three fixed options, and ApiEnvironments appends twelve staging
 * options after them.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.runtime.presenter.Presenter

/**
 * Presents the switcher for API environments.
 */
class ApiSwitcherOverlayPresenter(
    val settings: OverlayNavigator<ApiSwitcherOverlay.SwitcherEvent>,
    val apiConfig: BaseUrlStore,
    val resources: ResourceResolver,
) :
    Presenter<ApiSwitcherState> {

    // Falls back to a "local" option when the stored URL matches no known environment
    val selectedEnvironment: MutableState<ApiOption> =
        mutableStateOf(apiConfig.getBaseUrl().let { url -> ApiEnvironments.buildEnvironments().firstOrNull { option -> option.url == url } ?: ApiOption("local", url) })
    /**
     * Starts empty and is filled from the selection by the effect in present, so the first
     * composition can emit an empty baseUrl before the effect has run.
     */
    val baseUrl: MutableState<String> = mutableStateOf("")
    val customUrlDraft: MutableState<String?> = mutableStateOf(null)

    @Composable
    override fun present(): ApiSwitcherState {
        // Keyed on the selection, so each later selection rewrites
        // baseUrl.
        LaunchedEffect(selectedEnvironment.value) {
            baseUrl.value = selectedEnvironment.value.url
        }
        return ApiSwitcherState(
            environments = ApiEnvironments.buildEnvironments(),
            selectedEnvironment = remember { selectedEnvironment }.value,
            baseUrl = remember { baseUrl }.value,
            customUrlDraft = remember { customUrlDraft }.value,
            onEnvironmentSelected = remember(this) {
                {
                    // A null option is ignored; otherwise the URL is stored before the state
                    // changes, so the store already holds it when the effect reacts.
                    it?.let {
                        apiConfig.setBaseUrl(
                            it.url
                        )
                        selectedEnvironment.value = it
                    }
                }
            },
        )
    }

    companion object {
        /**
         * API environment options.
         */
        val PRODUCTION = ApiOption("production", "https://www.registry.example/")
        val CANARY = ApiOption("canary", "https://canary.registry.example/")
        val LOCAL = ApiOption("local", "http://www.registry.test.example/")
    }

    interface ApiSwitcherPresenterFactory {
        fun create(settings: OverlayNavigator<ApiSwitcherOverlay.SwitcherEvent>): ApiSwitcherOverlayPresenter
    }

    object ApiEnvironments {
        fun buildEnvironments(): ImmutableList<ApiOption> {
            val options = mutableListOf<ApiOption>()
            // Standard environments
            options.addAll(listOf(PRODUCTION, CANARY, LOCAL))

            // Generate stage options (1-12)
            for (i in 1..12) {
                // For i = 1 this gives Staging, and for i = 3 it gives Staging 3.
                val name = "staging".replaceFirstChar { it.uppercase() } +
                        if (i == 1) "" else " $i"

                // The first staging URL is kept as is; for i = 3 the host becomes
                // staging3.registry.example. With the three fixed options this makes 15 in all.
                val baseUrl = "https://staging.registry.example/".let { url ->
                    if (i == 1) url else url.replace("staging", "staging$i")
                }

                options.add(ApiOption(name, baseUrl))
            }

            return options.toImmutableList()
        }
    }
}
