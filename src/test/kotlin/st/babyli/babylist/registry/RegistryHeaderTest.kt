package st.babyli.babylist.registry

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderPresenter
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderScreen
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler
import st.babyli.babylist.utility.EventTracker
import unnamed.AddPhotoActionHandler
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import unnamed.RegistryRoleStore
import unnamed.ResultChannel
import unnamed.SimpleState

/**
 * Job 6 (registry, switch registry): the registry tab's header, built as the activity component
 * builds it, shows the registry held on the API server stand-in, lets its owner manage it, and
 * opens the switch-registry sheet on the current registry.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryHeaderTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theOwnerSeesTheRegistryAndOpensTheSwitchSheet() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "rhea.header@example.com", firstName = "Rhea")
        val registries = component.registryRepo.get()
        registries.createRegistry("Rhea's registry", null, "expecting", "2027-05-01", null, null).getOrThrow()
        component.userV3Repository.get().refresh().getOrThrow()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val strings = component.stringResolver()
        val tracker = EventTracker.Provider2.getInstance()
        val reporter = TestSession.errorReporter(MutableSharedFlow<ErrorData>(replay = 1))
        val noSheet = object : AddPhotoOverlay.Factory {
            override fun create(screen: AddPhotoScreen): AddPhotoOverlay = error("the sheet is not opened here")
        }
        val navigator = RecordingNavigator(RegistryHeaderScreen())
        val presenter = RegistryHeaderPresenter(
            navigator, registries,
            RegistryRoleStore(component.roleRepository.get(), registries, component.userV3Repository.get()),
            SwitchRegistryResultHandler.FactoryImpl(activity, registries, strings, DeeplinkNavigator(activity), ResultChannel()),
            noSheet, AddPhotoActionHandler(registries, reporter, tracker),
            ResultChannel(), SimpleState(), tracker,
        )
        var state: RegistryHeaderScreen.RegistryHeaderState? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides activity) {
                state = presenter.present()
            }
        }
        run.awaitState { state?.title == "Rhea's registry" && state!!.canManageRegistry }

        val overlay = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { state!!.effectFlow.first() } }
        state!!.eventSink(RegistryHeaderScreen.Event.OpenSwitchRegistryOverlay)
        val shown = overlay.await() as RegistryHeaderScreen.Overlay.ShowSwitchRegistryOverlay
        assertEquals(registries.getRegistry2()!!.id, shown.overlay.screen.currentRegId)
        run.close()
        registries.shutdown()
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}
