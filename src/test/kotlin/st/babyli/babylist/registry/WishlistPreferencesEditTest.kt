/*
 * Runs EditWishlistPreferencesPresenter against a local API server for a birthday wishlist created
 * with two preferences and a favourite colour. The presenter is composed with an overlay host that
 * throws on any dialog. Edits arrive two ways: text events sent straight to the state's eventSink,
 * and a click on the swatch drawn by EditWishlistUiFactory. The test then saves through the
 * toolbar and reads back what the server holds.
 */
package st.babyli.babylist.registry

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.input.TextFieldValue
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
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
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarResult
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesPresenter
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen.Event
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistUiFactory
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryAttributeData.Preference
import st.babyli.babylist.model.registry.RegistryAttributeData.Preference.Affinity
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorData
import unnamed.FavoriteColor
import unnamed.SaveToolbarFactory

/**
 * Wishlist details: preferences: the editor starts from the wishlist's stored answers and
 * colour, its Ui picks a colour, and it saves the edited ones (blank answers left out) to the wishlist on the server.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistPreferencesEditTest {
    /**
     * The server is created once before all tests here and stopped after them.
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

    /**
     * Overlay host that throws on any overlay, so an unexpected dialog fails the test instead of
     * leaving it waiting.
     */
    private object NoDialogs : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    @Test
    fun preferencesEditorSavesTheEditedAnswersAndColour() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ivy.prefs@example.com")
        val registries = component.registryRepo.get()
        registries.awaitRegistryLoad().getOrThrow()
        // The wishlist starts with one LOVES answer, one NEEDS answer and BLUE.
        val wishlist = registries.createRegistryWithType(
            "Ivy's birthday", "", null, null, RegistryType.Birthday,
            RegistryAttributeData(
                firstName = "Ivy", birthdate = "2022-08-09", favoriteColor = FavoriteColor.BLUE,
                preferences = listOf(Preference("Blocks", Affinity.LOVES), Preference("Socks", Affinity.NEEDS)),
            ),
        ).getOrThrow()!!

        val screen = EditWishlistPreferencesScreen(AnalyticsEvents.EventLocation.SETTINGS)
        val navigator = RecordingNavigator(screen)
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // Built as the activity component builds it.
        val presenter = EditWishlistPreferencesPresenter(navigator, screen, SaveToolbarFactory(), registries,
            EventTracker.Provider2.getInstance(), TestSession.errorReporter(errors))
        var state: EditWishlistPreferencesScreen.State? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { state = presenter.present() } }

        run.awaitState { state != null }
        val initial = state!!
        // loves1 is filled from the LOVES preference and needs from the NEEDS one.
        assertEquals("Blocks", initial.loves1.text)
        assertEquals("Socks", initial.needs.text)
        assertEquals(FavoriteColor.BLUE, initial.favoriteColor)
        // Saving is disabled until something differs from the stored values.
        assertFalse(initial.toolbarState.saveEnabled)

        // Both text events and the swatch click go through the initial state's sink, before any
        // newer state is read.
        initial.eventSink(Event.LovesTwoUpdated(TextFieldValue("Books")))
        // An answer of only spaces is expected to be left out of the saved list.
        initial.eventSink(Event.PleaseNoUpdated(TextFieldValue("  ")))
        // The editor's Ui, as its Ui factory makes it: the green swatch picks green.
        Drawn(EditWishlistUiFactory(), screen, initial).clickText(RuntimeEnvironment.getApplication().getString(R.string.favorite_color_green))
        // Waits for both the colour and the text edit to show in state before checking that saving
        // is enabled.
        run.awaitState { state!!.favoriteColor == FavoriteColor.GREEN && state!!.loves2.text == "Books" }
        val edited = state!!
        assertTrue(edited.toolbarState.saveEnabled)

        edited.toolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        run.awaitState { navigator.results.isNotEmpty() }
        assertEquals(listOf(SaveToolbarResult.Saved), navigator.results)
        val held = registries.registryApi.getRegistry(wishlist.id).getOrThrow().registry!!.attributeData!!
        // The expected saved order is both LOVES answers, then NEEDS. The blank answer is absent.
        assertEquals(
            listOf("Blocks" to "LOVES", "Books" to "LOVES", "Socks" to "NEEDS"),
            held.preferences!!.map { it.name to it.affinity.toString() },
        )
        // Colour and affinity are compared as strings, the form that came back from the server.
        assertEquals("GREEN", held.favoriteColor.toString())
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
