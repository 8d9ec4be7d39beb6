/*
 * Supplies the registry and user values that analytics events need, and exposes the
 * "avo_inspector" preference as a StateFlow. Registry values come from the active registry
 * repository, and each one has a fixed fallback when there is no registry. The user id is returned
 * only while the login state reports a logged-in user. The preference flow is live from
 * construction, because the observer registers its listener as soon as it is created.
 */
package st.babyli.babylist.utility

import android.content.Context
import android.content.SharedPreferences
import app.avo.inspector.AvoInspector
import st.babyli.babylist.model.registry.RegistryType
import unnamed.AnalyticsEvents
import unnamed.AuthRepository
import unnamed.DebugHelper
import unnamed.UserLoginState
import unnamed.ActiveRegistryRepository
import kotlinx.coroutines.flow.StateFlow

class AvoHelper(
    val registryRepository: ActiveRegistryRepository,
    val authRepository: AuthRepository,
    @JvmField val featureFlags: UserLoginState,
    val eventTracker: DebugHelper,
    val context: Context,
    val preferences: SharedPreferences,
) {
    var avoInspector: AvoInspector? = null

    /**
     * Reads the flag once at construction, with false as the default, and re-reads it only when
     * this exact key changes.
     */
    private val avoInspectorPrefObserver = SharedPreferencesValueObserver(
        sharedPreferences = preferences,
        key = "avo_inspector",
        readValue = { p -> p.getBoolean("avo_inspector", false) },
    )

    val avoInspectorEnabled: StateFlow<Boolean> = avoInspectorPrefObserver.valueFlow

    fun getRegistryShareType(): AnalyticsEvents.ListType {
        val registry = registryRepository.getRegistry2()
        val registryType = registry?.let { mapRegistryType(it.registryType) }
        // Returns BABY_REGISTRY when there is no registry and also when its type maps to null.
        return registryType ?: AnalyticsEvents.ListType.BABY_REGISTRY
    }

    fun getRegistryId(): Int {
        val registry = registryRepository.getRegistry2()
        // 0 is returned when there is no active registry.
        return registry?.id ?: 0
    }

    fun getCurrentUserId(): Int? {
        val isUserLoggedIn = featureFlags.isUserLoggedIn()

        return if (isUserLoggedIn)
            // The id goes through its text form, so any value that is not a valid Int yields null
            // instead of throwing.
            authRepository.currentUserAuth?.userId?.toString()?.toIntOrNull()
        else
            null
    }

    companion object {
        @JvmStatic
        fun mapRegistryType(registryType: RegistryType?): AnalyticsEvents.ListType? {
            // There is no else branch, so every RegistryType value needs a mapping here for the
            // when to compile.
            return when (registryType) {
                RegistryType.Baby -> AnalyticsEvents.ListType.BABY_REGISTRY
                RegistryType.Birthday -> AnalyticsEvents.ListType.BIRTHDAY
                RegistryType.Holiday -> AnalyticsEvents.ListType.HOLIDAY
                null -> null
            }
        }
    }
}
