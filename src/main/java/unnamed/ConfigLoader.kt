package unnamed

import st.babyli.babylist.model.BabylistConfig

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
                Logger.e(it)
                owner.setError(it)
            }
    }
}
