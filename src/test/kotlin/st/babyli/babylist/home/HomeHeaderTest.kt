/*
 * Checks HomeHeaderPresenter's state and actions without drawing its UI. The presenter is built by
 * hand from the signed-in component's repositories, plus handlers, result channels and SimpleState
 * instances made here. It runs in a PresenterRun that provides an overlay host and the activity as
 * the activity result registry owner. The test waits for the registry's title and a greeting, and
 * checks the days left and the greeting text. It then sends three actions: two are checked against
 * intents the activity's shadow records, one against the RecordingNavigator's stack.
 */
package st.babyli.babylist.home

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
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
import st.babyli.babylist.App
import st.babyli.babylist.feature.additemshome.AddItemsHomeActivity
import st.babyli.babylist.feature.home.HomeScreen
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewResultHandler
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen
import st.babyli.babylist.feature.registry.RegistryActivity
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DeeplinkNavigator
import unnamed.DeeplinkTracker
import unnamed.DialogHost
import unnamed.HomeHeaderPresenter
import unnamed.HomeHeaderState
import unnamed.HomeUiAction
import unnamed.LauncherFactory
import unnamed.ResultChannel
import unnamed.ResumeOnboardingLauncher
import unnamed.SimpleState

/**
 * Home header: the header greets the user and shows the current registry's title and the
 * days to its arrival date from the API stand-in; its taps open add items, the registry and the
 * shower list.
 */
@RunWith(RobolectricTestRunner::class)
class HomeHeaderTest {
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
    fun theHeaderShowsTheRegistryAndOpensWhatItsTilesName() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "hana.header@example.com", firstName = "Hana")
        val registries = component.registryRepo.get()
        // Computed from today so the expected count is 12 whenever the test runs; toString gives
        // the ISO form the create call receives.
        val due = LocalDate.now().plusDays(12).toString()
        registries.createRegistry("Hana's List", null, "expecting", due, null, null).getOrThrow()
        // Serves as the target of started intents, the deeplink navigator's activity and the
        // result registry owner.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val strings = component.stringResolver()
        // This one tracker goes both to the shower date handler built below and to the presenter.
        val tracker = EventTracker.Provider2.getInstance()
        val links = DeeplinkNavigator(activity)
        // Built as the activity component builds it (unnamed/PresenterFactory, case 118).
        val showerDates = ShowerDateOverlayHandler.Factory { dialogs, navigator, handler ->
            ShowerDateOverlayHandler(dialogs, navigator, handler,
                HostInviteReviewResultHandler.Factory { HostInviteReviewResultHandler(it, ResultChannel(), SimpleState(), strings) },
                SimpleState(), strings, ResultChannel(), tracker)
        }
        val navigator = RecordingNavigator(HomeScreen)
        // Arguments are positional, so their order must match HomeHeaderPresenter's constructor.
        val presenter = HomeHeaderPresenter(
            navigator, EventLocation.HOME_PAGE, component.featureFlagsRepo.get(), registries,
            component.userV3Repository.get(), component.registryChecklistViewModel.get(),
            SwitchRegistryResultHandler.FactoryImpl(activity, registries, strings, links, ResultChannel()),
            links, App.instance().feedRepo, component.homeItemsLoader.get(), DialogHost(),
            DeeplinkTracker(registries, component.featureFlagsRepo.get()), strings, tracker, SimpleState(),
            ResumeOnboardingLauncher(LauncherFactory(), SimpleState(), strings), showerDates,
            component.deeplinkConfig.get(),
        )
        // Written on each recomposition, so it holds the latest state the presenter produced.
        var state: HomeHeaderState? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides activity) {
                state = presenter.present()
            }
        }
        // Waits until both the created registry's title and a non-empty greeting are in one state.
        run.awaitState { state?.babyRegistryTitle == "Hana's List" && state!!.welcomeText.isNotEmpty() }
        val shown = state!!
        // 12, matching the plusDays(12) used for the due date.
        assertEquals(12, shown.daysUntilDueDate)
        // The expected greeting is home_greeting formatted with the first name given at sign-up.
        assertEquals(strings.getString(st.babyli.babylist.R.string.home_greeting, "Hana"), shown.welcomeText)

        shown.onAction(HomeUiAction.GoToAddItems)
        // nextStartedActivity consumes the intent, so each following check sees only the next
        // action's start.
        val addItems = shadowOf(activity).nextStartedActivity
        assertEquals(AddItemsHomeActivity::class.java.name, addItems.component!!.className)
        // The from-location extra carries the EventLocation the presenter was built with.
        assertEquals(EventLocation.HOME_PAGE, addItems.getSerializableExtra("arg_from_location"))
        shown.onAction(HomeUiAction.GoToRegistry)
        assertEquals(RegistryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shown.onAction(HomeUiAction.GoToShowerCollection)
        // The shower list is pushed onto the navigator, with the summary tile as its location,
        // instead of started as an activity.
        assertEquals(ShowerCollectionScreen(EventLocation.FEED_REGISTRY_SUMMARY_TILE), navigator.stack.last())
        run.close()
    }
}
