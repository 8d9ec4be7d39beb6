/*
 * Exposes feature-flag conditions as flows built from FeatureFlagsRepo status flows and UserStore
 * data. Each flow is created lazily on first access. feedFlow shares pioneerFlow as a StateFlow in
 * a scope that runs on the given dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.model.valueOrNull
import kotlinx.coroutines.CoroutineDispatcher

class FeatureFlagsGate(
    private val userStore: UserStore,
    private val flagsRepo: FeatureFlagsRepo,
    ui: CoroutineDispatcher
) {

    /**
     * SupervisorJob keeps a failure in one child coroutine from cancelling the scope's other work.
     */
    private val scope = CoroutineScope(ui + SupervisorJob())

    private val pioneerFlags = listOf(
        FeatureFlag.ProjectPioneer,
        FeatureFlag.ProjectPioneerFeed
    )

    /** True only while the flag is enabled and the user's registry is a baby registry. */
    val babyRegistryFlow by lazy {
        // Emits again whenever either the flag status or the user data changes; a registry result
        // with no value counts as not a baby registry.
        combine(
            flagsRepo.status(FeatureFlag.BabyRegistryUi),
            userStore.dataAsFlow(UserStore.Flag.IsParent)
        ) { enabled: Boolean, registry: DataResult<Registry> ->
            registry.valueOrNull?.registryType == RegistryType.Baby && enabled
        }
    }

    /** True when any of the pioneer flags is enabled. */
    val pioneerFlow by lazy {
        // Combines the status of every pioneer flag; with the two flags listed, one true and one
        // false gives true.
        combine(*pioneerFlags.map(flagsRepo::status).toTypedArray()) { enabled -> enabled.any { it } }
    }

    val feedFlow by lazy {
        // Collects upstream only while it has subscribers and reports false until the first value
        // arrives.
        pioneerFlow.stateIn(scope, SharingStarted.WhileSubscribed(), false)
    }
}
