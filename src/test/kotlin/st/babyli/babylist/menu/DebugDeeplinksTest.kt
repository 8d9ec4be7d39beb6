/*
 * Starts the app from its launcher intent against an ApiServer and walks the real UI by semantics:
 * the launcher, the activity it starts, the menu, Debug, Deep links, the Health link and the
 * dialog's confirm. Every Compose root created is collected through
 * ViewRootForTest.onViewCreatedCallback, so tap can search dialog windows as well as activity
 * content. open builds each started intent's activity by its component class name and lets the
 * main looper run. The final checks follow the started intents: the confirm starts
 * DeeplinkActivity with ACTION_VIEW, and that activity starts BrowserActivity with a screen whose
 * url is the server's health page.
 */
package st.babyli.babylist.menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import st.babyli.babylist.R
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.deeplinking.DeeplinkActivity
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.DebugDeeplinks

/**
 * Debug menu, deep links, from the program's start (launcher, signed in, home, Menu,
 * Debug, Deep links): a deep link's dialog is confirmed by its confirm button, which hands the link
 * to the app's own deep link handling (DeeplinkActivity, as a VIEW of it); Health insurance's link
 * opens the health page.
 */
@RunWith(RobolectricTestRunner::class)
class DebugDeeplinksTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Every Compose root: the screens and the dialogs' windows. */
    private val roots = mutableListOf<ViewRootForTest>()

    @After
    fun forgetDatabase() {
        // The callback is static, so it is cleared after each test to stop later tests adding
        // roots to this instance's list.
        ViewRootForTest.onViewCreatedCallback = null
        TestSession.forgetAppDb()
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // 500 ms of looper time lets the new activity's first frames and posted work run before it
        // is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /**
     * Walks a Compose root level by level: each step takes all children of the previous level and
     * stops at the first empty one, so flatten yields every unmerged node breadth first. Plain
     * ViewGroups are searched child by child for nested roots.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps what shows [text] (a text or a description), once shown, through its nearest clickable ancestor. */
    private fun tap(text: String) {
        // Up to 200 attempts, each advancing the looper one 16 ms frame and sleeping 25 ms after a
        // miss; once a match is found the remaining repeats do nothing.
        var found: SemanticsNode? = null
        repeat(200) {
            if (found == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                // Only attached roots count, so closed dialogs still in roots are skipped; a node
                // matches if any of its texts equals text exactly or its content descriptions
                // contain it.
                found = roots.map { it.view }.filter { it.isAttachedToWindow }.flatMap { nodes(it) }
                    .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) }
                if (found == null) Thread.sleep(25)
            }
        }
        // The click goes to the first node, the match itself or an ancestor, that has OnClick; if
        // none up to the root has one, first throws NoSuchElementException.
        generateSequence(found ?: error("never shown: $text")) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    @Config(qualifiers = "w411dp-h3000dp") // the menu's last row, Debug, shown without scrolling
    fun healthInsurancesConfirmOpensTheHealthPage() {
        // The callback is set before any activity is built so no root is missed.
        TestSession.bindRoomInvalidationService()
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        runBlocking { TestSession.signUp(server.baseUrl, "ada.deeplinks@example.com") }
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Waits up to 200 rounds for the launcher activity to start the next one, advancing the
        // looper 100 ms per round.
        repeat(200) { if (shadowOf(app).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        val home = open(shadowOf(app).nextStartedActivity)
        // Drains the remaining started intents so later checks on the application only see what
        // follows.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(home.getString(2132017594)) // the app bar's menu
        val menu = open(shadowOf(home).nextStartedActivity)
        tap(app.getString(R.string.nav_debug))
        tap("Deep links")
        tap(DebugDeeplinks.Deeplink.Health.title)
        tap(app.getString(2132017843)) // the dialog's confirm

        // The confirm runs in the menu activity, so that activity's started intents hold the link.
        val link = shadowOf(menu).nextStartedActivity
        assertEquals(DeeplinkActivity::class.java.name, link.component?.className)
        assertEquals(Intent.ACTION_VIEW, link.action)
        val page = shadowOf(open(link)).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, page?.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("${server.baseUrl}health", page!!.getParcelableExtra<StandardBrowserScreen>("arg_browser_screen")!!.url)
    }
}
