/*
 * Runs the insert-card orders presenter against a local API server with a signed-up user and a
 * fresh registry, then checks its loaded state and where the new-order button leads. The presenter
 * and the test share one BackgroundTaskFlow. The test waits for that flow's ordersState to reach
 * success and for the presenter's loading flag to clear, then sends the new-order event and reads
 * the recording navigator's stack.
 */
package st.babyli.babylist.menu

import com.slack.circuit.runtime.CircuitContext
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
import kotlinx.coroutines.Dispatchers
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersPresenter
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersPresenterFactory
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.BackgroundTaskFlow
import unnamed.InsertCardOrdersApi
import unnamed.ResultChannel

/**
 * Registry settings, insert cards: the insert-card orders screen loads the registry's
 * orders from the server and, with none placed yet, opens a first new order.
 */
@RunWith(RobolectricTestRunner::class)
class InsertCardsOrdersTest {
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
    fun ordersScreenLoadsTheOrdersThenOpensAFirstOrder() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ines.cards@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Ines's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()

        // InsertCardsOrdersScreen is used as a single value: it starts the navigator's stack and
        // is also the screen passed to the factory.
        val navigator = RecordingNavigator(InsertCardsOrdersScreen)
        // Built as the activity component builds it.
        val orders = BackgroundTaskFlow(component.apiClient.get().create(InsertCardOrdersApi::class.java), registries, Dispatchers.IO)
        // The factory hands the presenter the test's own orders flow, so the test observes the
        // same loading state the presenter reads.
        val factory = object : InsertCardsOrdersPresenter.Factory {
            override fun create(library: com.slack.circuit.runtime.Navigator) = InsertCardsOrdersPresenter(library,
                orders, ResultChannel(), ResultChannel(), RuntimeEnvironment.getApplication())
        }
        val presenter = InsertCardsOrdersPresenterFactory(factory).create(InsertCardsOrdersScreen, navigator, CircuitContext.EMPTY)!!
        val run = PresenterRun(this) { presenter.present() as InsertCardsOrdersScreen.State }

        // Both conditions are checked, because the flow's success and the presenter's state
        // without loading are two separate conditions.
        val state = run.awaitState { orders.ordersState.value is DataResult.Success && !it.loading }
        assertTrue(state.orders.isEmpty())
        // With the order list empty, the order limit is not reported as reached.
        assertFalse(state.orderLimitReached)

        state.eventSink(InsertCardsOrdersScreen.Event.OnNewOrderPressed)
        // Pressing new order pushes one screen on top of the orders screen.
        run.awaitState { navigator.stack.size == 2 }
        // hasOrders is false because the loaded list was empty.
        assertEquals(InsertCardsNewOrderScreen(hasOrders = false), navigator.stack.last())
        // Closes the run, stops the shared flow and the registry repository, and logs out, so
        // nothing carries into the next test.
        run.close()
        orders.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
