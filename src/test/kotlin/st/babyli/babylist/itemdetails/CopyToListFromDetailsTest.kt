/*
 * Runs the whole app under Robolectric on a tall screen. After signing up and creating a second
 * registry that holds one product, the test starts from the launch intent and builds each activity
 * that is started by hand. It finds Compose nodes through the semantics trees of the window's
 * views and taps them through their OnClick actions. Every controller built is kept in opened,
 * which the After hook tears down newest first before shutting down the app's registry repository
 * and forgetting the database. Polling loops alternate looper idling with short real sleeps.
 */
package st.babyli.babylist.itemdetails

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.ChecklistTab
import unnamed.RegistryV3Api

/**
 * Copy to list, from the program's start: signed in, the registry tab, an item's Edit
 * opens its details, whose Copy to another list lists the user's other registry; that list's
 * category chosen, the item stands in that category of the other registry on the API stand-in and
 * the details show again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CopyToListFromDetailsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each ActivityController built by open, in build order.
     */
    private val opened = mutableListOf<ActivityController<Activity>>()

    @Before
    fun bindRoom() {
        TestSession.bindRoomInvalidationService()
        // An animator duration scale of 0 lets animations end at once, so the fixed idle times
        // below are not spent waiting on them.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    fun forgetDatabase() {
        // Newest activity first: each is paused, stopped and destroyed in reverse of how it was
        // opened.
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // The repository is taken from the app's own component, the one the launched activities
        // run on.
        App.appComponent.registryRepo.get().shutdown()
        TestSession.forgetAppDb()
    }

    private fun open(intent: Intent?): Activity {
        // Fails with a message, rather than a null dereference below, when the previous step
        // started no activity.
        assertNotNull("nothing was started", intent)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
        // Half a second of looper time after setup lets the new activity's first work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /** The launcher, followed to the screen it hands over to. */
    private fun launch(): Activity {
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName))
        // Up to 200 rounds of 100 ms looper time and 25 ms real sleep wait for the launcher to
        // start something; peek leaves the intent for the next line to take.
        repeat(200) { if (shadowOf(launcher).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        val home = open(shadowOf(launcher).nextStartedActivity)
        // Drains any further intents home has started, so later nextStartedActivity calls only see
        // activities started by taps.
        while (shadowOf(home).nextStartedActivity != null) Unit
        return home
    }

    /**
     * Recurses through view groups to each Compose root and lists all of its semantics nodes,
     * level by level.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            // Measured as a frame's drawing would (Robolectric draws none).
            view.measureAndLayoutForTest()
            // ifEmpty returns null once a level has no children, which ends the sequence; the
            // levels are then flattened in breadth-first order.
            generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches the exact text of any Text entry or any content description entry.
     */
    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

    /** What [activity] shows as [text], once it is drawn. */
    private fun find(activity: Activity, text: String): SemanticsNode {
        var found: SemanticsNode? = null
        // Up to 200 tries, each advancing 16 ms of looper time, about one frame, and sleeping 25
        // ms whenever nothing has matched yet.
        repeat(200) {
            if (found == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                found = nodes(activity.window.decorView).firstOrNull { it.says(text) }
                if (found == null) Thread.sleep(25)
            }
        }
        assertNotNull("never shown: $text", found)
        return found!!
    }

    /** Taps what shows [text], through its nearest clickable ancestor. */
    private fun tap(activity: Activity, text: String) {
        // Walks from the node up through its parents to the first one with OnClick; first() throws
        // if none has it.
        generateSequence(find(activity, text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun anItemCopiedFromItsDetailsStandsInTheChosenCategoryOfTheOtherList() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "cleo.copy@example.com") }
        // Reads registries straight from the server through the app's API client, independent of
        // anything the UI shows.
        val registryApi = component.apiClient.get().create(RegistryV3Api::class.java)
        // The product-101 item goes into the second registry, while other is the first registry,
        // the one the item is later copied into.
        val other = runBlocking {
            val registries = component.registryRepo.get()
            val first = registries.awaitRegistryLoad().getOrThrow()
            val list = registries.createRegistry("Cleo's second list", null, "expecting", "2027-06-01", null, null).getOrThrow()
            component.regItemListViewModel.get().regItemApi.addRegItem(list.id, AddRegItemRequest.RegItemData(productId = 101)).getOrThrow()
            first
        }
        // Looked up before the copy; single() fails unless the first registry has exactly one
        // category titled "Nursery".
        val nursery = runBlocking { registryApi.getRegistry(other.id).getOrThrow().registry!!.categories!!.single { it.title == "Nursery" } }

        val home = launch()
        tap(home, home.getString(ChecklistTab.Registry.label))
        // Tapping the Registry tab starts a new activity, which is taken from home's shadow and
        // opened.
        val registry = open(shadowOf(home).nextStartedActivity)
        tap(registry, registry.getString(R.string.edit))
        tap(registry, "Copy to another list")
        tap(registry, other.title)
        tap(registry, "Nursery")

        // Up to 100 rounds of 50 ms looper time and a 25 ms sleep, stopping once the first
        // registry lists any item.
        var copied: List<Pair<String?, Int?>> = emptyList()
        repeat(100) {
            if (copied.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                copied = runBlocking { registryApi.getRegistry(other.id).getOrThrow().registry!!.items.orEmpty().map { it.title to it.categoryId } }
                Thread.sleep(25)
            }
        }
        // The title expected is the one held for product 101, which the test never typed itself.
        assertEquals(listOf("City Glide Stroller" to nursery.id), copied)
        // Back on the item's details.
        find(registry, "Copy to another list")
    }
}
