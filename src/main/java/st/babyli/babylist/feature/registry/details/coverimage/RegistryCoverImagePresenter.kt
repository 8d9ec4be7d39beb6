/*
 * Circuit presenter for the cover-image picker. On each composition it collects the available
 * themes and the active registry as Compose state and derives the current header image URL. It
 * then builds State with a new CoverImageEventHandler bound to this presenter, that URL and a
 * remembered coroutine scope. A LaunchedEffect keyed on Unit runs CoverImageLoadingAction once on
 * entry. The actions reach back into the presenter's public fields, sharing its isLoading flag,
 * repositories, navigator, error reporter and analytics. The nested creator interface is what
 * RegistryCoverImagePresenterFactory calls to build an instance from a navigator.
 */
package st.babyli.babylist.feature.registry.details.coverimage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageScreen.State
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.CoverImageEventHandler
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.RegistryThemeLoader
import kotlinx.collections.immutable.toImmutableList

class RegistryCoverImagePresenter(
    val navigator: Navigator,
    val registryRepository: ActiveRegistryRepository,
    val errorHandler: ErrorReporter,
    val registryDataSource: RegistryThemeLoader,
    val analytics: EventTracker,
) : Presenter<State> {
    /**
     * This is Compose snapshot state, so when CoverImageLoadingAction or SaveCoverImageAction
     * writes it, present() recomposes and the new value goes into State.
     */
    var isLoading by mutableStateOf(false)

    @Composable
    override fun present(): State {
        val availableThemes by registryDataSource.dataSource.collectAsState()
        val registry by registryRepository.state.collectAsState()

        // Any missing link (no registry value, no theme or no header URL) gives an empty string
        // instead of null, so selectedHeaderUrl is never null.
        val currentCoverImageUrl: String =
            registry.getValueOrNull()
                ?.theme
                ?.headerImageUrl
                .orEmpty()

        val coroutineScope = rememberCoroutineScope()

        // Keyed on Unit, so the loading action runs once when present enters composition and is
        // not restarted on recomposition.
        LaunchedEffect(Unit) {
            CoverImageLoadingAction(this@RegistryCoverImagePresenter)()
        }

        // themeOptions stays an empty list until the theme source holds a value.
        return State(
            isLoading = isLoading,
            selectedHeaderUrl = currentCoverImageUrl,
            themeOptions = availableThemes.getValueOrNull().orEmpty().toImmutableList(),
            eventSink = CoverImageEventHandler(
                presenter = this,
                currentCoverImageUrl = currentCoverImageUrl,
                coroutineScope = coroutineScope,
            ),
        )
    }

    interface RegistryCoverImagePresenterCreator {
        fun create(navigator: Navigator): RegistryCoverImagePresenter
    }
}
