/*
 * Tests the wishlist birthdate editor in two ways. One test runs EditBirthdatePresenter against a
 * local API server with a real signed-up session and reads the saved wishlist back from the
 * server. The other draws the editor's UI from a hand-built State with no server, records the
 * events its clicks send, and checks the visible text. Expected wording comes from the app's own
 * plural resources, so the assertions follow whatever the resources say.
 */
package st.babyli.babylist.registry

import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarEvent
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarState
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarResult
import st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdatePresenter
import st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdateScreen
import st.babyli.babylist.feature.registry.details.wishlist.birthdate.UiFactory as EditBirthdateUiFactory
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.DateFormatter
import unnamed.DialogHost
import unnamed.ErrorData
import unnamed.SaveToolbarFactory
import unnamed.SimpleDate

/**
 * Wishlist details, birthdate: the editor words the age the recipient turns next, allows
 * saving only once the date changed, and saves the new birthdate to the wishlist on the server;
 * its screen shows that age and lets the age be hidden from guests.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistBirthdateEditTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /**
     * Overlay host that throws if the presenter tries to show any overlay, so an unexpected dialog
     * fails the test instead of suspending it.
     */
    private object NoDialogs : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    /**
     * The age is passed both as the plural quantity and as the format argument. turning(4) is
     * therefore the exact text the presenter should produce for a fourth birthday.
     */
    private fun turning(age: Int) =
        RuntimeEnvironment.getApplication().resources.getQuantityString(R.plurals.wishlist_turning_age, age, age)

    @Test
    fun birthdateEditorWordsTheNextAgeAndSavesAChangedDate() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ivy.birthday@example.com")
        val registries = component.registryRepo.get()
        registries.awaitRegistryLoad().getOrThrow()
        // Three years old today; the fourth birthday is ten days away.
        val birthdate = LocalDate.now().minusYears(4).plusDays(10)
        val wishlist = registries.createRegistryWithType(
            "Ivy's birthday", "", null, null, RegistryType.Birthday,
            RegistryAttributeData(firstName = "Ivy", birthdate = birthdate.toString()),
        ).getOrThrow()!!

        // The screen takes the birthdate as an ISO string from LocalDate.toString, the same form
        // that is stored on the wishlist.
        val screen = EditBirthdateScreen(birthdate.toString(), AnalyticsEvents.EventLocation.SETTINGS)
        val navigator = RecordingNavigator(screen)
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = EditBirthdatePresenter(screen, navigator, EventTracker.Provider2.getInstance(), DialogHost(), registries,
            TestSession.errorReporter(errors), DateFormatter(component.stringResolver()), SaveToolbarFactory())
        var state: EditBirthdateScreen.State? = null
        // NoDialogs is installed through LocalOverlayHost, so any overlay the presenter opens hits
        // the error above.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { state = presenter.present() } }

        run.awaitState { state != null }
        assertEquals(turning(4), state!!.turningAge)
        // Saving stays disabled while the selected date equals the one the screen opened with.
        assertFalse(state!!.saveToolbarState.saveEnabled)

        // A year earlier: the next birthday makes five.
        val earlier = birthdate.minusYears(1)
        state!!.eventSink(EditBirthdateScreen.Event.DateSelected(SimpleDate(earlier)))
        run.awaitState { state!!.turningAge == turning(5) }
        // The formatted date is compared with a month-name, day, four-digit-year pattern under the
        // JVM's default locale.
        assertEquals(earlier.format(DateTimeFormatter.ofPattern("MMMM d, yyyy")), state!!.formattedBirthdate)
        assertTrue(state!!.saveToolbarState.saveEnabled)

        // The save goes through the toolbar's own eventSink, not the editor's, and is expected to
        // pop with Saved.
        state!!.saveToolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        run.awaitState { navigator.results.isNotEmpty() }
        assertEquals(listOf(SaveToolbarResult.Saved), navigator.results)
        // The wishlist is read through registryApi, so the check sees the server's copy. firstName
        // is still "Ivy", which shows that saving the birthdate did not drop the other attributes.
        val held = registries.registryApi.getRegistry(wishlist.id).getOrThrow().registry!!.attributeData!!
        assertEquals(earlier.toString(), held.birthdate)
        assertEquals("Ivy", held.firstName)
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    fun theScreenShowsTheTurningAgeAndCanHideIt() {
        val events = mutableListOf<EditBirthdateScreen.Event>()
        val birthdate = SimpleDate.parse("2023-04-02")
        val state = EditBirthdateScreen.State(false, "April 2, 2023", birthdate, turning(3), SaveToolbarState(), true) { events += it }
        // Drawn renders the UI that the factory gives for this screen, with the given state.
        val drawn = Drawn(EditBirthdateUiFactory(), EditBirthdateScreen("2023-04-02", AnalyticsEvents.EventLocation.SETTINGS), state)
        assertTrue(drawn.hasText(turning(3)))
        // Clicking the hidden option must emit exactly one event, SetIsAgeVisible(false), and
        // nothing else.
        drawn.clickText(RuntimeEnvironment.getApplication().getString(R.string.hidden_option))
        assertEquals(listOf<EditBirthdateScreen.Event>(EditBirthdateScreen.Event.SetIsAgeVisible(false)), events)
    }
}
