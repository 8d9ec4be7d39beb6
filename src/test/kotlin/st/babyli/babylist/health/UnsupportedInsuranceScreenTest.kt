/*
 * Drives two health-validator Circuit screens inside a Robolectric-built BasicCircuitActivity and
 * checks them through the Compose semantics tree, with no Compose test rule. One ApiServer serves
 * the whole class, while each test binds Room invalidation before it runs and forgets the app
 * database after. The private helpers build on each other: nodes walks the views under a root down
 * to each Compose root and flattens its unmerged semantics tree. await advances the main looper
 * until the visible texts meet a condition, and click finds a text and invokes the OnClick of its
 * nearest clickable ancestor.
 */
package st.babyli.babylist.health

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
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import st.babyli.babylist.R
import st.babyli.babylist.api.request.UpdateNoticeRequest
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen
import st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsuranceScreen
import st.babyli.babylist.model.home.NoticeType
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import unnamed.RegistryStore

/**
 * Health validator: the unsupported-insurance screen, opened in the app's Circuit, marks
 * the free breast pump notice not eligible on the API server stand-in and tells the user their
 * plan is not covered; dismissing the task, once confirmed, dismisses the notice and closes it.
 * The supported-insurance screen, opened the same way, opens the health store and goes back.
 */
@RunWith(RobolectricTestRunner::class)
class UnsupportedInsuranceScreenTest {
    /**
     * Shared by both tests, so every signUp in this class goes to the same server's baseUrl; being
     * lateinit, it must be set by start before any test reads it.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * The Robolectric application, used both to build the intents and to resolve the strings the
     * screens are expected to show.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun theScreenMarksTheNoticeIneligibleAndDismissingClosesIt() {
        // signUp returns the session's component, from which the registry repository and API
        // client come; the registry is created before the screen opens because the notice is read
        // back against its id.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "uma.unsupported@example.com") }
        val registries = component.registryRepo.get()
        runBlocking { registries.createRegistry("Uma's registry", null, "expecting", "2027-03-01", null, null).getOrThrow() }
        // Built on the signed-in API client and used only to read the notice back from the server.
        val store = component.apiClient.get().create(RegistryStore::class.java)
        val notice = NoticeType.FREE_BREAST_PUMP.value
        val intent = BasicCircuitActivity.IntentFactory.createIntent(context, HealthValidatorUnsupportedInsuranceScreen())
        // setup drives the activity through create, start and resume, so the Circuit content is
        // composed before the first await.
        val activity = Robolectric.buildActivity(BasicCircuitActivity::class.java, intent).setup().get()

        await(activity.window.decorView) { context.getString(R.string.health_validator_unsupported_insurance_unsupported_title) in it }
        // An empty update answers with the notice as the stand-in holds it.
        fun held() = runBlocking { store.updateNotice(registries.getRegistry2()!!.id, notice, UpdateNoticeRequest(notice)).getOrThrow().notice }
        // The eligibility write lands asynchronously, so the test polls until eligible is set at
        // all, then asserts its value on its own so that a true fails the assertion instead of
        // timing out.
        await(activity.window.decorView) { held()?.noticeAttributes?.eligible != null }
        assertEquals(false, held()!!.noticeAttributes!!.eligible)

        // Dismissing the task asks first (a dialog); confirming dismisses the notice and closes.
        click(activity.window.decorView, context.getString(R.string.health_validator_unsupported_insurance_unsupported_primary_button_text))
        // The confirmation opens in its own dialog window, so it is found through ShadowDialog and
        // searched from that window's decor view, not the activity's.
        await(activity.window.decorView) { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        await(dialog) { context.getString(R.string.delete_notice_popup_body) in it }
        click(dialog, context.getString(R.string.delete_notice_popup_title))
        // Finishing shows the confirm button closed the screen; the dismissed flag is read only
        // after it.
        await(activity.window.decorView) { activity.isFinishing }
        assertEquals(true, held()!!.dismissed)
        // Releases the repository taken from this test's component before the After hook forgets
        // the database.
        registries.shutdown()
    }

    @Test
    fun theSupportedInsuranceScreenOpensTheStoreAndGoesBack() {
        runBlocking { TestSession.signUp(server.baseUrl, "sue.supported@example.com") }
        val intent = BasicCircuitActivity.IntentFactory.createIntent(context, HealthValidatorSupportedInsuranceScreen(1, 11))
        val activity = Robolectric.buildActivity(BasicCircuitActivity::class.java, intent).setup().get()
        // The increased health orders flag is on here, so the screen draws its second version.
        await(activity.window.decorView) { context.getString(R.string.cta_continue) in it }
        click(activity.window.decorView, context.getString(R.string.cta_continue))
        // nextStartedActivity pops the recorded intent, so this checks that Continue started
        // BrowserActivity without the test having to open it.
        assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        click(activity.window.decorView, context.getString(R.string.add_registry_item_secondary))
        await(activity.window.decorView) { activity.isFinishing }
    }

    private fun click(root: View, text: String) {
        // Takes the first node, in tree order, whose Text list holds exactly text and which is
        // clickable itself or has a clickable ancestor; first throws NoSuchElementException when
        // none exists.
        val node = nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
            generateSequence(n) { it.parent }.any { SemanticsActions.OnClick in it.config } }
        // Climbs again from the match to its nearest OnClick holder, which may be the node itself,
        // and runs that action directly.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Up to 200 rounds, each advancing the main looper by 16 ms of looper time and sleeping 10 ms
     * of real time, so a condition gets about 3.2 s of looper time before error is thrown; one
     * that already holds returns after the first idle.
     */
    private fun await(root: View, done: (List<String>) -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done(nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } })) return
            Thread.sleep(10)
        }
        error("the unsupported-insurance screen never got there")
    }

    /**
     * A ViewRootForTest yields its whole unmerged semantics tree, a ViewGroup is searched child by
     * child, and any other view contributes nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first with each parent before its children, which is the order first relies on in
     * click.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
