/*
 * Drives the buying option presenter end to end against one ApiServer shared by the class. A
 * signed-up session adds an item and an offer through the item API, and a PresenterRun then
 * collects the presenter's states while the test sends events and waits for matching states. The
 * first presenter edits the price and saves through the composed Ui's save action. A second
 * presenter, with a fresh RecordingNavigator, deletes the offer. Each test binds the Room
 * invalidation service before it runs; afterwards it flushes snapshot writes and idles the main
 * looper before forgetting the database, so pending compose work runs first.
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
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.ui.Ui
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableSharedFlow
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionPresenter
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.Event
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.NavEvent
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionUiFactory
import st.babyli.babylist.model.toProductOffer
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.ErrorData
import unnamed.RegItemMapper
import unnamed.StringFormatter
import unnamed.StringResolver

/**
 * Buying options: an item's buying option opens with the form the API server stand-in
 * gives for it (drawn by the screen's Ui, whose toolbar saves); a price the form cannot read is
 * refused, a readable one is saved, and the option can be deleted.
 */
@RunWith(RobolectricTestRunner::class)
class EditBuyingOptionTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        /**
         * Stops the shared server once, after all tests of the class have run.
         */
        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Binds the Room invalidation service before each test, ahead of the sign-up that opens the
     * app database.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Applying pending snapshot writes queues their observers, and idling the main looper then
        // runs them; only after both is the database forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun refusesAnUnreadablePriceThenSavesAndDeletesTheOption() = runBlocking {
        // Signs up a fresh account on the shared server; the returned component supplies every
        // repository and API the test uses.
        val component = TestSession.signUp(server.baseUrl, "eddie.edit@example.com")
        val registries = component.registryRepo.get()
        // awaitRegistryLoad yields a Result, and getOrThrow makes a failed load fail the test here
        // rather than at a later, less clear step.
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val itemList = component.regItemListViewModel.get()
        val api = itemList.regItemApi
        // The API returns the item in its v3 shape; RegItemMapper.fromV3 turns it into the item
        // the screen is built from.
        val item = api.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Stroller"))
            .getOrThrow().regItem!!.let(RegItemMapper::fromV3)
        // The offer is created with price 20, which the loaded form must show as 20.00, as
        // asserted below.
        val offer = api.addRegItemOffer(item.id, mapOf("offer_url" to "https://shop.example/stroller", "price" to "20"))
            .getOrThrow().toProductOffer()
        val screen = EditBuyingOptionScreen(item, offer)
        // With replay = 1 the flow keeps the last reported error, so the final check that
        // replayCache is empty proves no error was reported during the whole run.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // As the activity component builds it (case 73).
        fun open(navigator: RecordingNavigator) = EditBuyingOptionPresenter(screen, navigator, itemList,
            TestSession.errorReporter(errors), StringFormatter(), StringResolver(RuntimeEnvironment.getApplication()))

        // The screen is pushed onto the navigator before the presenter is built; open builds each
        // presenter over the same screen, item list and error flow, but with its own navigator, so
        // the save and delete runs record their results apart.
        val navigator = RecordingNavigator(screen).apply { goTo(screen) }
        val presenter = open(navigator)
        // PresenterRun runs present() in this runBlocking scope; awaitState waits until a state
        // matches the predicate and returns that state.
        val run = PresenterRun(this) { presenter.present() }
        // Once loading ends, the fields are the link and then the price, with the stored 20 shown
        // as 20.00.
        val form = run.awaitState { !it.isLoading }
        assertEquals(listOf("https://shop.example/stroller", "20.00"), form.formFields.map { it.value })
        assertTrue(form.showDeleteButton)
        // Letters cannot be read as a price, so the price field turns invalid;
        // navigator.results.single() further down proves that the Save sent on that invalid state
        // left no result.
        form.eventSink(Event.FormFieldUpdated.CurrencyFieldUpdated("price", TextFieldValue("twenty")))
        run.awaitState { it.formFields.any { !it.isValid } }.eventSink(Event.Save)
        // $25.50 carries a currency sign and a decimal, which the form accepts: every field turns
        // valid, and the server later stores the price as 25.5.
        run.awaitState { !it.isLoading }.eventSink(Event.FormFieldUpdated.CurrencyFieldUpdated("price", TextFieldValue("$25.50")))
        val valid = run.awaitState { it.formFields.all { it.isValid } }
        // The screen's Ui draws the form's fields; its toolbar's save sends Save.
        @Suppress("UNCHECKED_CAST")
        val ui = EditBuyingOptionUiFactory().create(screen, CircuitContext.EMPTY) as Ui<EditBuyingOptionScreen.EditBuyingOptionState>
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The Ui draws the captured valid state rather than live states; its save click sends Save
        // through that state's eventSink to the running presenter.
        activity.setContent { ui.Content(valid, Modifier) }
        // Idling the main looper lets the composition run before the view tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // setContent puts a ComposeView under android.R.id.content; the first child of that view
        // implements ViewRootForTest and owns the semantics tree.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Pairs each Text value with its node, depth first, so a label can be found and the node
        // that carries it can be clicked.
        fun texts(node: SemanticsNode): List<Pair<String, SemanticsNode>> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } + node.children.flatMap { texts(it) }
        val drawn = texts(root.semanticsOwner.rootSemanticsNode)
        assertTrue(drawn.map { it.first }.containsAll(listOf("Link", "Price")))
        // The save node is found by the app's save string, and its OnClick action is invoked
        // directly.
        drawn.first { it.first == activity.getString(st.babyli.babylist.R.string.save) }.second.config[SemanticsActions.OnClick].action!!()
        // Waits both for a navigator result and for loading to end, so the server update is
        // complete before the offer is read back.
        run.awaitState { navigator.results.isNotEmpty() && !it.isLoading }
        assertEquals(offer.id, (navigator.results.single() as NavEvent.Saved).offer.id)
        // The server returns the saved 25.50 as 25.5.
        assertEquals("25.5", api.getRegItemOffer(item.id, offer.id!!, offer.offerType).getOrThrow().price)
        run.close()

        // A second presenter with a fresh navigator loads the saved offer again; Delete ends with
        // a single Deleted result, and the offer can no longer be fetched.
        val back = RecordingNavigator(screen).apply { goTo(screen) }
        val deleting = open(back)
        val again = PresenterRun(this) { deleting.present() }
        again.awaitState { !it.isLoading }.eventSink(Event.Delete)
        again.awaitState { back.results.isNotEmpty() }
        assertTrue(back.results.single() is NavEvent.Deleted)
        assertTrue(api.getRegItemOffer(item.id, offer.id!!, offer.offerType).isFailure)
        assertEquals(0, errors.replayCache.size)
        again.close()
        // Shuts down the registry repository and logs out, so the next test's sign-up does not
        // meet this session.
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
