/*
 * Runs the real app from its launcher activity under Robolectric on a tall screen. Each started
 * activity is followed by building it from the intent the previous one started. Screens are read
 * through Compose semantics: nodes walks the view tree to each Compose root, lays it out and
 * collects its semantics nodes level by level; find polls until a node's text or content
 * description matches, and tap clicks the nearest clickable ancestor. Every activity built is kept
 * in opened, so teardown can pause, stop and destroy them newest first before the repository is
 * shut down and the database forgotten.
 */
package st.babyli.babylist.registry

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
import unnamed.ChecklistTab

/**
 * Share, from the program's start: signed in, the registry tab's Share opens the share
 * screen, and the system back returns to the registry (the registry's screen stays open).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ShareBackToRegistryTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers for each activity built, in the order built; teardown walks the list in reverse.
     */
    private val opened = mutableListOf<ActivityController<Activity>>()

    @Before
    fun bindRoom() {
        TestSession.bindRoomInvalidationService()
        // An animator duration scale of 0 makes animations jump to their end, so short idle
        // periods are enough for screens to settle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    fun forgetDatabase() {
        // Newest first, so each activity is torn down before the one that started it.
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // The app component's repository is shut down before the database it uses is forgotten.
        App.appComponent.registryRepo.get().shutdown()
        TestSession.forgetAppDb()
    }

    private fun open(intent: Intent?): Activity {
        // A null intent means the previous screen started nothing, and the assertion fails with
        // that message rather than a null pointer error.
        assertNotNull("nothing was started", intent)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
        // Half a second of looper time lets the first frames and posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /** The launcher, followed to the screen it hands over to. */
    private fun launch(): Activity {
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName))
        // Polls up to 200 times, advancing the looper 100 ms and sleeping 25 ms each time, until
        // the launcher has started something; after that the remaining iterations do nothing.
        repeat(200) { if (shadowOf(launcher).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        val home = open(shadowOf(launcher).nextStartedActivity)
        // Reading nextStartedActivity consumes each recorded start, so this drains the home
        // activity's queue; later reads then see only what the test's own taps start.
        while (shadowOf(home).nextStartedActivity != null) Unit
        return home
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            // Measured as a frame's drawing would (Robolectric draws none).
            view.measureAndLayoutForTest()
            // Breadth-first: each level is the children of the one before, and the sequence ends
            // at the first empty level. The unmerged tree is used so nodes inside merged parents
            // can still be matched.
            generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node matches when one of its text entries equals the text exactly, or its content
     * descriptions contain it, so labelled icons are found too.
     */
    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

    /** What [activity] shows as [text], once it is drawn. */
    private fun find(activity: Activity, text: String): SemanticsNode {
        var found: SemanticsNode? = null
        // Up to 200 tries, each advancing the looper one 16 ms frame and sleeping 25 ms when
        // nothing matched; once a node is found the remaining tries are skipped.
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
        // Walks up from the matched node to the first one that has an OnClick action and invokes
        // it; first throws if no node on that path is clickable.
        generateSequence(find(activity, text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun systemBackOnTheShareScreenReturnsToTheRegistry() {
        // The session and registry are created before launch, so the app starts signed in with a
        // registry to show.
        runBlocking { TestSession.signUp(server.baseUrl, "sam.shareback@example.com").registryRepo.get().createRegistry("Sam's List", null, "expecting", "2027-06-01", null, null).getOrThrow() }
        val home = launch()
        tap(home, home.getString(ChecklistTab.Registry.label))
        // Tapping the registry tab started a separate activity, which is followed and opened here.
        val registry = open(shadowOf(home).nextStartedActivity) as ComponentActivity
        tap(registry, registry.getString(R.string.button_registry_share))
        // Seeing the QR code tab label confirms the share screen is open.
        find(registry, registry.getString(R.string.share_registry_tab_qr_code))
        registry.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Back must not finish the registry activity; the share screen closes within it, and the
        // organize button is expected to show again.
        assertFalse(registry.isFinishing)
        find(registry, registry.getString(R.string.organize_button_text))
    }
}
