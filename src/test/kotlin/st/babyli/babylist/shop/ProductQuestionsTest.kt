/*
 * Drives the app from its launcher activity through home, Shop, Gear, Strollers and a stroller's
 * page by tapping what is drawn, then marks the stroller's question helpful and asks a new one.
 * Results are checked through ProductQuestionsApi on the server. Robolectric starts no activity on
 * its own, so after each tap the test reads the next started intent from the current activity's
 * shadow and builds that activity with open(). roots collects every Compose root as it is created,
 * and opened collects every controller. shown(), await() and tap() then search these by text,
 * polling against the looper clock. Setup makes endless animations suspend and zeroes animator
 * durations; teardown destroys the activities and restores the defaults.
 */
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
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import kotlinx.coroutines.awaitCancellation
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import st.babyli.babylist.R
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.ChecklistTab
import unnamed.ProductQuestionsApi

/**
 * Product questions from the program's start: signed in, a stroller's page shows its
 * seeded question and answer; Helpful counts the question up on the stand-in and on the page; the
 * search field opens the question sheet, whose question the stand-in then holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ProductQuestionsTest {
    /**
     * One server for the whole class, shared by its tests.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by onViewCreatedCallback and never pruned. shown() skips roots that are detached.
     */
    private val roots = mutableListOf<ViewRootForTest>()
    /**
     * Kept in the order opened, so the last entry is the newest activity.
     */
    private val opened = mutableListOf<ActivityController<Activity>>()

    @Before
    @OptIn(InternalComposeUiApi::class)
    fun bindRoom() {
        TestSession.bindRoomInvalidationService()
        // Every Compose root is known, the sheet's window too; what animates without end waits.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        // Every window's recomposer uses NoEndlessAnimation, so an infinite animation suspends
        // instead of producing frames.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoEndlessAnimation) }
        // A duration scale of 0 makes animator-driven animations finish at once.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    @OptIn(InternalComposeUiApi::class)
    fun forgetDatabase() {
        // Activities are destroyed newest first, the reverse of the order they were opened.
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // Removes the callback and restores the default recomposer factory that setup replaced.
        ViewRootForTest.onViewCreatedCallback = null
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        TestSession.forgetAppDb()
    }

    /**
     * awaitCancellation suspends until the coroutine is cancelled, so block is never run.
     */
    private object NoEndlessAnimation : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /**
     * The intent must name its component, or the !! throws.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
        // Advances 500 ms of looper time so the new activity can draw its first content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /** The nodes the newest activity and the windows over it show, the newest first, each root measured as a frame would. */
    private fun shown(): List<SemanticsNode> = roots.filter { r -> r.view.isAttachedToWindow && opened.dropLast(1).none { r.view.rootView == it.get().window.decorView } }.reversed().flatMap { root ->
        root.measureAndLayoutForTest()
        // Breadth-first walk: each level is the children of the level before. An empty level ends
        // the sequence, and flatten yields the nodes root first.
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    /**
     * Depth-first, each view before its children.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** What shows [text], once it is shown: a Compose node, or a view. */
    private fun await(text: String): Any {
        // Up to 200 rounds, each advancing the looper 16 ms and sleeping 25 ms of real time.
        // Compose nodes are checked before shown TextViews of the newest activity.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // return here leaves await itself as soon as a node matches.
            shown().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.let { return it }
            views(opened.last().get().window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text && it.isShown }?.let { return it }
            Thread.sleep(25)
        }
        // The failure message lists every text currently shown, to help see what was on screen
        // instead.
        error("never shown: $text; shown: ${shown().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }}")
    }

    /** Taps what shows [text], through its nearest enabled clickable ancestor (where a finger's tap lands). */
    private fun tap(text: String) {
        // Compose nodes are clicked through their nearest ancestor that has OnClick and is not
        // Disabled. Views are clicked through their nearest ancestor with click listeners.
        when (val shown = await(text)) {
            is SemanticsNode -> generateSequence(shown) { it.parent }.first { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
                .config[SemanticsActions.OnClick].action!!()
            else -> generateSequence(shown as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        // Gives the tap's effects 300 ms of looper time before the caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun aStrollersQuestionIsVotedHelpfulAndAnotherIsAsked() {
        val component = runBlocking {
            TestSession.signUp(server.baseUrl, "quin.questions@example.com").also {
                it.registryRepo.get().createRegistry("Quin's List", null, "expecting", "2027-06-01", null, null).getOrThrow()
            }
        }
        val api = component.apiClient.get().create(ProductQuestionsApi::class.java)
        // Reads product 101's questions from the server on each call. A null list counts as empty.
        val held = { runBlocking { api.getQuestions(101, null, false).getOrThrow().productReviewQuestions.orEmpty() } }
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Polls up to 200 rounds until the launcher has started the next activity.
        repeat(200) { if (shadowOf(launcher).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        val home = open(shadowOf(launcher).nextStartedActivity)
        // nextStartedActivity removes what it returns, so this empties home's queue. The next one
        // read is then what the Shop tap starts.
        while (shadowOf(home).nextStartedActivity != null) Unit
        tap(home.getString(ChecklistTab.Shop.label))
        val shop = open(shadowOf(home).nextStartedActivity)
        tap("Gear")
        val gear = open(shadowOf(shop).nextStartedActivity)
        tap("Strollers")
        val strollers = open(shadowOf(gear).nextStartedActivity)
        tap("City Glide Stroller")
        open(shadowOf(strollers).nextStartedActivity)

        await("Does it fit in a small car boot?")
        await(app.getString(R.string.product_details_response_by_brand, "Yes, it folds to a small size."))
        // The helpful label is formatted with a count, so it reads 0 before the tap and 1 after
        // it.
        tap(app.getString(R.string.product_details_questions_approved, 0))
        await(app.getString(R.string.product_details_questions_approved, 1))
        // single() also requires that the server still holds exactly one question.
        assertEquals(1, held().single().upVotes)

        tap(app.getString(R.string.product_details_questions_search_placeholder))
        await(app.getString(R.string.question_composer_title))
        // Types into the first enabled node that accepts SetText, in the newest-first order of
        // shown().
        shown().first { SemanticsActions.SetText in it.config && SemanticsProperties.Disabled !in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Does the basket hold a diaper bag?"))
        tap(app.getString(R.string.publish_question))
        // Polls up to 200 rounds until the server holds a second question.
        repeat(200) { if (held().size < 2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) } }
        // The question whose id is not 1 is taken as the one just asked.
        assertEquals("Does the basket hold a diaper bag?", held().first { it.id != 1 }.text)
    }
}
