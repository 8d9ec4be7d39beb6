/*
 * Drives the whole app under Robolectric, starting from its launcher intent. Each activity start
 * is captured by Robolectric and then opened by hand, and taps go through Compose click actions or
 * view click listeners found by their visible text. Setup suspends infinite Compose animations and
 * zeroes animator durations so the main looper can settle, and teardown destroys every opened
 * activity in reverse order. The account and registry come from the session, the item is added
 * through the shop's product pages, and a second account's purchase is posted straight to the
 * server before the gift tracker is opened from the menu.
 */
package st.babyli.babylist.gifttracker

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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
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
import st.babyli.babylist.R
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.ChecklistTab

/**
 * From the program's start: signed in, a stroller is added from the Shop tab; a second
 * account on the API stand-in buys it; Menu, My registry, Gift Reservations then lists the gift
 * with its giver, counted as purchased, and the gift opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class GiftTrackerFromLauncherTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every activity opened so far, in opening order, so teardown can pause, stop and destroy them
     * newest first.
     */
    private val opened = mutableListOf<ActivityController<Activity>>()

    @Before
    @OptIn(InternalComposeUiApi::class)
    fun bindRoomAndStillAnimations() {
        TestSession.bindRoomInvalidationService()
        // Every window's recomposer uses NoEndlessAnimation, so infinite animations never keep the
        // looper busy.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoEndlessAnimation) }
        // Zero animator duration makes finite animations end at once.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    @OptIn(InternalComposeUiApi::class)
    fun forgetDatabase() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // Restores the default recomposer factory so later test classes get normal recomposers.
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        TestSession.forgetAppDb()
    }

    private object NoEndlessAnimation : InfiniteAnimationPolicy {
        /**
         * Never runs the infinite operation; the coroutine waits until it is cancelled.
         */
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /**
     * The intent must be non-null and name an explicit component. The class it names is built with
     * that intent, recorded in opened and set up, and 500 ms of looper time lets its first frames
     * and posted work run.
     */
    private fun open(intent: Intent?): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /**
     * Collects the semantics nodes of every Compose root under view, level by level;
     * measureAndLayoutForTest brings each tree up to date first. Unmerged nodes are used so that
     * text on child nodes is matched on its own.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            view.measureAndLayoutForTest()
            // The sequence stops at the first level with no children, because ifEmpty then returns
            // null.
            generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The view and all of its descendants, parents before children.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** What shows [text] in [activity] once it is drawn: a Compose node or a view. */
    private fun find(activity: Activity, text: String): Any {
        // Up to 200 rounds of 16 ms looper time plus a 25 ms real sleep, so work off the main
        // thread can finish. Compose text or content description is checked before plain
        // TextViews, and a TextView match must be shown.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val decor = activity.window.decorView
            nodes(decor).firstOrNull { n -> text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }?.let { return it }
            views(decor).firstOrNull { (it as? TextView)?.text?.toString() == text && it.isShown }?.let { return it }
            Thread.sleep(25)
        }
        // On failure, the message lists every Compose text seen, to show what was on screen
        // instead.
        error("never shown: $text; shown: ${nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }}")
    }

    /** Taps what shows [text] in [activity], through its nearest clickable ancestor. */
    private fun tap(activity: Activity, text: String) {
        // A Compose match is clicked through the nearest node, itself or an ancestor, that has an
        // OnClick action; a view match goes through the nearest view with a click listener.
        // first() throws if none has one.
        when (val shown = find(activity, text)) {
            is SemanticsNode -> generateSequence(shown) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            else -> generateSequence(shown as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        // 100 ms of looper time lets the click's work, and any activity start it causes, be
        // processed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Posts [body] to the stand-in's [path] with [token]'s session; the answer's JSON. */
    private fun post(path: String, body: String, token: String? = null): JSONObject {
        // Uses a plain OkHttpClient outside the app's session; the token header is added only when
        // a token is given.
        val request = Request.Builder().url(server.baseUrl + path).post(body.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("token", it) }
        // Any non-success status fails with the path and the code; the body must parse as JSON.
        return OkHttpClient().newCall(request.build()).execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; JSONObject(it.body!!.string()) }
    }

    @Test
    fun aGiftBoughtByASecondAccountShowsInTheTracker() {
        // Sign-up and registry creation happen before launch, so the app starts signed in and with
        // a registry.
        val component = runBlocking {
            TestSession.signUp(server.baseUrl, "pat.tracker@example.com", "Pat").also {
                it.registryRepo.get().createRegistry("Pat's List", null, "expecting", "2027-06-01", null, null).getOrThrow()
            }
        }
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName))
        // Waits up to 200 rounds for the launcher to start its next activity; once one is queued,
        // the remaining rounds do nothing.
        repeat(200) { if (shadowOf(launcher).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        val home = open(shadowOf(launcher).nextStartedActivity)
        // Drains any further starts queued from home, so later nextStartedActivity calls only see
        // starts caused by taps.
        while (shadowOf(home).nextStartedActivity != null) Unit
        tap(home, home.getString(ChecklistTab.Shop.label))
        val shop = open(shadowOf(home).nextStartedActivity)
        tap(shop, "Gear")
        val gear = open(shadowOf(shop).nextStartedActivity)
        tap(gear, "Strollers")
        val strollers = open(shadowOf(gear).nextStartedActivity)
        tap(strollers, "City Glide Stroller")
        val page = open(shadowOf(strollers).nextStartedActivity)
        tap(page, page.getString(R.string.PDP_Action_AddToList))
        val items = component.regItemListViewModel.get()
        // Polls the registry's first page up to 200 times, 50 ms apart, until the item with
        // product id 101 appears; firstNotNullOf throws if it never does.
        val itemId = (1..200).firstNotNullOf { runBlocking { items.fetchFirstPage().getOrThrow() }.firstOrNull { it.productId == 101 }?.id ?: run { Thread.sleep(50); null } }

        // Gus Guest, a second account on the stand-in, buys it.
        val gus = post("api/v2/users", """{"user":{"email":"gus.guest@example.com","password":"secret12","first_name":"Gus","last_name":"Guest"}}""").getString("token")
        // A purchased reservation of one, with no giver name in the body; the tracker is then
        // expected to show the buying account's name.
        post("api/v2/reservation", """{"reservation":{"reg_item_id":$itemId,"quantity":1,"is_purchased":true,"note":"Enjoy!"}}""", gus)

        tap(home, home.getString(2132017594)) // the app bar's menu
        val menu = open(shadowOf(home).nextStartedActivity)
        // These taps change what the menu activity shows without starting another activity, so the
        // same activity is searched throughout.
        tap(menu, app.getString(R.string.nav_my_registry))
        tap(menu, app.getString(R.string.registry_menu_gift_tracker))
        tap(menu, app.getString(R.string.try_now))
        // find throws if the text never appears, so these calls are the test's assertions, ending
        // with the gift's details opened from the list.
        find(menu, "Gus Guest")
        find(menu, "1 of 1 gifts purchased")
        tap(menu, "City Glide Stroller")
        find(menu, app.getString(R.string.gift_by))
    }
}
