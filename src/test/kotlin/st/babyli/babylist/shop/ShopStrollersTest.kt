package st.babyli.babylist.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowDialog
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.DelightModalController
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.ChecklistTab

/**
 * Shop from the program's start: signed in, the Shop tab, Gear and Strollers show the
 * seeded strollers; a tapped one opens its page, whose add-to-registry puts it on the user's
 * registry on the API stand-in, and the first item added is celebrated in words. The
 * registry tab's card and the item's details (Edit) show its price; marked as purchased by the
 * user, the details read 1/1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ShopStrollersTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<Activity>>()

    @Before
    @OptIn(InternalComposeUiApi::class)
    fun bindRoomAndStillAnimations() {
        TestSession.bindRoomInvalidationService()
        // As HomeNavigationTest: what animates without end waits instead of asking for frames.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoEndlessAnimation) }
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    @OptIn(InternalComposeUiApi::class)
    fun forgetDatabase() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        TestSession.forgetAppDb()
    }

    private object NoEndlessAnimation : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    private fun open(intent: Intent?): Activity {
        assertNotNull("nothing was started", intent)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /**
     * The Compose nodes drawn in [view]'s windows. Compose measures new content of a root whose size
     * stays while it draws the next frame, which Robolectric does not draw: each root is measured
     * first, as Compose's test rule does.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            view.measureAndLayoutForTest()
            generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** What shows [text] in a dialog over [activity] or in [activity] once it is drawn: a Compose node or a view. */
    private fun find(activity: Activity, text: String): Any {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val decor = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } + activity.window.decorView
            decor.flatMap { nodes(it) }.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.let { return it }
            decor.flatMap { views(it) }.firstOrNull { (it as? TextView)?.text?.toString() == text && it.isShown }?.let { return it }
            Thread.sleep(25)
        }
        error("never shown: $text; shown: ${nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } + views(activity.window.decorView).mapNotNull { (it as? TextView)?.text }}")
    }

    /** Taps what shows [text] in [activity], through its nearest clickable ancestor. */
    private fun tap(activity: Activity, text: String) {
        when (val shown = find(activity, text)) {
            is SemanticsNode -> generateSequence(shown) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            else -> generateSequence(shown as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Signed in with a registry, from the launcher: Shop, Gear, Strollers, the City Glide's page, its add-to-registry tapped: home and the page. */
    private fun addTheCityGlide(email: String): Pair<Activity, Activity> {
        runBlocking {
            TestSession.signUp(server.baseUrl, email).registryRepo.get()
                .createRegistry("Sia's List", null, "expecting", "2027-06-01", null, null).getOrThrow()
        }
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName))
        repeat(200) { if (shadowOf(launcher).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        val home = open(shadowOf(launcher).nextStartedActivity)
        while (shadowOf(home).nextStartedActivity != null) Unit
        tap(home, home.getString(ChecklistTab.Shop.label))
        val shop = open(shadowOf(home).nextStartedActivity)
        tap(shop, "Gear")
        val gear = open(shadowOf(shop).nextStartedActivity)
        tap(gear, "Strollers")
        val strollers = open(shadowOf(gear).nextStartedActivity)
        find(strollers, "Trail Jogger Stroller")
        tap(strollers, "City Glide Stroller")
        val page = open(shadowOf(strollers).nextStartedActivity)
        find(page, "$449.00")
        tap(page, page.getString(R.string.PDP_Action_AddToList))
        return home to page
    }

    @Test
    fun aStrollerFromTheShopTabGoesOnTheRegistry() {
        val (home) = addTheCityGlide("sia.strollers@example.com")
        val items = App.appComponent.regItemListViewModel.get()
        repeat(200) {
            if (runBlocking { items.fetchFirstPage().getOrThrow() }.none { it.productId == 101 }) Thread.sleep(50)
        }
        assertTrue(runBlocking { items.fetchFirstPage().getOrThrow() }.any { it.productId == 101 })
        tap(home, home.getString(ChecklistTab.Registry.label))
        val registry = open(shadowOf(home).nextStartedActivity)
        find(registry, "$449.00")
        tap(registry, registry.getString(R.string.edit))
        find(registry, registry.getString(R.string.mark_items_as_purchased))
        find(registry, "$449.00")
        tap(registry, registry.getString(R.string.mark_items_as_purchased))
        tap(registry, registry.getString(R.string.mark_as_purchased_option_self))
        tap(registry, registry.getString(R.string.generic_save_button_text))
        find(registry, "1/1")
    }

    @Test
    fun theFirstAddedItemIsCelebratedInWords() {
        DelightModalController.lastShownModalNumber = 0 // an earlier test's milestone, as DelightTest resets it
        val (_, page) = addTheCityGlide("cy.celebrated@example.com")
        repeat(200) { if (shadowOf(page).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        val delight = open(shadowOf(page).nextStartedActivity)
        find(delight, "Congratulations! One item added to your registry.")
        val message = delight.findViewById<TextView>(R.id.text_view_prize)!!.text.toString()
        assertTrue(message, message.isNotEmpty() && !message.startsWith("Cp price"))
    }
}
