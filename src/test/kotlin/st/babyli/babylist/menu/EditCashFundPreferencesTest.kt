/*
 * Checks the cash fund preferences screen in two ways. Two tests open it in BasicCircuitActivity
 * and find texts or tap Compose nodes by walking each view down to its ViewRootForTest and then
 * through the semantics tree, also looking in dialogs shown over the activity. The other tests
 * build EditCashFundPreferencesPresenter directly, with a RecordingNavigator, the session's
 * registry repository and an error reporter over a replaying flow. They compose it with
 * StandIn.compose, send events, and read state() after each one. The server process is started
 * once for the class and its base URL is shared by every test.
 */
package st.babyli.babylist.menu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import st.babyli.babylist.R
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesPresenter
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen.Event
import st.babyli.babylist.model.registry.CashFundPreferences.PaymentPreference
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import unnamed.ErrorData
import unnamed.RegistryV3Api

/**
 * Cash fund preferences against the API server stand-in: the screen opens through the
 * app's own Circuit in BasicCircuitActivity and shows the payment methods; through the app's
 * presenter and registry repository, saving asks for a choice, a chosen method's
 * blank required field comes back as that field's error, and a complete choice is saved, read
 * back from the stand-in and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class EditCashFundPreferencesTest {

    companion object {
        /**
         * The process handle is kept so the class teardown can stop the same server.
         */
        private lateinit var server: Process
        private lateinit var baseUrl: String

        @BeforeClass @JvmStatic
        fun startServer() { StandIn.start().let { server = it.first; baseUrl = it.second } }

        @AfterClass @JvmStatic
        fun stopServer() = StandIn.stop(server)
    }

    @Before
    fun bindRoom() = StandIn.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun opensThroughTheAppCircuitShowingThePaymentMethods() {
        val component = runBlocking { TestSession.signUp(baseUrl, "cy.cashfund@example.com") }
        // The registry load is awaited before the activity opens; getOrThrow fails the test if the
        // load fails.
        runBlocking { component.registryRepo.get().awaitRegistryLoad().getOrThrow() }
        val activity = Robolectric.buildActivity(BasicCircuitActivity::class.java,
            BasicCircuitActivity.createIntent(RuntimeEnvironment.getApplication(), EditCashFundPreferencesScreen())).setup().get()

        // With no image, each method shows its name.
        StandIn.until {
            // Each poll advances the main looper by one 16 ms frame, so Compose can compose and
            // lay out before the texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            texts(activity.window.decorView).containsAll(listOf("Mobile wallet", "Bank transfer", "Check"))
        }
        component.registryRepo.get().shutdown()
    }

    /**
     * The form as the activity shows it: the intro over the methods and the notice under them;
     * back with a method newly chosen asks first, and Don't save leaves.
     */
    @Test
    fun backWithAnUnsavedChoiceAsksBeforeLeaving() {
        val component = runBlocking { TestSession.signUp(baseUrl, "cyd.cashfund@example.com") }
        runBlocking { component.registryRepo.get().awaitRegistryLoad().getOrThrow() }
        val activity = Robolectric.buildActivity(BasicCircuitActivity::class.java,
            BasicCircuitActivity.createIntent(RuntimeEnvironment.getApplication(), EditCashFundPreferencesScreen())).setup().get()
        // Waits until all the listed texts, including the custom-fields warning and a method name,
        // are on screen together.
        StandIn.until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            texts(activity.window.decorView).containsAll(listOf(activity.getString(2132017930),
                activity.getString(R.string.cash_fund_custom_fields_warning), "Mobile wallet"))
        }
        // Choosing a method makes the form differ from what is saved.
        tap(activity, "Mobile wallet")
        activity.onBackPressedDispatcher.onBackPressed()
        // The button is in the dialog's window, which tap also searches.
        tap(activity, activity.getString(R.string.edit_product_info_do_not_save))
        StandIn.until { activity.isFinishing }
        component.registryRepo.get().shutdown()
    }

    /** Taps the node showing [text] in the activity or a dialog over it, through its clickable ancestor. */
    private fun tap(activity: android.app.Activity, text: String) {
        // Collects every unmerged semantics node under a view. A Compose root yields its whole
        // tree, a group recurses into its children, and any other view yields nothing. Unmerged
        // nodes keep a text on its own node, not folded into a clickable parent.
        fun nodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }
        var found: SemanticsNode? = null
        StandIn.until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Looks in the activity window and then in each shown dialog's window, and takes the
            // first node that has an entry exactly equal to text.
            found = (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
                .flatMap { nodes(it) }.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            found != null
        }
        // Walks up from the found node to the nearest node with an OnClick action and runs it.
        // first throws if no ancestor is clickable, and !! fails if that action is null.
        generateSequence(found) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Unlike tap's walk, this reads the merged tree, where texts of descendants that merge into a
     * parent are reported on that parent; the result lists every text once per node that carries
     * it.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first: the node comes before its descendants, and children are visited in order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Returns a copy in which only fields named field get the new value; every other field and the
     * preference's flags stay as they were.
     */
    private fun PaymentPreference.withValue(field: String, value: String) =
        copy(fields = fields.map { if (it.name == field) it.copy(value = value) else it })

    @Test
    fun choosingAndSavingPaymentMethods() {
        val session = StandIn.Session(baseUrl, "ada.cashfund@example.com", "cashfund-ada")
        val registries = session.registries
        val registry = runBlocking { registries.awaitRegistryLoad().getOrThrow() }
        val navigator = RecordingNavigator()
        // replay = 1 keeps the last reported error, so the end of the test can check that none was
        // sent.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = EditCashFundPreferencesPresenter(navigator, registries, StandIn.errorReporter(errors))
        val state = StandIn.compose { presenter.present() }

        // Loading done with methods present means the presenter has read the registry's
        // preferences.
        StandIn.until { !state().isLoading && state().paymentPrefs.isNotEmpty() }
        // The keys come in server order, so index 0 below is the wallet, 1 the bank transfer and 2
        // the check.
        assertEquals(listOf("mobile_wallet", "bank_transfer", "check"), state().paymentPrefs.map { it.key })
        assertFalse(state().hasSavedPreference)

        // Nothing chosen: saving shows the no-selection error and stays.
        state().eventSink(Event.SaveClicked)
        StandIn.until { state().showNoSelectionError }
        // No pop means the screen stayed open.
        assertTrue(navigator.pops.isEmpty())

        // The wallet chosen without its handle: the stand-in's 422 names the field.
        val wallet = state().paymentPrefs[0]
        // The event replaces the preference at index 0 with a copy marked selected, while its
        // handle is still blank.
        state().eventSink(Event.PaymentPreferenceUpdated(0, wallet.copy(selected = true)))
        state().eventSink(Event.SaveClicked)
        // Waits for the save round trip to end with field errors from the 422 response.
        StandIn.until { !state().isLoading && state().fieldErrors.isNotEmpty() }
        assertEquals(mapOf("handle" to "can't be blank"), state().fieldErrors)
        assertTrue(navigator.pops.isEmpty())

        // Typing into the field clears its error; saving now closes the screen.
        state().eventSink(Event.PaymentPreferenceUpdated(0, state().paymentPrefs[0].withValue("handle", "ada")))
        assertEquals(emptyMap<String, String>(), state().fieldErrors)
        state().eventSink(Event.SaveClicked)
        // A pop marks the screen closing after a successful save.
        StandIn.until { navigator.pops.isNotEmpty() }
        assertTrue(state().hasSavedPreference)

        // Read back from the stand-in.
        val saved = runBlocking {
            // An API built from the session's client reads the registry straight from the server,
            // so the check does not rely on the repository's copy.
            session.client.create(RegistryV3Api::class.java).getRegistry(registry.id).getOrThrow()
        }.registry!!.cashFundPreferences!!.paymentPreferences
        // Only the first method, the wallet, is selected; the other two stay unselected.
        assertEquals(listOf(true, false, false), saved.map { it.selected })
        assertEquals("ada", saved[0].fields.single { it.name == "handle" }.value)
        // An empty replay cache means no error was reported during the whole flow.
        assertTrue(errors.replayCache.isEmpty())
        session.close()
    }

    @Test
    fun choosingAMethodClearsTheNoSelectionError() {
        val session = StandIn.Session(baseUrl, "di.cashfund@example.com", "cashfund-di")
        runBlocking { session.registries.awaitRegistryLoad().getOrThrow() }
        val presenter = EditCashFundPreferencesPresenter(RecordingNavigator(), session.registries, StandIn.errorReporter(MutableSharedFlow(replay = 1)))
        val state = StandIn.compose { presenter.present() }
        StandIn.until { !state().isLoading && state().paymentPrefs.isNotEmpty() }

        state().eventSink(Event.SaveClicked)
        StandIn.until { state().showNoSelectionError }
        // Selecting a method clears the flag at once, with no further save.
        state().eventSink(Event.PaymentPreferenceUpdated(1, state().paymentPrefs[1].copy(selected = true)))
        assertFalse(state().showNoSelectionError)
        session.close()
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        val session = StandIn.Session(baseUrl, "bo.cashfund@example.com", "cashfund-bo")
        val registries = session.registries
        runBlocking { registries.awaitRegistryLoad().getOrThrow() }
        val navigator = RecordingNavigator()
        val presenter = EditCashFundPreferencesPresenter(navigator, registries, StandIn.errorReporter(MutableSharedFlow(replay = 1)))
        val state = StandIn.compose { presenter.present() }
        StandIn.until { !state().isLoading && state().paymentPrefs.isNotEmpty() }

        // Index 2 is the check method; selecting it makes an unsaved change.
        state().eventSink(Event.PaymentPreferenceUpdated(2, state().paymentPrefs[2].copy(selected = true)))
        state().eventSink(Event.BackPressed)
        // Back with a change shows the modal instead of popping.
        assertTrue(state().showUnsavedChangesModal)
        assertTrue(navigator.pops.isEmpty())
        state().eventSink(Event.DoNotSaveClicked)
        assertFalse(state().showUnsavedChangesModal)
        // Don't save hides the modal and pops exactly once.
        assertEquals(1, navigator.pops.size)
        session.close()
    }
}
