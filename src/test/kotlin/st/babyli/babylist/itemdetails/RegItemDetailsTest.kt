/*
 * Runs the registry item details presenter from the app's Circuit against a local API server under
 * Robolectric. Each test signs up its own user, creates an item through the item API, and loads it
 * into the list view model and registry repository. It then composes the presenter inside
 * PresenterRun under an overlay host and waits for states that meet a condition. Events go into
 * the child states' sinks, and the outcome is checked on the navigator, the error flow, the
 * overlay host, the drawn semantics tree or the item reloaded from the server. Each test shuts
 * down its repositories and logs out itself.
 */
package st.babyli.babylist.itemdetails

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.runtime.ui.Ui
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.runtime.presenter.Presenter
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
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen.Event
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen.RegItemDetailsState
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlay
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedEvent
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ItemDetailsOptionTogglesScreen
import st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorData

/**
 * Registry item details: an item opened as the app's Circuit serves the screen shows its
 * header, note and offers; an edit is an unsaved change that leaving the screen saves on the API
 * server stand-in; a save the server refuses is reported and keeps the screen open.
 */
@RunWith(RobolectricTestRunner::class)
class RegItemDetailsTest {
    /**
     * One server serves every test in the class, from before the first to after the last, so the
     * tests keep their data apart by signing up different addresses.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * The order matters: pending snapshot writes are applied and the main looper is drained before
     * the database is forgotten, so composition and posted work finish first instead of running
     * after the database is gone.
     */
    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun anItemShowsItsDetailsAndLeavingSavesItsEdits() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "dora.details@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val items = component.regItemListViewModel.get()
        // The item is created straight through the API, so the list and registry know of it only
        // after the load and the updateItems call below.
        val item = items.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Car seat", note = "Rear facing"))
            .getOrThrow().regItem!!
        items.loadFirstPage()
        // Gives the item exactly one buying option, which is why the first awaited state expects
        // one offer.
        items.saveItemOffers(items.getItems()!!.single(), mapOf("url" to "https://other-store.example/car-seat")).getOrThrow()
        registries.updateItems(items.getItems()!!)

        // A real activity serves both as the context the Circuit is built with and as the host for
        // setContent further down.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = RegItemDetailsScreen.Edit(item.id!!, EventLocation.REGISTRY)
        val navigator = RecordingNavigator(screen)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, navigator) as Presenter<RegItemDetailsState>
        // The block is recomposed by PresenterRun. state!! holds because present() runs
        // synchronously inside the provider's lambda and sets state before the block returns.
        val run = PresenterRun(this) {
            var state: RegItemDetailsState? = null
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost()) { state = presenter.present() }
            state!!
        }

        // offersState stays null until offers load, so both the note and the offer count are
        // awaited before the assertions below read the state.
        val shown = run.awaitState { it.textFieldsState.note == "Rear facing" && it.offersState?.offers?.size == 1 }
        assertEquals("Car seat", shown.headerState.title)
        assertFalse(shown.isAddingItem)
        assertFalse(shown.hasUnsavedChanges)
        // The app's Circuit draws the screen: its bar title, the item's title in the header and its note.
        @Suppress("UNCHECKED_CAST")
        val ui = component.circuit(activity).ui(screen) as Ui<RegItemDetailsState>
        // The UI draws the fixed state captured above, not later states, so the text and scroll
        // checks see the loaded item.
        activity.setContent { ui.Content(shown, Modifier) }
        shadowOf(Looper.getMainLooper()).idle()
        // Two levels under the content frame sits the Compose root view, whose semantics owner
        // gives the tree to search.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Walks the unmerged tree depth first and takes both plain Text and EditableText, so a
        // note shown in a text field counts. A header with Text "Car seat" and a child field
        // holding "Rear facing" yields both strings.
        fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) + node.children.flatMap { texts(it) }
        val drawn = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        // The whole list of drawn text is the failure message, so a missing string can be seen
        // next to what was drawn.
        assertTrue(drawn.toString(), activity.getString(st.babyli.babylist.R.string.reg_details_title) in drawn && "Car seat" in drawn && "Rear facing" in drawn)
        // The edits go through sinks captured in the earlier state; the next awaitState confirms
        // the live presenter took them in.
        shown.textFieldsState.eventSink(ItemDetailsTextFieldsScreen.Event.NoteUpdated("Forward facing"))
        // Toggling most wanted is expected to show in state as isMustHave and, once saved, as
        // isFavorite on the reloaded item.
        shown.optionTogglesState.eventSink(ItemDetailsOptionTogglesScreen.Event.IsMostWantedCheckChanged(true))
        // Exit is sent only after both edits show, so the save on leaving carries both.
        run.awaitState { it.hasUnsavedChanges && it.optionTogglesState.isMustHave }.eventSink(Event.Exit())
        // A recorded navigator result marks that the screen finished after saving.
        run.awaitState { navigator.results.isNotEmpty() }
        // The header's view-offers link scrolls the drawn screen to its end, where the offers sit.
        fun node(at: SemanticsNode, has: (SemanticsNode) -> Boolean): SemanticsNode? = at.takeIf(has) ?: at.children.firstNotNullOfOrNull { node(it, has) }
        // Looks the range up again on each call, so value() reflects the current scroll position
        // rather than a stale copy.
        fun scroll() = node(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsProperties.VerticalScrollAxisRange in it.config }!!.config[SemanticsProperties.VerticalScrollAxisRange]
        val linkText = activity.getString(st.babyli.babylist.R.string.registry_item_details_view_offers_in_store)
        val link = node(root.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == linkText } }!!
        // The screen must start at the top with room to scroll, or reaching the end after the
        // click would prove nothing.
        assertTrue(scroll().value() == 0f && scroll().maxValue() > 0f)
        link.config[SemanticsActions.OnClick].action!!()
        // Each poll moves the main looper's clock on by 50 ms so the scroll animation can advance;
        // the wait ends once value equals maxValue.
        run.awaitState { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); scroll().value() == scroll().maxValue() }
        run.close()

        // Reloading from the server shows what the save on leaving persisted, not what the
        // presenter held.
        items.loadFirstPage()
        val saved = items.getItems()!!.single()
        assertEquals("Forward facing", saved.note)
        assertTrue(saved.isFavorite)
        items.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    fun aRefusedSaveIsReportedAndTheScreenStays() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "rae.refused@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val items = component.regItemListViewModel.get()
        val item = items.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Stroller")).getOrThrow().regItem!!
        items.loadFirstPage()
        registries.updateItems(items.getItems()!!)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // replay = 1 keeps the last reported error in replayCache, so the test can read it without
        // having subscribed beforehand.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val screen = RegItemDetailsScreen.Edit(item.id!!, EventLocation.REGISTRY)
        val navigator = RecordingNavigator(screen)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity, errors).presenter(screen, navigator) as Presenter<RegItemDetailsState>
        val run = PresenterRun(this) {
            var state: RegItemDetailsState? = null
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost()) { state = presenter.present() }
            state!!
        }
        // The item must finish loading before it is deleted, so only the later save meets the
        // missing item.
        run.awaitState { it.headerState.title == "Stroller" }
        // The item is gone on the server (removed from another device) when the edit is saved.
        items.regItemApi.deleteRegItem(item.id!!).getOrThrow()
        // run.state is the latest state, taken after the deletion.
        run.state.textFieldsState.eventSink(ItemDetailsTextFieldsScreen.Event.NoteUpdated("Jogging"))
        run.awaitState { it.hasUnsavedChanges }.eventSink(Event.Exit())
        // Waits for both the report and the end of saving, so the checks below see the settled
        // outcome.
        run.awaitState { errors.replayCache.isNotEmpty() && !it.isSaving }
        // No result and the edit screen still on top mean the failed save did not close it.
        assertEquals(0, navigator.results.size)
        assertEquals(screen, navigator.peek())
        run.close()
        items.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    fun anItemShowsItsPurchasesSection() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "pia.purchases@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val items = component.regItemListViewModel.get()
        // A quantity of 2 gives the total its "/2" denominator, and marking one purchased leaves
        // the button in place.
        val item = items.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Swaddle", quantity = 2))
            .getOrThrow().regItem!!
        component.reservationsRepository.get().markAsPurchased(item.id!!, 1, "Grandma June").getOrThrow()
        items.loadFirstPage()
        registries.updateItems(items.getItems()!!)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = RegItemDetailsScreen.Edit(item.id!!, EventLocation.REGISTRY)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, RecordingNavigator(screen)) as Presenter<RegItemDetailsState>
        val run = PresenterRun(this) {
            var state: RegItemDetailsState? = null
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost()) { state = presenter.present() }
            state!!
        }
        // The item's purchases section is filled: its count of the two wanted, and the button to mark one.
        val purchases = run.awaitState { it.purchasesState != null }.purchasesState!!
        assertTrue(purchases.showPurchasesSection && purchases.showButton && !purchases.loading)
        // Only the end of the text is pinned, so the count before the slash may take any format;
        // the text is the failure message.
        assertTrue(purchases.totalText, purchases.totalText.endsWith("/2"))
        assertEquals(st.babyli.babylist.R.string.mark_items_as_purchased, purchases.buttonTextRes)
        run.close()
        items.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    fun aPurchaseOpensItsGiftDetailsAndAReservationItsCancelSheet() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "cora.cancels@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val items = component.regItemListViewModel.get()
        // A quantity of 3 leaves room for both the purchase and the gift-marked entry made below.
        val item = items.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Play mat", quantity = 3))
            .getOrThrow().regItem!!
        val bought = component.reservationsRepository.get().markAsPurchased(item.id!!, 1, "Grandma June").getOrThrow()
        // The entry marked with isGift = true is the one the test later cancels as a reservation.
        val reserved = component.reservationsRepository.get().markAsPurchased(item.id!!, 1, "Uncle Bo", isGift = true).getOrThrow()
        items.loadFirstPage()
        registries.updateItems(items.getItems()!!)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = RegItemDetailsScreen.Edit(item.id!!, EventLocation.REGISTRY)
        val navigator = RecordingNavigator(screen)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, navigator) as Presenter<RegItemDetailsState>
        // The host is kept outside composition so the test can read its current overlay; host!!
        // holds because it is assigned on the line just before.
        var host: OverlayHost? = null
        val run = PresenterRun(this) {
            var state: RegItemDetailsState? = null
            host = rememberOverlayHost()
            CompositionLocalProvider(LocalOverlayHost provides host!!) { state = presenter.present() }
            state!!
        }
        // A purchase's row opens its gift details; a reservation's remove button asks to cancel it.
        val purchases = run.awaitState { it.purchasesState?.rows?.size == 2 }.purchasesState!!
        purchases.eventSink(MarkAsPurchasedEvent.PurchaseClicked(bought.token))
        // Asserted with no wait, so the test relies on the sink navigating before it returns.
        assertEquals(GiftDetailsScreen(EventLocation.REG_ITEM_EDIT_SCREEN, bought.token), navigator.peek())
        purchases.eventSink(MarkAsPurchasedEvent.ReservationCancelClicked(reserved.token))
        // The cancel sheet appears asynchronously, so its overlay data is awaited rather than read
        // at once.
        run.awaitState { host?.currentOverlayData != null }
        assertTrue(host!!.currentOverlayData!!.overlay is CancelReservationOverlay)
        run.close()
        items.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
