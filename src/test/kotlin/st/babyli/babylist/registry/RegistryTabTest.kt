package st.babyli.babylist.registry

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryListEntry
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayContent
import unnamed.RegistryChange
import unnamed.UnredeemedFundsOverlay

/**
 * The registry tab: a signed-in user's registry, as the app's Circuit builds the screen,
 * lists its items from the API server stand-in under their category; drawn, an item's card opens
 * its buying options sheet, an applied filter's chip removes that filter, and the item count row's
 * buttons open the filters and the organising of categories.
 */
// A tall screen, so the list's cards below the registry's header are laid out.
@Config(qualifiers = "w393dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class RegistryTabTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /** Hands each sheet shown to the test; the sheet stays open. */
    private class SheetHost : OverlayHost {
        val shown = Channel<Overlay<*>>(Channel.UNLIMITED)
        override val currentOverlayData: OverlayHostData<Any>? = null

        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown.send(overlay)
            return Channel<Result>().receive()
        }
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
    @Suppress("UNCHECKED_CAST")
    fun theRegistryOpensWithItsItems() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "rita.registry@example.com")
        val registry = component.registryRepo.get().awaitRegistryLoad().getOrThrow()
        val items = component.regItemListViewModel.get()
        listOf("Crib" to 101, "Stroller" to 102).forEach { (title, product) ->
            items.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = title, productId = product)).getOrThrow()
        }

        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val circuit = App.appComponent.circuit(controller.get())
        val screen = RegistryScreen()
        val navigator = RecordingNavigator(screen)
        val presenter = circuit.presenter(screen, navigator) as Presenter<RegistryScreen.RegistryState>
        val host = SheetHost()
        var state: RegistryScreen.RegistryState? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides host) { state = presenter.present() } }

        // The presenter loads the registry and its items' first page itself.
        run.awaitState { state?.listItems.orEmpty().count { it is RegistryListEntry.Row } == 2 }
        val entries = state!!.listItems
        assertEquals(RegistryListEntry.Header::class, entries.first()::class)
        assertEquals(listOf("Crib", "Stroller"),
            entries.filterIsInstance<RegistryListEntry.Row>().map { it.regItemState.title }.sorted())

        // Drawn by the app's Circuit (under the activity's overlay host, as ScreenActivity draws it), the
        // stroller's card opens its buying options sheet.
        val tab = circuit.ui(screen) as Ui<RegistryScreen.RegistryState>
        val drawn = Drawn(object : Ui.Factory {
            override fun create(screen: Screen, context: CircuitContext) = object : Ui<RegistryScreen.RegistryState> {
                @Composable
                override fun Content(state: RegistryScreen.RegistryState, modifier: Modifier) {
                    CompositionLocalProvider(LocalOverlayHost provides host) { tab.Content(state, modifier) }
                }
            }
        }, screen, state!!)
        drawn.clickText("Stroller")
        val sheet = withTimeout(10_000) { host.shown.receive() } as RegistryOffersOverlayContent
        assertEquals("Stroller", sheet.screen.title)

        // The stroller added to the cart with unredeemed group gift funds shows the funds sheet.
        val stroller = items.getItems()!!.first { it.title == "Stroller" }
        state!!.eventSink(RegistryScreen.RegistryEvent.ItemEvent.ItemEdited(RegistryChange.ItemAddedToCart(stroller.copy(unredeemedFundsAmount = 25.0))))
        run.awaitState { !host.shown.isEmpty }
        assertEquals(25.0, (host.shown.receive() as UnredeemedFundsOverlay).unredeemedFunds, 0.0)

        // An applied filter shows as a chip over the list; tapping the chip removes that filter.
        val events = mutableListOf<RegistryScreen.RegistryEvent>()
        drawn.state = state!!.copy(
            appliedFilters = listOf(RegistryScreen.AppliedFilterState("In stock", null, RegistryScreen.RegistryFilter.StockStatusFilter)),
            eventSink = { events += it },
        )
        drawn.clickText("In stock")
        assertEquals(listOf(RegistryScreen.RegistryEvent.FilterEvent.RemoveFilter(RegistryScreen.RegistryFilter.StockStatusFilter)), events)

        // The category tab row's search icon opens the registry's search.
        drawn.state = state!!
        val search = controller.get().getString(2132017617)
        drawn.click { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(search) }
        assertEquals(RegistrySearchScreen, navigator.peek())

        // The item count row's filter button opens the registry's filters, its organise button the organising of categories.
        val filter = controller.get().getString(R.string.filter_button_label_manage_registry)
        drawn.click { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(filter) }
        assertTrue(navigator.peek() is RegistryFilterScreen)
        drawn.clickText(controller.get().getString(R.string.organize_button_text))
        assertEquals(OrganizeCategoryScreen, navigator.peek())
        drawn.destroy()
        run.close()
        controller.destroy()
        component.authRepository.get().logOut()
    }

    /** A scroll to an item that reached the list after it was first drawn brings that item's card in. */
    @Test
    @Config(qualifiers = "w393dp-h700dp")
    @Suppress("UNCHECKED_CAST")
    fun aScrollToAnItemLoadedAfterTheListWasDrawnReachesIt() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "sol.scroll@example.com")
        val registry = component.registryRepo.get().awaitRegistryLoad().getOrThrow()
        val items = component.regItemListViewModel.get()
        (1..10).forEach { items.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Gift $it")).getOrThrow() }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val circuit = App.appComponent.circuit(controller.get())
        val screen = RegistryScreen()
        val presenter = circuit.presenter(screen, RecordingNavigator(screen)) as Presenter<RegistryScreen.RegistryState>
        var state: RegistryScreen.RegistryState? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides SheetHost()) { state = presenter.present() } }
        run.awaitState { state?.listItems.orEmpty().count { it is RegistryListEntry.Row } == 10 }
        val last = state!!.listItems.filterIsInstance<RegistryListEntry.Row>().last().regItemState

        // Drawn first without entries, as before the items load, then with them.
        val effects = MutableSharedFlow<RegistryScreen.RegistryEffect>(extraBufferCapacity = 1)
        val tab = circuit.ui(screen) as Ui<RegistryScreen.RegistryState>
        val drawn = Drawn(object : Ui.Factory {
            override fun create(screen: Screen, context: CircuitContext) = tab
        }, screen, state!!.copy(listItems = emptyList(), effectFlow = effects))
        shadowOf(Looper.getMainLooper()).idle()
        drawn.state = state!!.copy(effectFlow = effects)
        assertFalse(drawn.hasText(last.title))
        effects.emit(RegistryScreen.RegistryEffect.ScrollToItemById(last.id))
        run.awaitState { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); drawn.hasText(last.title) }
        drawn.destroy()
        run.close()
        controller.destroy()
        component.authRepository.get().logOut()
    }
}
