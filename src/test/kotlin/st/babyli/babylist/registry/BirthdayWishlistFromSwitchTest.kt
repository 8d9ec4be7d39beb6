/*
 * Drives the app from its launcher intent through the registry switch sheet into the first
 * birthday wishlist step, against a server started once for the class. A user is signed up with
 * one registry before anything opens. Robolectric draws no frames, so every Compose root is
 * collected through the test callback, its semantics tree is read directly, and polling the main
 * looper waits for text. Taps go through OnClick semantics actions. Each activity is built from
 * the intent the previous one started, and its controller is kept so teardown can destroy them in
 * reverse. Teardown then restores the global Compose hooks and drops the database.
 */
package st.babyli.babylist.registry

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
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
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
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.wishlist.create.CreateWishlistActivity
import unnamed.ChecklistTab

/**
 * Wishlists: create, from the program's start: signed in, the registry's title opens the
 * switch sheet, whose Birthday wishlist opens the wishlist's first step; a name and a birthday
 * picked in the date picker, Next goes on to the clothing sizes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BirthdayWishlistFromSwitchTest {
    /**
     * The server is shared by every test in the class, started before the first and stopped after
     * the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Keeps every root ever created, including detached ones; `shown` filters them by attachment.
     */
    private val roots = mutableListOf<ViewRootForTest>()
    private val opened = mutableListOf<ActivityController<Activity>>()

    @Before
    @OptIn(InternalComposeUiApi::class)
    fun bindRoom() {
        TestSession.bindRoomInvalidationService()
        // Every Compose root is known: screens, and the sheets and dialogs in windows of their own.
        // As under Compose's test rule, what animates without end waits instead of asking for frames.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        // Replaces the recomposer of every new window so its infinite animations use the policy
        // below; this must be in place before any activity opens.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoEndlessAnimation) }
        // A zero animator scale makes animator-driven animations jump straight to their end.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    @OptIn(InternalComposeUiApi::class)
    fun forgetDatabase() {
        // Destroys the newest activity first, through the normal pause, stop, destroy order.
        opened.reversed().forEach { it.pause().stop().destroy() }
        // Runs work posted during teardown while the test hooks are still installed.
        shadowOf(Looper.getMainLooper()).idle()
        ViewRootForTest.onViewCreatedCallback = null
        // Restores the default factory so later tests get ordinary recomposers.
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        App.appComponent.registryRepo.get().shutdown()
        TestSession.forgetAppDb()
    }

    /**
     * awaitCancellation suspends until the scope is cancelled, so an infinite animation never runs
     * its block or asks for frames.
     */
    private object NoEndlessAnimation : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /**
     * The activity class comes from the intent's explicit component; an intent without one fails
     * on the `!!`. The 500 ms idle lets startup work posted to the main thread run.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            // Measured as a frame's drawing would (Robolectric draws none).
            view.measureAndLayoutForTest()
            // Walks the tree level by level: each step yields all children of the previous level,
            // and an empty level ends the sequence. A root with children A and B, where A has
            // child C, gives root, A, B, C.
            generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the topmost screen shows: the last opened activity's roots and the windows over it. */
    private fun shown(): List<SemanticsNode> = roots.map { it.view }.filter { it.isAttachedToWindow }.reversed().flatMap { nodes(it) }

    /**
     * Matches a node with a text entry exactly equal to [text], a content description containing
     * it, or a click action labelled with it.
     */
    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) ||
            config.getOrNull(SemanticsActions.OnClick)?.label == text

    /** What shows [text], once it is shown. */
    private fun await(text: String, where: () -> List<SemanticsNode> = ::shown): SemanticsNode {
        // Up to 200 tries. Each try advances the main looper by 16 ms and then sleeps 25 ms of
        // real time so background threads can deliver; after the last try the test fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            where().firstOrNull { it.says(text) }?.let { return it }
            Thread.sleep(25)
        }
        error("never shown: $text")
    }

    /** Taps what shows [text], through its nearest clickable ancestor. */
    private fun tap(text: String, where: () -> List<SemanticsNode> = ::shown) {
        // Climbs from the matched node through its parents to the first one that has an OnClick
        // action and invokes it; if no ancestor has one, `first` throws.
        generateSequence(await(text, where)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun aNamedBirthdayWishlistWithItsBirthdayGoesOnToTheClothingSizes() {
        // The registry exists before launch, so the registry screen later lists it by this name.
        runBlocking { TestSession.signUp(server.baseUrl, "bea.wishlist@example.com").registryRepo.get().createRegistry("Bea's List", null, "expecting", "2027-06-01", null, null).getOrThrow() }
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Polls until the launcher has started its next activity; peek leaves the intent queued
        // for the next line.
        repeat(200) { if (shadowOf(launcher).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        val home = open(shadowOf(launcher).nextStartedActivity)
        // Drains any other intents the home screen started on its own, so the next read after the
        // tap returns the one the tap caused.
        while (shadowOf(home).nextStartedActivity != null) Unit
        // Searches only the home activity's own window.
        tap(home.getString(ChecklistTab.Registry.label)) { nodes(home.window.decorView) }
        val registry = open(shadowOf(home).nextStartedActivity)
        tap("Bea's List") { nodes(registry.window.decorView) }
        // The default search covers all attached roots, which reaches the switch sheet in its own
        // window.
        tap(app.getString(R.string.regs_option_diy))
        val wishlist = open(shadowOf(registry).nextStartedActivity)
        assertEquals(CreateWishlistActivity::class.java, wishlist.javaClass)
        // Re-reads the wishlist window each time it is called, so later reads see the updated
        // step.
        val step = { nodes(wishlist.window.decorView) }
        await(app.getString(R.string.string_0621), step)
        // Types into the last editable node in traversal order.
        step().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Leo"))

        // A day of the month the picker opens on, as Material describes it.
        val today = LocalDate.now()
        // Always a day other than today: the 1st, or the 2nd when today is the 1st. For example,
        // on the 15th it picks the 1st.
        val birthday = today.withDayOfMonth(if (today.dayOfMonth == 1) 2 else 1)
        tap(app.getString(R.string.open_date_picker), step)
        // The label is built in US English with the weekday, month name, day and year, and looked
        // up across all windows so the picker's own window is searched.
        tap(birthday.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)))
        tap(app.getString(R.string.confirm))
        tap(app.getString(R.string.string_0621), step)
        // Text from the next step, the clothing sizes, shows that Next moved on.
        await("Newborn", step)
    }
}
