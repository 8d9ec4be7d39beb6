/*
 * Checks the insert-cards entry presenter and its Compose UI. The first test signs up against a
 * local API server, then creates and refreshes a registry. It wires the entry presenter with
 * nested factories for the orders and new-order presenters and waits until the entry's state
 * becomes the new-order form. The other two tests render InsertCardsUi in a Robolectric activity
 * with a fixed new-order state, idle the main looper, and walk the Compose semantics tree to find
 * texts and the Disabled flag.
 */
package st.babyli.babylist.menu

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderPresenter
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersPresenter
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsPresenter
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsPresenterFactory
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsScreen
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsUi
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.BackgroundTaskFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.ErrorData
import unnamed.InsertCardOrdersApi
import unnamed.ResultChannel

/**
 * Registry settings, insert cards: the insert-cards entry, as the share screen's tab
 * embeds it, loads the registry's card orders and, with none placed, shows the new-order form.
 */
@RunWith(RobolectricTestRunner::class)
class InsertCardsEntryTest {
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
    fun withNoOrdersTheEntryShowsTheNewOrderForm() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "noor.cards@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Noor's List", "", "expecting", "2027-06-01", null, null).getOrThrow()
        // Refreshes, so the repository holds the new registry before the order flows read from it.
        registries.refreshRegistry().getOrThrow()
        val app = RuntimeEnvironment.getApplication()
        val api = component.apiClient.get().create(InsertCardOrdersApi::class.java)

        // Built as the activity component builds it (case 132 with the orders and new-order factories).
        val orders = BackgroundTaskFlow(api, registries, Dispatchers.IO)
        // The entry factory receives the navigator and the screen. The orders flow passed here is
        // the one shut down at the end; the orders-presenter factory below builds a separate flow
        // of its own.
        val entry = InsertCardsPresenter.Factory { navigator, screen ->
            InsertCardsPresenter(navigator, screen, orders,
                object : InsertCardsOrdersPresenter.Factory {
                    override fun create(library: com.slack.circuit.runtime.Navigator) = InsertCardsOrdersPresenter(
                        library, BackgroundTaskFlow(api, registries, Dispatchers.IO), ResultChannel(), ResultChannel(), app)
                },
                InsertCardsNewOrderPresenter.NewOrderPresenterFactory { nav, newOrder ->
                    InsertCardsNewOrderPresenter(nav, newOrder, registries, app,
                        TestSession.errorReporter(MutableSharedFlow<ErrorData>(replay = 1)), ResultChannel())
                })
        }
        // isFullscreen false is the embedded form, and the resulting state is expected to carry
        // the same flag.
        val screen = InsertCardsScreen(isFullscreen = false)
        val presenter = InsertCardsPresenterFactory(entry).create(screen, RecordingNavigator(screen), CircuitContext.EMPTY)!!
        // Casts present's result to the screen state, so awaitState can test which subtype it is.
        val run = PresenterRun(this) { presenter.present() as InsertCardsScreen.State }

        // Waits until the entry turns into the new-order form. The cast relies on the predicate
        // having matched this subtype.
        val state = run.awaitState { it is InsertCardsScreen.State.NewOrder } as InsertCardsScreen.State.NewOrder
        assertEquals(false, state.isFullscreen)
        // Once the form is shown, it is not in its full-screen loading state.
        assertEquals(false, state.newOrderState.fullscreenLoading)
        // Closes the run, shuts down the long-lived flows and logs out, so no background work or
        // session carries into later tests.
        run.close()
        orders.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    fun theNewOrderFormsQuantityButtonIsEnabled() {
        // Builds and starts a plain activity, so setContent can host the composable.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { InsertCardsUi(state = InsertCardsScreen.State.NewOrder(false, InsertCardsNewOrderScreen.State())) }
        // Idles the main looper, so composition and the first layout have run before the semantics
        // tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Goes from the content frame to its first child, then to that child's first child, which
        // must implement ViewRootForTest to give access to the semantics owner.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Looks up the localized label of the choose button, so the search does not depend on one
        // language.
        val choose = activity.getString(R.string.l_common_choose)
        // Depth-first search for the first node whose Text semantics contain the label exactly. It
        // returns null when no node matches, and the !! below then fails the test.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { choose in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        // The test passes when the found node's semantics hold no Disabled entry.
        assertFalse(SemanticsProperties.Disabled in find(root.semanticsOwner.rootSemanticsNode)!!.config)
    }

    @Test
    fun theNewOrderFormShowsTheChosenQuantitysCardCount() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // With a chosen quantity of 24, the text "24" should appear somewhere in the form.
        val chosen = InsertCardsNewOrderScreen.State(selectedQuantity = InsertCardsNewOrderScreen.Quantity(24))
        activity.setContent { InsertCardsUi(state = InsertCardsScreen.State.NewOrder(false, chosen)) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Collects every Text semantics value in the tree, a node's own texts first and then its
        // children's, in order.
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        val shown = texts(root.semanticsOwner.rootSemanticsNode)
        // The collected list is the failure message, so a failure shows what was rendered.
        assertTrue(shown.toString(), "24" in shown)
    }
}
