package unnamed

import st.babyli.babylist.model.BabylistConfig
import timber.log.Timber

class ConfigLoader(
  private val owner: AppConfigFlow
) {
    /**
     * An exception from handleUpgradeAlert inside mapCatching becomes a failure. It goes to
     * setError, and updateValue is not called.
     */
    suspend fun load(): Result<BabylistConfig> {
        owner.invalidate()
        return owner.configApi.getConfig()
            .mapCatching { response ->
                response.toBabylistConfig()
                    .also { config ->
                        AppConfigFlow.handleUpgradeAlert(owner, config)
                    }
            }.onSuccess {
                owner.updateValue(it)
            }.onFailure {
                Timber.e(it)
                owner.setError(it)
            }
    }
}
