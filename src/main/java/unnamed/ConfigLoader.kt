package unnamed

import st.babyli.babylist.model.BabylistConfig

class ConfigLoader(
  private val owner: AppConfigFlow
) {
    /**
     * An exception from handleUpgradeAlert inside mapCatching becomes a failure. It goes to
     * onConfigError, and onConfigLoaded is not called.
     */
    suspend fun load(): Result<BabylistConfig> {
        owner.startLoading()
        return owner.configApi.getConfig()
            .mapCatching { response ->
                response.toBabylistConfig()
                    .also { config ->
                        owner.handleUpgradeAlert(config)
                    }
            }.onSuccess {
                owner.onConfigLoaded(it)
            }.onFailure {
                Logger.e(it)
                owner.onConfigError(it)
            }
    }
}
