/*
 * Tests the onboarding screen that personalises a new list, once through its presenter and once
 * through its UI. The presenter test signs a user up against the ApiServer and waits for the
 * registries to load. It then drives the presenter through PresenterRun with events, reading each
 * state it produces through a captured variable, and finally reads the created list back from the
 * server. The UI test composes the screen in a plain ComponentActivity with a fake OverlayHost. It
 * checks that the overlay from the state's effect flow was shown and that its result came back as
 * an event. Room's invalidation service is bound before each test, and the app database is
 * forgotten after each one.
 */
package st.babyli.babylist.entry

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.ui.Ui
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoPresenter
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryPresenter
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryPresenterFactory
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen.Event
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryUiFactory
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.CircuitContext
import java.time.LocalDate
import unnamed.AnalyticsEvents
import unnamed.ErrorData
import unnamed.ImageUploader
import unnamed.LauncherFactory
import unnamed.PermissionChecker
import unnamed.PresenterDependency
import unnamed.RegistryEntry
import unnamed.RegistryItem
import unnamed.SimpleDate

/**
 * Onboarding, personalise the list: a holiday wishlist's title comes prefilled from the
 * child's name; an emptied title is refused; with a title, continue creates the holiday list on
 * the server with the entry's attributes and the screen closes with the new list. The screen shows
 * the add-photo sheet the presenter asks for and hands its photo back.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalizeRegistryTest {
    /**
     * One server is shared by every test in the class, from start to stop.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun anEmptyTitleIsRefusedAndContinueCreatesTheHolidayList() = runBlocking {
        // The returned component supplies the repositories, string resolver and user repository
        // used to build the presenter below.
        val component = TestSession.signUp(server.baseUrl, "pia.personalize@example.com")
        val registries = component.registryRepo.get()
        // getOrThrow fails the test here if the first registry load fails.
        registries.awaitRegistryLoad().getOrThrow()
        // A wishlist entry with a first name and a CHRISTMAS holiday subtype; the birthdate is
        // five months before today.
        val entry = RegistryEntry.Wishlist(
            firstName = "Pia",
            birthdate = SimpleDate(LocalDate.now().minusMonths(5)),
            holidayData = RegistryEntry.Wishlist.HolidayData(RegistryAttributeData.ListSubtype.CHRISTMAS, null),
            clothingSize = null,
            shoeSize = null,
            preferences = emptyList(),
            favoriteColor = null,
            imageUrl = null,
        )
        val screen = PersonalizeRegistryScreen(AnalyticsEvents.EventLocation.ONBOARDING, entry)
        val navigator = RecordingNavigator(screen)
        // replay = 1 keeps any reported error in replayCache, so the check near the end can see
        // whether anything was reported.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // No photo is added on this path.
        val noPhotos = object : AddPhotoOverlay.Factory {
            // Any request for the photo sheet on this path fails the test.
            override fun create(screen: AddPhotoScreen): AddPhotoOverlay = error("no photo on this path")
        }
        // Built as the activity component builds it.
        val factory = object : PersonalizeRegistryPresenter.Factory {
            override fun create(navigator: com.slack.circuit.runtime.Navigator, screen: PersonalizeRegistryScreen) =
                PersonalizeRegistryPresenter(screen, navigator, noPhotos, TestSession.errorReporter(errors),
                    registries, component.stringResolver(), component.userV3Repository.get(), EventTracker.Provider2.getInstance(),
                    PresenterDependency())
        }
        // The factory's result is nullable; !! fails the test if it returns nothing for this
        // screen.
        val presenter = PersonalizeRegistryPresenterFactory(factory).create(screen, navigator, CircuitContext.EMPTY)!!
        var state: PersonalizeRegistryScreen.PersonalizeRegistryState? = null
        // Each run of present() stores the newest state in state; every awaitState below is given
        // a condition on state or on the navigator.
        val run = PresenterRun(this) { state = presenter.present() as PersonalizeRegistryScreen.PersonalizeRegistryState }

        run.awaitState { state != null }
        // The title starts out non-empty, prefilled from the entry.
        assertTrue(state!!.title.isNotEmpty())

        state!!.eventSink(Event.TitleUpdated(""))
        run.awaitState { state!!.title.isEmpty() }
        // Continue with an empty title must raise showTitleError and must not finish the screen,
        // so the navigator still holds no result.
        state!!.eventSink(Event.ContinuePressed)
        run.awaitState { state!!.showTitleError }
        assertTrue(navigator.results.isEmpty())

        state!!.eventSink(Event.TitleUpdated("Pia's Christmas"))
        run.awaitState { state!!.title == "Pia's Christmas" }
        state!!.eventSink(Event.ContinuePressed)
        // With a title set, Continue creates the list and the screen finishes, which adds a result
        // to the navigator.
        run.awaitState { navigator.results.isNotEmpty() }

        // single() also fails the test if more than one result was recorded.
        val created = navigator.results.single() as RegistryItem
        assertEquals(RegistryItem.RegistryItemState.CREATED, created.state)
        // The list is read back from the server, so the title, first name and subtype are checked
        // as stored, not just as held locally.
        val held = registries.registryApi.getRegistry(created.id).getOrThrow().registry!!
        assertEquals("Pia's Christmas", held.title)
        assertEquals("Pia", held.attributeData!!.firstName)
        assertEquals(RegistryAttributeData.ListSubtype.CHRISTMAS.name, held.attributeData!!.listSubtype!!.name)
        // An empty replay cache means the presenter reported no error along the way.
        assertTrue(errors.replayCache.isEmpty())
        // Cleanup stops the presenter run, shuts down the registry repository and signs out, so
        // the next test starts with no session.
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theScreenShowsTheAddPhotoSheetAndHandsBackItsPhoto() {
        // A bare ComponentActivity is used only as a host for the composed UI and as the
        // presenter's context.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sheet = AddPhotoOverlay(AddPhotoScreen(), object : AddPhotoPresenter.Factory {
            override fun create(screen: AddPhotoScreen) = AddPhotoPresenter(screen, activity, ImageUploader(activity),
                PermissionChecker(activity), LauncherFactory(), LauncherFactory(), LauncherFactory(), LauncherFactory())
        })
        val saved = AddPhotoScreen.SaveResult.PhotoSaved("file:///cache/pia.jpg", "https://img.example/pia.jpg")
        // The sheet as the user finishes it: a photo saved.
        val shown = mutableListOf<Overlay<*>>()
        // The fake host records every overlay it is asked to show and returns saved whatever the
        // overlay's result type, hence the unchecked cast.
        val host = object : OverlayHost {
            override val currentOverlayData: OverlayHostData<Any>? = null
            override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result { shown += overlay; return saved as Result }
        }
        val events = mutableListOf<Event>()
        // The effect flow emits the single ShowAddPhotoOverlay effect, and eventSink collects
        // every event the UI sends.
        val state = PersonalizeRegistryScreen.PersonalizeRegistryState(RegistryType.Baby, "", false, "", false, null, null,
            effectFlow = flowOf(PersonalizeRegistryScreen.Effect.ShowAddPhotoOverlay(sheet)), eventSink = { events += it })
        val screen = PersonalizeRegistryScreen(AnalyticsEvents.EventLocation.ONBOARDING, RegistryEntry.Registry("expecting", null))
        val ui = PersonalizeRegistryUiFactory().create(screen, CircuitContext.EMPTY) as Ui<PersonalizeRegistryScreen.PersonalizeRegistryState>
        // LocalOverlayHost supplies the fake host, so the UI's request to show the overlay reaches
        // it.
        activity.setContent { CompositionLocalProvider(LocalOverlayHost provides host) { ui.Content(state, Modifier) } }
        // Idling the main looper lets the composition run, collect the effect and finish the
        // suspended show.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Overlay<*>>(sheet), shown)
        // The saved photo comes back to the presenter as exactly one AddPhotoResultReceived event.
        assertEquals(listOf<Event>(Event.AddPhotoResultReceived(saved)), events)
    }
}
