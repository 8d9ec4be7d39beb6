/*
 * Saves an address on a new registry, then builds ResumeAddressScreen's presenter and UI from the
 * app component's circuit inside a Robolectric FragmentActivity. The helpers work on the Compose
 * semantics tree. type finds a field by the text it shows and calls its SetText action. click
 * finds a node by its text and walks up to the nearest clickable ancestor. await advances the main
 * looper until a condition holds. The test then expects RegistryResumedResult on the navigator, a
 * stack holding only the journey screen, and the new city and zip on the registry with the name
 * unchanged.
 */
package st.babyli.babylist.address

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.ui.Ui
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyScreen
import st.babyli.babylist.model.Address
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AddressCorrector
import unnamed.AddressService
import unnamed.AnalyticsEvents.EventLocation
import unnamed.RegistryResumedResult

/**
 * Resume the registry: the journey's address step, as the app's Circuit builds and draws
 * it, shows the registry's address in its form; a city and zip typed in and the save button save
 * them as the registry's on the API server stand-in and end the journey.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeAddressScreenTest {
    /**
     * One server serves every test in the class.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Sends pending snapshot changes so the recompositions they trigger run when the looper is
        // idled, before the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun typedCityAndZipAreSavedAsTheRegistrysAddress() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ines.address@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Ines's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val client = component.apiClient.get()
        // The address is saved before the screen opens, so the form shows "Springfield" and
        // "62701", the texts that type looks for.
        AddressCorrector(client.create(AddressService::class.java), registries, client).correctAddress(
            Address(address1 = "1 Main St", city = "Springfield", country = "United States", name = "Ines R", state = "IL", zip = "62701"),
            false, true,
        ).getOrThrow()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val navigator = RecordingNavigator(ResumeJourneyScreen(EventLocation.NONE))
        navigator.goTo(ResumeAddressScreen)
        val circuit = App.appComponent.circuit(activity)
        // circuit.presenter returns a presenter with no state type, so it is cast to the screen's
        // State.
        @Suppress("UNCHECKED_CAST")
        val presenter = circuit.presenter(ResumeAddressScreen, navigator) as Presenter<ResumeAddressScreen.State>
        @Suppress("UNCHECKED_CAST")
        val ui = circuit.ui(ResumeAddressScreen) as Ui<ResumeAddressScreen.State>
        // present() is called inside the composition, so each state it emits is drawn straight
        // away.
        activity.setContent { ui.Content(presenter.present(), Modifier) }

        type(activity, "Springfield", "Chicago")
        type(activity, "62701", "60601")
        // The save button's label is read from the app's resources by id, so the text matches
        // whatever the UI shows.
        click(activity, RuntimeEnvironment.getApplication().getString(2132019223))
        // The saved result is posted to the navigator's results only after the save completes, so
        // this waits before anything is asserted.
        await(activity) { RegistryResumedResult in navigator.results }

        assertEquals(listOf(ResumeJourneyScreen(EventLocation.NONE)), navigator.stack.toList())
        val held = registries.getRegistry2()!!.address
        assertEquals(listOf("Chicago", "60601", "Ines R"), listOf(held.city, held.zip, held.name))
        controller.pause().stop().destroy()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    /** Replaces the text of the field showing [shown], as typing does. */
    private fun type(activity: FragmentActivity, shown: String, text: String) {
        // Composition happens over later looper turns, so the field showing shown may not exist
        // yet.
        await(activity) { all(activity).any { it.editable() == shown } }
        // SetText replaces the whole text, as the KDoc says; the action is nullable, hence the !!.
        all(activity).first { it.editable() == shown }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // Waits for recomposition to show the new text, so the next call sees the updated tree.
        await(activity) { all(activity).any { it.editable() == text } }
    }

    private fun click(activity: FragmentActivity, text: String) {
        // Matches a node whose Text list holds exactly text; first throws NoSuchElementException
        // if no node matches.
        val node = all(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // The label node may not be clickable itself. The sequence runs from the node up through
        // its parents, and the first one with OnClick is clicked.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun await(activity: FragmentActivity, done: () -> Boolean) {
        // At most 500 rounds, each advancing the looper clock 16 ms and sleeping 10 ms: about 8 s
        // of looper time and at least 5 s of real time for background work.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            Thread.sleep(10)
        }
        // On timeout the error lists every editable text on screen, to show what the form held.
        error("never happened; shown: ${all(activity).mapNotNull { it.editable() }}")
    }

    /**
     * Null for nodes that are not text fields.
     */
    private fun SemanticsNode.editable() = config.getOrNull(SemanticsProperties.EditableText)?.text

    /**
     * Walks the views from the decor view down, and each Compose root adds its unmerged semantics
     * tree, so text nodes inside merged buttons stay separate.
     */
    private fun all(activity: FragmentActivity): List<SemanticsNode> {
        fun nodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> tree(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }
        return nodes(activity.window.decorView)
    }

    /**
     * Depth-first and preorder: each node comes before its children.
     */
    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }
}
