/*
 * Runs WishlistEditNameAndBirthdayPresenter against a local API server for a birthday wishlist.
 * The first pass edits the month and name, saves, and checks both the repository's active registry
 * and the server's copy. A second pass in the same session uses a new wishlist: a name of only
 * spaces is refused, and backing out through the unsaved-changes prompt pops with null. Each step
 * waits for the presenter's state to reflect an event before sending the next one.
 */
package st.babyli.babylist.registry

import androidx.compose.ui.text.input.TextFieldValue
import java.time.Month
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import unnamed.ActiveRegistryRepository
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayPresenter
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen.Event
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryType
import unnamed.Done
import unnamed.ErrorData

/**
 * Wishlist menu: the name-and-birthday editor of a birthday wishlist saves its edits to
 * the API server stand-in through the app's registry repository.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistMenuTest {
    /**
     * The server is started once for the class and stopped after its last test.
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
    fun editingTheNameAndBirthdaySavesThemToTheWishlistAndABlankNameIsNotSent() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "mia.wishlist@example.com")
        val registries = component.registryRepo.get()
        registries.awaitRegistryLoad().getOrThrow()
        val wishlist = registries.createRegistryWithType(
            "Mia's birthday", "", null, null, RegistryType.Birthday,
            RegistryAttributeData(firstName = "Mia", birthdate = "2020-05-31"),
        ).getOrThrow()!!
        // The screen is seeded with the attribute data the server returned when the wishlist was
        // created.
        val screen = WishlistEditNameAndBirthdayScreen(wishlist.attributeData!!)
        val navigator = RecordingNavigator(screen)
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = WishlistEditNameAndBirthdayPresenter(screen, navigator, registries, TestSession.errorReporter(errors))

        val run = PresenterRun(this) { presenter.present() }
        // awaitState { true } returns the first state the presenter emits.
        val initial = run.awaitState { true }
        assertEquals(31, initial.dayOfMonth)
        assertEquals(Month.MAY, initial.month)
        assertEquals("Mia", initial.firstName.text)

        // June has 30 days: the day shown is clamped.
        initial.eventSink(Event.BirthMonthUpdated(Month.JUNE))
        val june = run.awaitState { it.month == Month.JUNE }
        // May 31 moved to June becomes June 30, the last day June has.
        assertEquals(30, june.dayOfMonth)
        june.eventSink(Event.NameUpdated(TextFieldValue("Mila")))
        // The save is sent only after the new name shows in state, so it carries "Mila" and not
        // the old name.
        run.awaitState { it.firstName.text == "Mila" }.eventSink(Event.SaveClicked)

        run.awaitState { navigator.results.isNotEmpty() }
        assertEquals(listOf(Done), navigator.results)
        // getRegistry2 checks the repository's active registry was updated along with the server.
        val saved = registries.getRegistry2()!!.attributeData!!
        assertEquals("Mila", saved.firstName)
        assertEquals("2020-06-30", saved.birthdate)
        // What the server holds, read back through the app's API.
        val held = registries.registryApi.getRegistry(wishlist.id).getOrThrow().registry!!.attributeData!!
        assertEquals("Mila", held.firstName)
        assertEquals("2020-06-30", held.birthdate)
        assertTrue(errors.replayCache.isEmpty())
        run.close()

        // Runs in the same signed-in session and runBlocking scope, after the first presenter run
        // has closed.
        blankNameAndLeaving(registries)
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    /** A blank name is not sent, and leaving with edits asks first. */
    private suspend fun CoroutineScope.blankNameAndLeaving(registries: ActiveRegistryRepository) {
        val wishlist = registries.createRegistryWithType(
            "Ned's birthday", "", null, null, RegistryType.Birthday,
            RegistryAttributeData(firstName = "Ned", birthdate = "2019-02-10"),
        ).getOrThrow()!!
        val screen = WishlistEditNameAndBirthdayScreen(wishlist.attributeData!!)
        val navigator = RecordingNavigator(screen)
        val presenter = WishlistEditNameAndBirthdayPresenter(screen, navigator, registries, TestSession.errorReporter(MutableSharedFlow(replay = 1)))
        val run = PresenterRun(this) { presenter.present() }

        // The name becomes two spaces, which counts as blank.
        run.awaitState { true }.eventSink(Event.NameUpdated(TextFieldValue("  ")))
        run.awaitState { it.firstName.text == "  " }.eventSink(Event.SaveClicked)
        // The presenter flags the name instead of saving. isLoading being false shows that no save
        // is in flight.
        val refused = run.awaitState { it.showFirstNameError }
        assertEquals(false, refused.isLoading)

        refused.eventSink(Event.BackPressed)
        // Backing out with unsaved edits opens the prompt. Choosing not to save pops with a null
        // result.
        run.awaitState { it.showUnsavedChangesModal }.eventSink(Event.DoNotSaveClicked)
        run.awaitState { navigator.results.isNotEmpty() }
        assertEquals(listOf(null), navigator.results)
        // The server still holds "Ned", so the blank name was never sent.
        assertEquals("Ned", registries.registryApi.getRegistry(wishlist.id).getOrThrow().registry!!.attributeData!!.firstName)
        run.close()
    }
}
