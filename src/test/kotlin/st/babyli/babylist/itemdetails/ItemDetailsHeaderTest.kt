/*
 * Runs the item details header presenter for an item added on the shared ApiServer, with a
 * RecordingNavigator and an AddPhotoOverlay.Factory that fails if the presenter ever builds a
 * photo overlay. A real overlay host from rememberOverlayHost is provided around present(), and
 * each state is captured into a local var. The test checks the first state's defaults and reads a
 * scroll effect from that state's effectFlow. It then clears the title and follows the transfer
 * link.
 */
package st.babyli.babylist.itemdetails

import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderPresenter
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen.Event
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.DialogHost
import unnamed.ResultChannel
import unnamed.StringResolver

/**
 * Item details header: the header starts from the item's screen values (no price shows the
 * placeholder), the view-offers link scrolls to the offers at the screen's end, a cleared title is an
 * unsaved, invalid change, and the transfer link opens the bulk transfer for the item.
 */
@RunWith(RobolectricTestRunner::class)
class ItemDetailsHeaderTest {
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
    fun viewOffersScrollsToTheEndAndAClearedTitleIsAnUnsavedChange() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "hal.header@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val item = component.regItemListViewModel.get().regItemApi
            .addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Crib sheet")).getOrThrow().regItem!!
        // Only the id and title are given, so the price falls back to its placeholder.
        val screen = RegItemDetailsHeaderScreen(regItemId = item.id, title = "Crib sheet")
        val navigator = RecordingNavigator(screen)
        // error() throws, so the test fails if the presenter builds a photo overlay during this
        // run.
        val noPhoto = object : AddPhotoOverlay.Factory {
            override fun create(screen: AddPhotoScreen): AddPhotoOverlay = error("no photo is picked here")
        }
        val presenter = RegItemDetailsHeaderPresenter(
            screen, navigator, registries, component.cartManager.get(), StringResolver(RuntimeEnvironment.getApplication()),
            DialogHost(), ResultChannel(), noPhoto,
        )
        var state: RegItemDetailsHeaderScreen.State? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost()) { state = presenter.present() } }

        run.awaitState { state != null }
        val first = state!!
        // The backslash escapes the sign, so the expected text is a dollar sign followed by two
        // dashes.
        assertEquals("\$--", first.price)
        assertFalse(first.hasUnsavedChanges)
        assertEquals(null, first.badgeText)
        first.eventSink(Event.ViewOffersClicked)
        // first() suspends until the flow emits, then takes the ScrollToEnd effect sent by the
        // click.
        assertEquals(RegItemDetailsHeaderScreen.ScrollEvent.ScrollToEnd, first.effectFlow.first())

        // state is read again because each event yields a new state object; the cleared title
        // turns up as an unsaved change.
        state!!.eventSink(Event.TitleUpdated(""))
        run.awaitState { state!!.hasUnsavedChanges }
        val edited = state!!
        assertFalse(edited.isTitleValid)
        // The transfer link pushes the bulk transfer screen for this item's id.
        edited.eventSink(Event.TransferExternalRegistryClicked)
        assertEquals(BulkTransferRegistriesScreen(item.id), navigator.peek())
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
