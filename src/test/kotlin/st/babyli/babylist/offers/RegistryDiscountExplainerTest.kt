/*
 * Tests the registry discount explainer presenter against a shared local ApiServer. The presenter
 * is built through its Circuit provider from the signed-up component, with the test's activity
 * serving as string source, as deeplink host and as an argument. In each test the registry is
 * created with or without an arrival date. The test then waits for the Success state and checks
 * which single button it offers and how its description begins. Sending that button's event closes
 * the sheet with a null result. With a date, an activity is started. Without one,
 * ArrivalDateScreen is pushed.
 */
package st.babyli.babylist.offers

import androidx.activity.ComponentActivity
import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen
import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerPresenter
import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerPresenterProvider
import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerScreen
import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerScreen.Event
import st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerScreen.State
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AppComponent
import unnamed.InstantClock
import unnamed.DeeplinkNavigator

/**
 * Registry discount explainer: the sheet explains the discount for the active registry;
 * with an arrival date it offers the shop, without one it leads to the arrival-date screen.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryDiscountExplainerTest {
    /**
     * The server is shared by both tests. Each test signs up its own account and registry on it.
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
     * JUnit creates a new instance for each test, so each test gets its own activity and its own
     * record of started activities.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /** Built as the activity component's factory (case 192) builds it, through the circuit's provider. */
    private fun presenterFor(component: AppComponent, screen: RegistryDiscountExplainerScreen, navigator: RecordingNavigator) =
        RegistryDiscountExplainerPresenterProvider { s, nav ->
            RegistryDiscountExplainerPresenter(s, nav, component.stringResolver(), component.registryRepo.get(), nav,
                InstantClock.SystemClock2, DeeplinkNavigator(activity), activity, component.eventTracker.get())
        }.create(screen, navigator, CircuitContext.EMPTY)!!

    @Test
    fun withAnArrivalDateTheSheetOffersTheShopAndOpensIt() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "dina.discount@example.com")
        val registries = component.registryRepo.get()
        // Creating the registry with a due date is what makes the sheet show the shop button.
        registries.createRegistry("Dina's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()

        val screen = RegistryDiscountExplainerScreen(EventLocation.SETTINGS)
        val navigator = RecordingNavigator(screen)
        val presenter = presenterFor(component, screen, navigator)
        val run = PresenterRun(this) { presenter.present() }
        // Waits past any loading state until the registry has been read and Success is emitted.
        val shown = run.awaitState { it is State.Success } as State.Success
        assertEquals(listOf(State.ButtonKind.BROWSE), shown.buttons)
        assertEquals(activity.getString(R.string.registry_discount_value_10_percent), shown.discountValue)
        // The description is a formatted template, so only the text before the " %1" placeholder
        // is compared. If the template had no " %1", substringBefore would return it whole.
        assertTrue(shown.discountDescription.startsWith(activity.getString(R.string.registry_discount_explainer_discount_description_with_due_date).substringBefore(" %1")))

        shown.eventSink(Event.BrowseShop)
        // The run is closed before the navigator and the activity are checked.
        run.close()
        // The sheet closes and the shop opens over the activity.
        assertEquals(listOf(null), navigator.results)
        // The shop opens as a new activity through the DeeplinkNavigator.
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withoutAnArrivalDateTheSheetLeadsToTheArrivalDateScreen() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "nadia.nodate@example.com")
        val registries = component.registryRepo.get()
        // A null arrival date makes the sheet offer editing the date instead of the shop.
        registries.createRegistry("Nadia's List", "", "expecting", null, null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()

        val screen = RegistryDiscountExplainerScreen(EventLocation.SETTINGS)
        val navigator = RecordingNavigator(screen)
        val presenter = presenterFor(component, screen, navigator)
        val run = PresenterRun(this) { presenter.present() }
        val shown = run.awaitState { it is State.Success } as State.Success
        assertEquals(listOf(State.ButtonKind.EDIT_ARRIVAL_DATE), shown.buttons)
        assertTrue(shown.discountDescription.startsWith(activity.getString(R.string.registry_discount_explanation_discount_description_without_due_date).substringBefore(" %1")))

        shown.eventSink(Event.AddArrivalDate)
        run.close()
        // As with the shop, the sheet closes with a null result.
        assertEquals(listOf(null), navigator.results)
        // The arrival-date screen ends up on top of the stack, carrying the same event location as
        // the sheet.
        assertEquals(ArrivalDateScreen(EventLocation.SETTINGS), navigator.stack.last())
    }
}
