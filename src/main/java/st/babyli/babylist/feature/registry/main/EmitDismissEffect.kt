/*
 * Emits a single ShowConfettiAnimation effect through the registry state holder each time it is
 * invoked, carrying no data.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryPresenter.RegistryStateHolder
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEffect.ShowConfettiAnimation

class EmitDismissEffect(
    private val emitter: RegistryStateHolder,
) {
    suspend operator fun invoke() {
        emitter.emitEffect(ShowConfettiAnimation)
    }
}
