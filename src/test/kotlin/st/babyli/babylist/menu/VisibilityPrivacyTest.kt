/*
 * Tests the visibility and privacy settings screen in two ways. The first drives the presenter
 * directly under PresenterRun, with a RecordingNavigator and a factory wired by hand. The second
 * launches MenuActivity under Robolectric and works the rendered Compose tree. Every test in the
 * class shares one ApiServer, and each test signs up its own account. The presenter test sends
 * events through each state's eventSink and waits for the most recent state to match. The UI test
 * finds the toolbar's save button by searching the semantics tree. Both tests check the result by
 * reading the registry back from the server and from the repository.
 */
package st.babyli.babylist.menu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.CircuitContext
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyPresenter
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyPresenterProvider
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen.Event
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarEvent
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarResult
import st.babyli.babylist.model.PrivacySettingType
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorData
import unnamed.PrivacyApi
import unnamed.ResultChannel
import unnamed.SaveToolbarFactory
import unnamed.SimpleState
import unnamed.VisibilityPrivacyService

/**
 * Registry settings, visibility and privacy: asking guests for a password cannot be
 * saved while the password is empty; with one typed and the address made private, save sends
 * both to the server and the registry reads them back; editing the saved password then warns
 * that it changes, and the registry link row opens the link editor. Through the app's Circuit in the menu's
 * activity, the screen's Ui draws the three visibility choices, and a choice tapped and saved
 * with the toolbar's check reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class VisibilityPrivacyTest {
    /**
     * One server is created for the whole class and stopped after its last test. Registries and
     * accounts made by one test stay on it, which is why each test signs up with a different
     * email.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Runs before each test, paired with forgetDatabase after it, so that each test works against
     * the app database that TestSession sets up for it.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /** The screen shows no dialog on this path; any dialog fails the test. */
    private object NoDialogs : OverlayHost {
        // No overlay is ever current, because show never returns one.
        override val currentOverlayData: OverlayHostData<Any>? = null
        // Throws IllegalStateException from inside the presenter's composition, so any request for
        // a dialog ends the run with an error instead of suspending.
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    @Test
    fun passwordAndPrivateAddressAreSavedOnceThePasswordIsTyped() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "vera.visibility@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.createRegistry("Vera's List", "", "expecting", "2027-04-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()

        val screen = VisibilityPrivacyScreen(AnalyticsEvents.EventLocation.SETTINGS)
        val navigator = RecordingNavigator(screen)
        // With replay = 1, an error reported at any point during the test stays in replayCache, so
        // the final check for an empty cache sees it.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // Built as the activity component builds it.
        val factory = VisibilityPrivacyPresenter.PresenterFactory { nav, s ->
            VisibilityPrivacyPresenter(nav, s, registries,
                VisibilityPrivacyService(component.apiClient.get().create(PrivacyApi::class.java), registries),
                ResultChannel(), SimpleState(), component.stringResolver(), TestSession.errorReporter(errors),
                EventTracker.Provider2.getInstance(), SaveToolbarFactory())
        }
        // The provider's create returns a nullable presenter, and the !! makes the test fail if
        // this screen is not handled.
        val presenter = VisibilityPrivacyPresenterProvider(factory).create(screen, navigator, CircuitContext.EMPTY)!!
        // Overwritten on every composition, so it always holds the newest state the presenter
        // emitted.
        var latest: VisibilityPrivacyScreen.State? = null
        val run = PresenterRun(this) {
            // Provides NoDialogs as the overlay host for the presenter's composition, so the
            // presenter sees that host and not a real one.
            CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { latest = presenter.present() as VisibilityPrivacyScreen.State }
        }
        // Waits until the newest state satisfies the predicate and then returns it. While no state
        // exists yet, latest?.let(predicate) yields null, which counts as not ready.
        suspend fun awaitState(predicate: (VisibilityPrivacyScreen.State) -> Boolean): VisibilityPrivacyScreen.State {
            run.awaitState { latest?.let(predicate) == true }
            return latest!!
        }

        // A predicate that is always true just waits for the first composition.
        var state = awaitState { true }
        assertFalse(state.passwordRequired)
        assertFalse(state.saveToolbarState.saveEnabled)

        // Required but still empty: nothing can be saved.
        state.eventSink(Event.TogglePasswordRequired)
        // Turning the requirement on also opens the password editor, but the password is still
        // empty, so save stays disabled.
        state = awaitState { it.passwordRequired }
        assertTrue(state.editingPassword)
        assertFalse(state.saveToolbarState.saveEnabled)

        // Both events are sent before waiting. The wait looks for one state that reflects both,
        // because states in between may show only one change.
        state.eventSink(Event.UpdatePassword("bluebird"))
        state.eventSink(Event.TogglePrivateAddress)
        state = awaitState { it.isAddressPrivate && it.password.text == "bluebird" }
        // No password was saved before, so none is being changed.
        assertFalse(state.showChangingPasswordWarning)
        assertTrue(state.saveToolbarState.saveEnabled)

        // SaveAndExit both saves and leaves the screen. The leaving shows up as a result recorded
        // by the navigator, so the test waits on that and not on any state.
        state.saveToolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        run.awaitState { navigator.results.isNotEmpty() }

        assertEquals(listOf(SaveToolbarResult.Saved), navigator.results)
        // Reads the registry from the server API directly, so the check does not depend on the
        // repository's local copy.
        val saved = registries.registryApi.getRegistry(registry.id).getOrThrow().registry!!
        assertEquals("bluebird", saved.privacy?.visitorPassword)
        assertEquals(true, saved.privateAddress)
        // The visibility level was left as it was.
        assertEquals(PrivacySettingType.PRIVATE, registries.getRegistry2()!!.privacy)
        // The repository's copy also holds the new password and private address, so the save
        // updated local data as well as the server.
        assertEquals("bluebird", registries.getRegistry2()!!.visitorPassword)
        assertTrue(registries.getRegistry2()!!.privateAddress)
        // An empty replay cache means no error went through the error reporter at any point in the
        // flow.
        assertTrue(errors.replayCache.isEmpty())

        // Editing the saved password warns that it changes; the registry link row opens its editor.
        latest!!.eventSink(Event.EditPassword)
        // A password is saved now, so editing it turns on the warning and opens the editor.
        assertTrue(awaitState { it.showChangingPasswordWarning }.editingPassword)
        latest!!.eventSink(Event.GoToEditRegistryLink)
        // peek returns the top of the recorded stack, which is where the link editor was pushed.
        assertTrue(navigator.peek() is EditRegistryLinkScreen)
        // Closes the presenter's run before the repository is shut down and the session logged
        // out.
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    fun aVisibilityChoiceTappedInTheUiIsSavedFromTheToolbar() {
        // The test function is not a coroutine, so each suspend call is wrapped in its own
        // runBlocking.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "vic.visibility@example.com") }
        val registries = component.registryRepo.get()
        // The registry is refreshed in the same block, so the repository holds it before the
        // activity starts.
        val registry = runBlocking {
            registries.createRegistry("Vic's List", "", "expecting", "2027-06-01", null, null).getOrThrow()
                .also { registries.refreshRegistry().getOrThrow() }
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(context, VisibilityPrivacyScreen(AnalyticsEvents.EventLocation.SETTINGS)),
        ).setup()
        // Waits until both visibility labels are on screen, which shows that the Ui has drawn its
        // choices.
        StandIn.awaitTexts(menu.get()) {
            context.getString(R.string.babylist_not_listed_on_google) in it && context.getString(R.string.babylist_privately_visible) in it
        }
        // Before any change, the save button's semantics carry Disabled.
        assertTrue(SemanticsProperties.Disabled in saveButton(menu.get()).config)

        StandIn.tap(menu.get(), context.getString(R.string.babylist_not_listed_on_google))
        // The tap changes the choice, and save becomes enabled once that change recomposes.
        StandIn.until { SemanticsProperties.Disabled !in saveButton(menu.get()).config }
        // Calls the button's OnClick semantics action directly instead of simulating a touch.
        saveButton(menu.get()).config[SemanticsActions.OnClick].action!!()
        // The repository's privacy turns BABYLIST only after the save finishes, so this wait
        // covers the network round trip.
        StandIn.until { registries.getRegistry2()?.privacy == PrivacySettingType.BABYLIST }

        val saved = runBlocking { registries.registryApi.getRegistry(registry.id).getOrThrow().registry!! }
        // The server stores the choice as the enum's value in searchLevel.
        assertEquals(PrivacySettingType.BABYLIST.value, saved.privacy?.searchLevel)
        menu.destroy()
        // Runs pending work after the activity is destroyed and before the repository shuts down.
        StandIn.idle()
        registries.shutdown()
        runBlocking { component.authRepository.get().logOut() }
    }

    /** The toolbar's save: the one button that shows neither text nor a description (back has one). */
    private fun saveButton(activity: Activity): SemanticsNode {
        // Flattens a semantics subtree depth-first, with the node itself first.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Walks the view hierarchy. Compose roots implement ViewRootForTest and contribute their
        // whole unmerged tree, so a button's label children stay separate nodes.
        fun nodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }
        // True when the node or any of its descendants carries text or a content description.
        fun labelled(node: SemanticsNode): Boolean =
            SemanticsProperties.Text in node.config || SemanticsProperties.ContentDescription in node.config ||
                node.children.any { labelled(it) }
        // Idles first so that the semantics reflect the latest composition.
        StandIn.idle()
        // single throws on zero or on several matches, so the lookup fails if the toolbar ever has
        // more than one unlabelled clickable button.
        return nodes(activity.window.decorView).single {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsActions.OnClick in it.config && !labelled(it)
        }
    }
}
