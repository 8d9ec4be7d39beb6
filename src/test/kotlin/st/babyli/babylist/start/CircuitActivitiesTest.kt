/*
 * For each of several destinations, builds the activity its intent names, sets it up and idles the
 * main looper for 500 ms. It then collects the text of every Compose semantics node in that
 * activity's window. An activity fails if it is finishing, shows no text, or shows text beginning
 * "Route not available". A signed-up user with a registry is created first, so screens that load
 * session or registry data have some. Every controller is kept and torn down after the test,
 * before the database is cleared.
 */
package st.babyli.babylist.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.debug.DebugScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.ResumeOnboardingActivity
import st.babyli.babylist.model.registry.WishlistType
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import unnamed.AddItemsNavKey
import unnamed.AnalyticsEvents.EventLocation
import unnamed.BrowserDestination
import unnamed.Cart
import unnamed.CreateWishlistRequest
import unnamed.GiftTrackerIntentFactory
import unnamed.GuidesRoute
import unnamed.HelloBabyBoxLaunch
import unnamed.MessageCenterIntentFactory
import unnamed.OrdersDestination
import unnamed.RegistryChecklistDestination
import unnamed.RegistryRoute
import unnamed.SeeAllNoticesNavigation
import unnamed.ShareRegistry
import unnamed.ShareTutorialDestination
import unnamed.ShopAction

/**
 * Each activity that hosts its screens on the app's Circuit (`AppComponent.circuit`), opened from
 * the intent the app sends for it, draws its screen: no "Route not available" (a screen whose
 * presenter or Ui that Circuit lacks).
 */
@RunWith(RobolectricTestRunner::class)
class CircuitActivitiesTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * The Robolectric application, used to build every intent.
     */
    private val app = RuntimeEnvironment.getApplication()

    private val opened = mutableListOf<ActivityController<Activity>>()

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Tears down in reverse order, so the last activity opened is the first destroyed.
        opened.reversed().forEach { it.pause().stop().destroy() }
        // Runs the work the teardown posted before the database is dropped.
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /**
     * Walks the view tree down to each Compose root, then reads its semantics tree level by level;
     * each step of the sequence is the children of the whole previous level, and an empty level
     * ends it. For example, a root with children a and b, each with one child, gives the levels
     * [root], [a, b], [a1, b1], and then stops. Views that are neither Compose roots nor groups
     * contribute nothing, so plain TextViews are not read.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.toList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachCircuitActivityDrawsTheScreenOfTheIntentTheAppSends() {
        // Signs up against the shared server and creates a registry.
        runBlocking {
            val component = TestSession.signUp(server.baseUrl, "ines.routes@example.com")
            component.registryRepo.get().createRegistry("Ines's List", null, "expecting", "2027-06-01", null, null).getOrThrow()
        }
        // The first list mixes objects and constructed values that each make an intent from the
        // application; the last three come from their own factories, whose signatures take
        // different arguments.
        val intents: List<Intent> = listOf(MessageCenterIntentFactory(), Cart, GiftTrackerIntentFactory, ShareTutorialDestination,
            AddItemsNavKey(EventLocation.HOME_PAGE, null), RegistryRoute.SeeAllRegistries(EventLocation.HOME_PAGE),
            CreateWishlistRequest(EventLocation.HOME_PAGE, WishlistType.Birthday), BrowserDestination.RegistryGuest(server.baseUrl),
            RegistryChecklistDestination(EventLocation.HOME_PAGE), ShopAction(EventLocation.HOME_PAGE), OrdersDestination, HelloBabyBoxLaunch,
            SeeAllNoticesNavigation(EventLocation.HOME_PAGE), ShareRegistry(EventLocation.HOME_PAGE), GuidesRoute.Search(EventLocation.HOME_PAGE, "crib"),
        ).map { it.createIntent(app) } + listOf(MenuActivity.Launcher.createIntent(app, null),
            ResumeOnboardingActivity.ResumeOnboardingContract(EventLocation.HOME_PAGE).createIntent(app, Unit),
            BasicCircuitActivity.createIntent(app, DebugScreen))
        // Each activity class is loaded from the intent's component, so every intent must be
        // explicit, or the !! throws.
        intents.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { opened += it }
            val activity = controller.setup().get()
            // Gives the screen 500 ms of looper time to compose and load before its text is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val shown = texts(activity.window.decorView)
            // An activity that finishes right away, for example one that hands off elsewhere,
            // fails here under its class name.
            assertFalse("${activity.javaClass.simpleName} finished", activity.isFinishing)
            // The failure message lists every text found, so an empty screen and a missing route
            // can be told apart.
            assertTrue("${activity.javaClass.simpleName}: $shown", shown.isNotEmpty() && shown.none { it.startsWith("Route not available") })
        }
    }
}
