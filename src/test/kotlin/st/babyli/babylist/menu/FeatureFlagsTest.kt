package st.babyli.babylist.menu

import android.content.pm.ApplicationInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import unnamed.AppComponent
import unnamed.AuthRepository
import unnamed.DebugExperimentsPresenter
import unnamed.ExperimentsAction
import unnamed.StringResolver

/**
 * Feature flags as the app's component builds them: values read from the API's LaunchDarkly
 * endpoint (the stand-in); in a debuggable build the debug menu's developer values apply.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {
    companion object {
        private lateinit var server: Process
        private lateinit var baseUrl: String

        @BeforeClass @JvmStatic
        fun start() { StandIn.start().let { server = it.first; baseUrl = it.second } }

        @AfterClass @JvmStatic
        fun stop() = StandIn.stop(server)
    }

    /**
     * The server's flags, fetched once: by the repository itself when it starts signed out, else
     * here. (Flag writes are read-modify-write on the current state, so a second fetch landing later
     * could undo a developer value set in between.)
     */
    private fun serverFlagsLoaded(component: AppComponent, flags: FeatureFlagsRepo) {
        val state = runBlocking { component.authRepository.get().userStateFlow.first { it != AuthRepository.UserAuthState.Initializing } }
        if (state != AuthRepository.UserAuthState.LoggedOut) runBlocking { flags.fetchAndSetUnauthenticatedFlags() }
        StandIn.until { flags.featureFlagsStateFlow.value.booleanFlags.any { it.ldValue != null } }
    }

    @Test
    fun serverValuesThenADeveloperValueOnlyInADebuggableBuild() {
        StandIn.bindRoomInvalidationService()
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(baseUrl)
        val flags = component.featureFlagsRepo.get()
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        serverFlagsLoaded(component, flags)
        StandIn.until { !flags.isFeatureEnabled(FeatureFlag.OtpPhoneLogin) }
        assertEquals(Experiment.OtpEmailLogin.Control, flags.getExperimentVariation(Experiment.OtpEmailLogin))

        // The debug menu's developer value wins over the server's, but only in a debuggable build.
        flags.updateFlagDevValue(FeatureFlag.OtpPhoneLogin.key, true)
        StandIn.until { flags.isFeatureEnabled(FeatureFlag.OtpPhoneLogin) }
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        assertFalse(flags.isFeatureEnabled(FeatureFlag.OtpPhoneLogin))
    }

    @Test
    fun debugMenuExperimentsShowWhichValueIsInUseAndSetADeveloperValue() {
        StandIn.bindRoomInvalidationService()
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(baseUrl)
        val flags = component.featureFlagsRepo.get()
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        serverFlagsLoaded(component, flags)
        val presenter = DebugExperimentsPresenter(flags, component.debugHelper.get(), StringResolver(app))
        val state = StandIn.compose { presenter.present() }
        fun otp() = state().experiments.single { it.key == Experiment.OtpEmailLogin.key }

        // The server's value is the one in use: only its marker is set (developer, server, default).
        StandIn.until { otp().currentValue == "control" }
        assertEquals(listOf(false, true, false), otp().flagValues.map { it.isUsed })
        assertEquals(listOf("control", "treatment1"), otp().variations)

        state().eventSink(ExperimentsAction.OnToggleExpandRow(otp().key))
        assertEquals(true, state().expandedRows[otp().key])
        state().eventSink(ExperimentsAction.OnUpdateExperiment(otp().key, "treatment1"))
        StandIn.until { otp().currentValue == "treatment1" }
        assertEquals(listOf(true, false, false), otp().flagValues.map { it.isUsed })
        assertEquals(Experiment.OtpEmailLogin.Treatment1, flags.getExperimentVariation(Experiment.OtpEmailLogin))

        // Resetting all developer values gives the server's value back.
        state().eventSink(ExperimentsAction.OnResetAllExperiments)
        StandIn.until { otp().currentValue == "control" }
    }
}
