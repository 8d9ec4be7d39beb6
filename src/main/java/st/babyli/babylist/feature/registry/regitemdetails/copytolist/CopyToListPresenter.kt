/*
 * Runs the copy-to-list screen by reading the provider's registries, asking it to load them once,
 * and mapping events to navigator pops that carry a result. Choosing a registry pops with a copy
 * result for the screen's item. Back pops with a back result only when the screen has a parent
 * item id.
 */
package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.model.valueOrNull
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryListProvider

class CopyToListPresenter
@AssistedInject
constructor(
    @Assisted private val screen: CopyToListScreen,
    @Assisted private val navigator: Navigator,
    private val registryRepository: RegistryListProvider,
) : Presenter<CopyToListScreen.CopyToListState> {

    @AssistedFactory
    fun interface CopyToListPresenterAssistedFactory {
        fun create(screen: CopyToListScreen, navigator: Navigator): CopyToListPresenter
    }

    @Composable
    override fun present(): CopyToListScreen.CopyToListState {
        // An absent value gives an empty list, so no rows show until a load fills the state.
        val registries = registryRepository.state.collectAsState().value.valueOrNull ?: listOf()

        // Keyed on Unit, so the load starts once on entering composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            registryRepository.loadRegistries()
        }

        // With no parent item id, the pop carries no result.
        val onBack = {
            screen.parentRegistryItemId?.let {
                navigator.pop(result = CopyToListScreen.CopyToListScreenResult.BackPressed(it))
            } ?: navigator.pop()
        }
        BackHandler { onBack() }

        return CopyToListScreen.CopyToListState(screen.item, screen.currentRegistryId, registries) {
            when (it) {
                is CopyToListScreen.CopyToListEvent.RegistrySelected -> { navigator.pop(result = CopyToListScreen.CopyToListScreenResult.CopyRegistryItem(screen.item, it.registry)) }
                // The toolbar arrow leaves the way system back does.
                CopyToListScreen.CopyToListEvent.CopyToListBackPressed -> { onBack() }
            }
        }
    }
}
