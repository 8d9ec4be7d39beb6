package st.babyli.babylist.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import st.babyli.babylist.R
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.guides.GuidesScreen
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen
import st.babyli.babylist.feature.home.HomeActivity
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.messagecenter.MessageCenterActivity
import st.babyli.babylist.feature.registry.RegistryActivity
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen
import st.babyli.babylist.feature.shop.cart.CartActivity
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchActivity
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import st.babyli.babylist.ui.activity.CatalogActivity
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.ChecklistTab

/**
 * From the program's start (launcher, signed in, home): the app bar's menu, search, message
 * center and cart open their screens; the bottom tabs lead from home through the registry, the
 * checklist, the guides and the shop back home, the selected tab opening nothing; a checklist
 * category shows its subcategories; a guide on the guides tab opens its page; the arrival-date
 * notice explains the registry discount in its sheet; the avatar opens the switch-registry sheet with
 * the user's registries, and choosing the other one switches to it. Under see-all, the
 * Hello Baby Box notice's link (on the API environment's host) opens the app's own screen, and the
 * registry setup notice's, which no screen takes, the in-app browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class HomeNavigationTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()

    private val roots = mutableListOf<ViewRootForTest>()

    private val opened = mutableListOf<ActivityController<Activity>>()

    @Before
    @OptIn(InternalComposeUiApi::class)
    fun bindRoomAndStillAnimations() {
        TestSession.bindRoomInvalidationService()
        // Every Compose root is known (screens, and the sheets and popups drawn in windows of their
        // own). As under Compose's test rule, what animates without end (a popup's position
        // polling, a shimmer) waits instead of asking for frame after frame, and animations are
        // off as a device's developer options set them.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoEndlessAnimation) }
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    @OptIn(InternalComposeUiApi::class)
    fun forgetDatabase() {
        // The screens opened end, so nothing of theirs outlives the test.
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        ViewRootForTest.onViewCreatedCallback = null
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        TestSession.forgetAppDb()
    }

    private object NoEndlessAnimation : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /** Opens the activity [intent] names (it must be declared) and lets it draw; it stays open unless it [hands over]. */
    private fun open(intent: Intent?, handsOver: Boolean = false): Activity {
        assertNotNull("nothing was started", intent)
        assertNotNull("not declared: ${intent!!.component}", app.packageManager.resolveActivity(intent, 0))
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(activity.isFinishing && !handsOver)
        return activity
    }

    /** The launcher, followed to the screen it hands over to. */
    private fun launch(): Activity {
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName), handsOver = true)
        repeat(200) { if (shadowOf(launcher).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        val opened = open(shadowOf(launcher).nextStartedActivity)
        // What the screen itself started on opening is left aside: the taps' screens come next.
        while (shadowOf(opened).nextStartedActivity != null) Unit
        return opened
    }

    // A Compose root is measured as a frame's drawing would (Robolectric draws none): home's content comes in once its first load ends.
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

    /** What shows [text] (a text or a description) in the views [shown] gives, once it is drawn. */
    private fun find(shown: () -> List<View>, text: String): SemanticsNode {
        var found: SemanticsNode? = null
        repeat(200) {
            if (found == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                found = shown().flatMap { nodes(it) }.firstOrNull { it.says(text) }
                if (found == null) Thread.sleep(25)
            }
        }
        assertNotNull("never shown: $text; shown: ${shown().flatMap { nodes(it) }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }}", found)
        return found!!
    }

    /** Taps what shows [text], through its nearest clickable ancestor. */
    private fun tap(shown: () -> List<View>, text: String) {
        generateSequence(find(shown, text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun Activity.content(): () -> List<View> = { listOf(window.decorView) }

    /** The Compose roots in windows over [activity]'s own (its sheets). */
    private fun Activity.over(): () -> List<View> = { roots.map { it.view }.filter { it.isAttachedToWindow && it.rootView !== window.decorView } }

    private fun tapTab(activity: Activity, tab: ChecklistTab): Intent? {
        tap(activity.content(), activity.getString(tab.label))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theAppBarsIconsOpenTheirScreens() {
        runBlocking { TestSession.signUp(server.baseUrl, "nia.appbar@example.com") }
        val home = launch()
        assertEquals(HomeActivity::class.java, home.javaClass)
        // Menu, search, message center (no unread messages), cart: their labels as the app bar gives them, and what
        // the message center (its empty inbox) and the cart (its empty summary) show.
        listOf(Triple(2132017594, MenuActivity::class.java, null), Triple(2132017617, UnifiedSearchActivity::class.java, null),
            Triple(2132017595, MessageCenterActivity::class.java, R.string.message_center_empty_subtitle),
            Triple(2132017638, CartActivity::class.java, R.string.cart_summary_ui_title)).forEach { (label, screen, shown) ->
            tap(home.content(), home.getString(label))
            val opened = open(shadowOf(home).nextStartedActivity)
            assertEquals(screen, opened.javaClass)
            shown?.let { find(opened.content(), opened.getString(it)) }
        }
    }

    @Test
    fun theBottomTabsLeadFromHomeThroughEachTabsScreen() {
        runBlocking {
            val component = TestSession.signUp(server.baseUrl, "nia.tabs@example.com")
            component.registryRepo.get().createRegistry("Nia's List", null, "expecting", "2027-06-01", null, null).getOrThrow()
        }
        val home = launch()
        // The selected tab, clicked again, opens nothing.
        assertNull(tapTab(home, ChecklistTab.Home))
        val registry = open(tapTab(home, ChecklistTab.Registry))
        assertEquals(RegistryActivity::class.java, registry.javaClass)
        val checklist = open(tapTab(registry, ChecklistTab.Checklist))
        assertEquals(RegistryChecklistLandingScreen::class.java, (checklist as BasicCircuitActivity).createScreen()!!.javaClass)
        val guides = open(tapTab(checklist, ChecklistTab.Guides)) as BasicCircuitActivity
        assertEquals(GuidesScreen::class.java, guides.createScreen()!!.javaClass)
        val shop = open(tapTab(guides, ChecklistTab.Shop))
        assertEquals(CatalogActivity::class.java, shop.javaClass)
        assertEquals(HomeActivity::class.java, open(tapTab(shop, ChecklistTab.Home)).javaClass)
    }

    @Test
    fun aChecklistCategoryShowsItsSubcategories() {
        runBlocking {
            val component = TestSession.signUp(server.baseUrl, "nia.checklist@example.com")
            component.registryRepo.get().createRegistry("Nia's List", null, "expecting", "2027-06-01", null, null).getOrThrow()
        }
        val checklist = open(tapTab(launch(), ChecklistTab.Checklist))
        // The seeded checklist's Gear holds the stroller and the car seat.
        tap(checklist.content(), "Gear")
        find(checklist.content(), "Stroller")
        find(checklist.content(), "Car Seat")
    }

    @Test
    fun aGuideOnTheGuidesTabOpensItsPage() {
        runBlocking { TestSession.signUp(server.baseUrl, "nia.guides@example.com") }
        val guides = open(tapTab(launch(), ChecklistTab.Guides))
        // The seeded featured guide.
        tap(guides.content(), "How to Choose a Stroller")
        val page = shadowOf(guides).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, page?.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("${server.baseUrl}guides/how-to-choose-a-stroller", page.getParcelableExtra<StandardBrowserScreen>("arg_browser_screen")!!.url)
    }

    /** Home, the notices' see-all, then the call to action of the notice that says [cta]: what it started. */
    private fun noticeCta(email: String, cta: String): Intent? {
        runBlocking { TestSession.signUp(server.baseUrl, email) }
        val home = launch()
        tap(home.content(), home.getString(R.string.feed_see_all))
        tap(home.content(), cta)
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun theHelloBabyBoxNoticeOpensItsScreen() {
        val box = open(noticeCta("nia.hbb@example.com", "Get yours")) as BasicCircuitActivity
        assertEquals(HelloBabyBoxScreen, box.createScreen())
    }

    @Test
    fun theRegistrySetupNoticeOpensTheInAppBrowser() {
        val page = noticeCta("nia.setup@example.com", "Update registry info")
        assertEquals(BrowserActivity::class.java.name, page?.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("${server.baseUrl}registry/setup", page!!.getParcelableExtra<StandardBrowserScreen>("arg_browser_screen")!!.url)
    }

    @Test
    fun theArrivalDateNoticeOpensTheRegistryDiscountExplainer() {
        runBlocking { TestSession.signUp(server.baseUrl, "nia.discount@example.com") }
        val home = launch()
        // The stand-in's notice for a registry without an arrival date.
        tap(home.content(), "Add your arrival date to unlock your registry discount")
        find(home.over(), home.getString(R.string.registry_discount_explanation_discount_description_without_due_date, "30"))
        find(home.over(), home.getString(R.string.registry_discount_explainer_secondary_button))
    }

    @Test
    fun theAvatarOpensTheSwitchSheetAndTheChosenRegistryBecomesTheActiveOne() {
        val registries = runBlocking {
            val component = TestSession.signUp(server.baseUrl, "nia.avatar@example.com")
            val registries = component.registryRepo.get()
            registries.createRegistry("Nia's first list", null, "expecting", "2027-06-01", null, null).getOrThrow()
            registries.createRegistry("Nia's second list", null, "expecting", null, null, null).getOrThrow()
            registries
        }
        val home = launch()
        // The avatar's label.
        tap(home.content(), home.getString(0x7f1408f7))
        // The sheet lists both registries; the first is chosen.
        find(home.over(), "Nia's second list")
        tap(home.over(), "Nia's first list")
        repeat(100) { if (registries.getRegistry2()?.title != "Nia's first list") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) } }
        assertEquals("Nia's first list", registries.getRegistry2()?.title)
    }
}
