/*
 * Follows a registry permalink from the screen. It pulls the registry id out of the link and
 * compares it with the current registry's URL slug. If they differ, it switches registries while a
 * loading flag is raised. Success may show a mapped snackbar and then resets the scroll state;
 * failure sends an event that carries the permalink.
 */
package st.babyli.babylist.feature.registry.main

import androidx.compose.runtime.MutableState
import java.util.NoSuchElementException
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEffect
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent

class RegistryLoadAction(
    private val presenter: RegistryPresenter,
    private val effectHost: RegistryPresenter.EffectHost,
    private val scrollTarget: MutableState<Int>,
    private val scrollPending: MutableState<Boolean>,
    private val onEvent: (RegistryEvent) -> Unit,
) {

    suspend operator fun invoke() {
        // A missing permalink, or one with no registry id, ends the action with nothing changed.
        val targetListId = presenter.screen.permalink ?: return
        val matchingListId = presenter.registryLinkParser.extractRegistryId(targetListId) ?: return
        // Refreshed only when the repository says so. A failed fetch gives null, which never
        // equals the extracted id, so the switch goes ahead.
        val currentRegistry = if (presenter.registryRepository.shouldRefresh()) {
            presenter.registryRepository.refreshRegistry()
        } else {
            presenter.registryRepository.getRegistry()
        }.getOrNull()

        // Already on that registry: only the scroll state is reset, and the loading flag is never
        // raised.
        if (matchingListId == currentRegistry?.urlSlug) {
            presenter.resetScrollState(scrollTarget, scrollPending)
            return
        }

        effectHost.registryLoading.value = true

        val result = presenter.registrySwitcher.switchTo(matchingListId)

        result.fold(
            onSuccess = {
                val mapped = presenter.switchMessageMapper.map(it)
                if (mapped != null) {
                    effectHost.emitEffect(
                        RegistryEffect.showSnackbar(
                            snackbar = mapped,
                        )
                    )
                }
                effectHost.registryLoading.value = false
                presenter.resetScrollState(scrollTarget, scrollPending)
            },
            onFailure = {
                effectHost.registryLoading.value = false
                onEvent(
                    RegistryEvent.ListEvent.DeeplinkRegistrySwitchFailed(
                        permalink = targetListId,
                    )
                )
                return
            },
        )
    }
}
