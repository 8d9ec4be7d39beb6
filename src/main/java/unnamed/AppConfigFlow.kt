package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import st.babyli.babylist.App
import st.babyli.babylist.api.model.AppUpgradeLevel
import st.babyli.babylist.model.AppUpgradeAlert
import st.babyli.babylist.model.BabylistConfig
import st.babyli.babylist.model.getValueOrNull
import kotlinx.coroutines.CoroutineDispatcher

class AppConfigFlow(
    val configApi: ConfigApi,
    private val localStorage: SharedPreferences,
    private val coroutineScope: CoroutineDispatcher
) : CachedRepository<BabylistConfig>(coroutineScope) {

    val clock = Clock.System
    private val _config = state
    /**
     * Never null: falls back to a default BabylistConfig while the state holds no value.
     */
    val config: BabylistConfig
        get() = _config.value.getValueOrNull() ?: BabylistConfig()

    /**
     * Default Channel() is rendezvous: send suspends until a collector of upgradePrompts takes the
     * alert, and each alert reaches only one collector.
     */
    private val upgradeChannel = Channel<AppUpgradeAlert>()
    val upgradePrompts: Flow<AppUpgradeAlert> = upgradeChannel.receiveAsFlow()

    override val ttlSeconds: Int
        get() = 0

    override suspend fun fetch(): Result<BabylistConfig> {
        return withContext(coroutineScope) {
            ConfigLoader(this@AppConfigFlow).load()
        }
    }

    companion object {
        /**
         * Sends an "App Upgrade" alert to the upgrade channel.
         * This may be:
         * - An update reminder, sent when it was never shown or its reminder TTL has expired.
         * - A forced upgrade, sent immediately.
         */
        suspend fun handleUpgradeAlert(configFlow: AppConfigFlow, baseConfig: BabylistConfig) {
            val alert = baseConfig.appUpgradeAlert ?: return
            when (alert.level) {
                AppUpgradeLevel.Prompt -> {
                    val ttlSeconds = alert.reminderTTLSeconds
                    // -1 means the prompt was never shown; stored values are epoch seconds.
                    val lastShown = configFlow.localStorage.getLong("last_seen_upgrade_notice", -1)
                    val neverShown = lastShown == -1L
                    // Example: shown at 1000 with a TTL of 86400, the next reminder is due once
                    // now passes 87400.
                    val reminderExpired = lastShown + ttlSeconds < configFlow.clock.now().epochSeconds
                    if (neverShown || reminderExpired) {
                        // Never shown or expired, show reminder prompt
                        configFlow.upgradeChannel.send(alert)
                        // Recorded only after send returns, so an alert that no collector took
                        // does not start the TTL.
                        configFlow.localStorage.edit {
                            putLong("last_seen_upgrade_notice", configFlow.clock.now().epochSeconds)
                        }
                    }
                }

                // Force alerts store no timestamp, so every call sends one.
                AppUpgradeLevel.Force -> {
                    // There's no reminder TTL for forced upgrades. We just show them immediately.
                    App.forceUpdate = true
                    configFlow.upgradeChannel.send(alert)
                }
            }
        }
    }
}
