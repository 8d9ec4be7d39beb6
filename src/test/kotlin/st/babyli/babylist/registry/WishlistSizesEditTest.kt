/*
 * Drives the wishlist sizes editor's presenter against a wishlist created on a local API server,
 * then draws its Ui for a fixed state. The first test signs up and creates a birthday registry
 * whose attributes hold a baby shoe size. It then builds EditSizesPresenter over the same
 * repository and runs it under PresenterRun, with an overlay host that fails on any dialog. Each
 * new state is captured into a variable and read after awaitState. Edits go through each state's
 * eventSink and the save through the toolbar's sink, after which the registry is read back from
 * the API. The second test only draws a hand-built State.
 */
package st.babyli.babylist.registry

import androidx.compose.runtime.CompositionLocalProvider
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
import org.junit.Assert.assertNull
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
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarState
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesPresenter
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen.EditSizesScreenEvent
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesUiFactory
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.Argument
import unnamed.ErrorData
import unnamed.SaveToolbarFactory

/**
 * Wishlist sizes: the sizes editor starts from the wishlist's stored sizes, clears the shoe
 * size when its group changes, and saves the picked sizes to the wishlist on the server; its
 * screen shows the clothing size beside the shoe size.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistSizesEditTest {
    /**
     * One ApiServer instance serves all tests in the class: it is created before the first test
     * and stopped after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Paired with forgetDatabase below, so each test binds Room's invalidation service first and
     * calls forgetAppDb afterwards.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /**
     * Overlay host given to the presenter: it reports no overlay showing, and any call to show
     * throws with the overlay in the message, so the save path must finish without a dialog.
     */
    private object NoDialogs : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    @Test
    fun sizesEditorSavesThePickedSizesAndAGroupChangeClearsTheShoeSize() = runBlocking {
        // Signs up a new account on the server; the returned component supplies the registry
        // repository, error reporting and auth used below.
        val component = TestSession.signUp(server.baseUrl, "sam.sizes@example.com")
        val registries = component.registryRepo.get()
        // The registry load must finish, and getOrThrow fails the test on an error, before a
        // registry is created through the same repository.
        registries.awaitRegistryLoad().getOrThrow()
        // The starting shoe size is group BABY with size "2"; the same value is stored on the
        // wishlist and passed to the screen.
        val stored = RegistryAttributeData.ShoeSize(RegistryAttributeData.ShoeSize.Group.BABY, "2")
        // Creates a Birthday registry whose attributes also hold a first name and birthdate; the
        // trailing !! fails the test if creation yields null.
        val wishlist = registries.createRegistryWithType(
            "Sam's birthday", "", null, null, RegistryType.Birthday,
            RegistryAttributeData(firstName = "Sam", birthdate = "2023-04-02", shoeSize = listOf(stored)),
        ).getOrThrow()!!

        // Screen arguments are the event location, a null clothing size and the stored shoe size,
        // from which the first state is built.
        val screen = EditSizesScreen(AnalyticsEvents.EventLocation.SETTINGS, null, stored)
        val navigator = RecordingNavigator(screen)
        // replay = 1 keeps the last reported error, so the replay cache checked at the end shows
        // whether any error was reported at all.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = EditSizesPresenter(screen, navigator, registries, TestSession.errorReporter(errors),
            EventTracker.Provider2.getInstance(), SaveToolbarFactory())
        // Written by the composition on every recomposition; awaitState polls predicates on this
        // variable.
        var state: EditSizesScreen.State? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { state = presenter.present() } }

        run.awaitState { state != null }
        val initial = state!!
        // BABY with "2" comes back as BabyShoeSize.Size2 in the Baby group, and save is expected
        // to be disabled before any edit.
        assertEquals(Argument.ShoeSize.BabyShoeSize.Size2, initial.shoeSize)
        assertEquals(Argument.ShoeSize.ShoeSizeGroup.Baby, initial.shoeSizeGroup)
        assertFalse(initial.toolbarState.saveEnabled)

        // Switching to the Toddler group; the test then waits until a state shows that group.
        initial.eventSink(EditSizesScreenEvent.ShoeSizeGroupSelected(Argument.ShoeSize.ShoeSizeGroup.Toddler))
        run.awaitState { state!!.shoeSizeGroup == Argument.ShoeSize.ShoeSizeGroup.Toddler }
        val toddler = state!!
        // The Baby size does not carry over: after a group change shoeSize stays null until a new
        // size is picked.
        assertNull(toddler.shoeSize)
        // Both picks are raw strings sent through the same state's sink without waiting between
        // them.
        toddler.eventSink(EditSizesScreenEvent.ShoeSizeSelected("7"))
        toddler.eventSink(EditSizesScreenEvent.ClothingSizeSelected("3T"))
        // Waits until a state has both picks applied, then expects save to be enabled.
        run.awaitState { state!!.shoeSize != null && state!!.clothingSize != null }
        val picked = state!!
        assertTrue(picked.toolbarState.saveEnabled)

        // SaveAndExit goes through the toolbar state's own sink; the navigator records the result
        // the screen hands back.
        picked.toolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        run.awaitState { navigator.results.isNotEmpty() }
        assertEquals(listOf(SaveToolbarResult.Saved), navigator.results)
        // Reads the registry from the API rather than the repository's local copy, so the checks
        // are against what the server stored.
        val held = registries.registryApi.getRegistry(wishlist.id).getOrThrow().registry!!.attributeData!!
        assertEquals(listOf("3T"), held.clothingSize)
        // The group is compared by its toString: the stored list holds only TODDLER with "7", so
        // the BABY entry has been replaced.
        assertEquals(listOf("TODDLER" to "7"), held.shoeSize!!.map { it.group.toString() to it.size })
        // The first name is still "Sam", so saving sizes keeps the attributes the editor does not
        // edit.
        assertEquals("Sam", held.firstName)
        assertTrue(errors.replayCache.isEmpty())
        // Teardown runs in order: the composition is closed, then the repository is shut down,
        // then the account is logged out.
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    fun theScreenShowsTheClothingSize() {
        // A hand-built state: first argument false, no shoe size, clothing Months3To6, group Baby,
        // a default toolbar state and a sink that ignores events.
        val state = EditSizesScreen.State(false, null, Argument.ClothingSize.Months3To6, Argument.ShoeSize.ShoeSizeGroup.Baby,
            SaveToolbarState()) {}
        // Drawn renders the Ui that EditSizesUiFactory makes for this screen and state; the
        // screen's "3-6 Months" is the text looked for below.
        val drawn = Drawn(EditSizesUiFactory(), EditSizesScreen(AnalyticsEvents.EventLocation.SETTINGS, "3-6 Months", null), state)
        // The label is read from the app's string resources, so the check follows whatever text
        // the resource holds.
        assertTrue(drawn.hasText(RuntimeEnvironment.getApplication().getString(R.string.wishlist_preferences_clothing_size)))
        assertTrue(drawn.hasText("3-6 Months"))
    }
}
