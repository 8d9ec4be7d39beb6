// Stand-in for the payment SDK's config manager (hands out the SDK config held in memory; nothing is fetched: no server), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.io.assets.manager.config

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile

class ConfigManager(component: SdkComponent?) :
    AssetManager<ConfigFile>(component, ConfigFile::class.java, "selviren_sdk_config.json") {

    /** The config the SDK starts with before any is fetched: no endpoints, toggles or texts. */
    override fun defaultAsset(): ConfigFile = ConfigFile(null, null)

    fun getConfiguration(reload: Boolean): ConfigFile? = getAsset(reload)

    fun getConfigFile(reload: Boolean): ConfigFile? = getAsset(reload)

    companion object {
        /** Guards setting the shared instance. */
        val lock = Any()

        /** The shared manager, for callers outside a component tree. */
        @Volatile
        var instance: ConfigManager? = null

        /** The shared manager, made (for the given component) when there is none yet. */
        fun getInstance(component: SdkComponent?): ConfigManager =
            instance ?: synchronized(lock) {
                instance ?: ConfigManager(component).also { instance = it }
            }
    }
}
