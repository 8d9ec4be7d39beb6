/*
 * Checks that the feature-flag flows built over the repository's stored flags follow the server's
 * values and then a developer value. The class starts a server process once through StandIn. The
 * test points the app's base URL at it, marks the application debuggable, and makes sure the
 * signed-out flags are fetched. It then collects a boolean flag and an experiment into atomic
 * references from an IO scope, and the conditions passed to StandIn.until read those references
 * until the expected values appear.
 */
package st.babyli.babylist.menu

import android.content.pm.ApplicationInfo
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.featureflags.ExperimentFlow
import st.babyli.babylist.feature.featureflags.FeatureEnabledFlow
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsMapNotNullFlow
import st.babyli.babylist.feature.featureflags.IExperiment
import unnamed.AuthRepository

/**
 * The feature flags' own flows (stored flags, a flag's value, an experiment's variation) over the
 * app's repository and database, as the server's signed-out flags and a developer value land.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagFlowsTest {
    companion object {
        /**
         * StandIn.start returns a process together with its base URL as a pair, which start()
         * splits into these two fields.
         */
        private lateinit var server: Process
        private lateinit var baseUrl: String

        @BeforeClass @JvmStatic
        fun start() { StandIn.start().let { server = it.first; baseUrl = it.second } }

        @AfterClass @JvmStatic
        fun stop() = StandIn.stop(server)
    }

    @Test
    fun flowsFollowTheServersFlagsThenADeveloperValue() {
        StandIn.bindRoomInvalidationService()
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(baseUrl)
        val flags = component.featureFlagsRepo.get()
        val app = RuntimeEnvironment.getApplication()
        // Marking the app debuggable is what lets the developer value set by updateFlagDevValue
        // below take effect.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // first blocks until authentication leaves Initializing; when signed out the repository
        // fetches the signed-out flags itself, so the test fetches them only in the other states.
        val auth = runBlocking { component.authRepository.get().userStateFlow.first { it != AuthRepository.UserAuthState.Initializing } }
        if (auth != AuthRepository.UserAuthState.LoggedOut) runBlocking { flags.fetchAndSetUnauthenticatedFlags() }

        val stored = FeatureFlagsMapNotNullFlow(flags.featureFlagsDao.get(), flags)
        // AtomicReference because the collectors write from IO threads while the test thread
        // reads; null means nothing has been emitted yet.
        val phoneLogin = AtomicReference<Boolean?>()
        val emailLogin = AtomicReference<IExperiment.Variation?>()
        // Cancelled in finally, so the two collectors stop even when a wait fails.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { FeatureEnabledFlow(stored, FeatureFlag.OtpPhoneLogin, flags).collect { phoneLogin.set(it) } }
        scope.launch { ExperimentFlow(stored, Experiment.OtpEmailLogin, flags, "control").collect { emailLogin.set(it) } }
        try {
            // The server's false wins over the flag's developer default (true in a debuggable build).
            StandIn.until { phoneLogin.get() == false && flags.featureFlagsStateFlow.value.booleanFlags.any { it.ldValue != null } }
            StandIn.until { emailLogin.get() == Experiment.OtpEmailLogin.Control }

            // Switching the experiment by its key to another variation must reach the running
            // ExperimentFlow without restarting it.
            flags.updateFlagDevValue(Experiment.OtpEmailLogin.key, "treatment1")
            StandIn.until { emailLogin.get() == Experiment.OtpEmailLogin.Treatment1 }
        } finally {
            scope.cancel()
        }
    }
}
