package st.babyli.babylist.menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
import org.junit.Assert.assertEquals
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
import st.babyli.babylist.R
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.view.ValidationEditText
import unnamed.ActiveRegistryRepository

/**
 * From the program's start (launcher, signed in, home, Menu, the registry row): the
 * registry settings' Arrival Date is left by its toolbar's back and the system back, and a picked
 * date is saved on the API stand-in by its Save, which returns to the list; Shipping Preferences
 * shows its choice; View Gift Cards & Promos is left by its toolbar's back and the system back.
 * Visibility & Privacy labels the registry's link in words; Appearance refuses a cleared link in words.
 * The registry is loaded first, as the other menu tests load it.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrySettingsFromMenuTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Every Compose root: the screens, the dialogs' windows and the fragments' own views. */
    private val roots = mutableListOf<ViewRootForTest>()

    private val opened = mutableListOf<ActivityController<Activity>>()

    @Before
    fun bindRoom() {
        TestSession.bindRoomInvalidationService()
        ViewRootForTest.onViewCreatedCallback = { roots += it }
    }

    @After
    fun forgetDatabase() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        ViewRootForTest.onViewCreatedCallback = null
        TestSession.forgetAppDb()
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /** Signs up with a loaded registry, starts the launcher, and opens Menu, then the registry row, from home. */
    private fun registryMenu(email: String): Pair<ComponentActivity, ActiveRegistryRepository> {
        val registries = runBlocking {
            TestSession.signUp(server.baseUrl, email).registryRepo.get().also {
                it.createRegistry("Ada's List", null, "expecting", "2027-05-01", null, null).getOrThrow()
                it.refreshRegistry().getOrThrow()
            }
        }
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        repeat(200) { if (shadowOf(launcher).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        val home = open(shadowOf(launcher).nextStartedActivity)
        while (shadowOf(home).nextStartedActivity != null) Unit
        tap(home.getString(2132017594)) // the app bar's menu
        val menu = open(shadowOf(home).nextStartedActivity) as ComponentActivity
        tap(app.getString(R.string.nav_my_registry))
        return menu to registries
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(): List<SemanticsNode> = roots.map { it.view }.filter { it.isAttachedToWindow }.flatMap { nodes(it) }

    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) ||
            config.getOrNull(SemanticsActions.OnClick)?.label == text

    private fun texts() = shown().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** What shows [text] (a text, a description or a click label), once it is shown. */
    private fun await(text: String): SemanticsNode {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            shown().firstOrNull { it.says(text) }?.let { return it }
            Thread.sleep(25)
        }
        error("never shown: $text; shown: ${texts()}")
    }

    /** Taps what shows [text], through its nearest clickable ancestor. */
    private fun tap(text: String) {
        generateSequence(await(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Idles until nothing shows [text] any more (the screen that showed it has left). */
    private fun awaitGone(text: String) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (shown().none { it.says(text) }) return
            Thread.sleep(25)
        }
        error("still shown: $text")
    }

    @Test
    fun theArrivalDateIsLeftByBackAndSavesAPickedDate() {
        val (menu, registries) = registryMenu("ada.arrivaldate@example.com")
        val title = app.getString(R.string.navigation_arrival_date)
        // The toolbar's back, then the system back, return to the list.
        tap(app.getString(R.string.registry_menu_arrival_date))
        await(title)
        tap(app.getString(2132017542)) // the toolbar's back arrow
        awaitGone(title)
        tap(app.getString(R.string.registry_menu_arrival_date))
        await(title)
        menu.onBackPressedDispatcher.onBackPressed()
        awaitGone(title)

        // A date picked in the picker is saved by the toolbar's Save, which returns to the list.
        tap(app.getString(R.string.registry_menu_arrival_date))
        tap(app.getString(R.string.open_date_picker))
        tap("Saturday, May 15, 2027") // the picker's day, as Material describes it
        tap(app.getString(R.string.confirm))
        tap(app.getString(R.string.save))
        awaitGone(title)
        val held = runBlocking { registries.registryApi.getRegistry(registries.getRegistry2()!!.id).getOrThrow().registry!! }
        assertEquals("2027-05-15", held.dueDate)
        registries.shutdown()
    }

    @Test
    fun shippingPreferencesShowsItsChoice() {
        val (_, registries) = registryMenu("ada.shipping@example.com")
        tap(app.getString(R.string.registry_menu_shipping_preferences))
        // The choice is drawn by the hosted fragment's own Compose view.
        await(app.getString(R.string.bundled_shipping_text))
        await(app.getString(R.string.separate_shipping_text))
        registries.shutdown()
    }

    @Test
    @Config(qualifiers = "w411dp-h3000dp") // the row shown without scrolling
    fun visibilityAndPrivacyLabelsTheRegistryLinkInWords() {
        val (_, registries) = registryMenu("ada.privacy@example.com")
        tap(app.getString(R.string.registry_menu_privacy))
        val label = await("Registry link")
        val link = await(registries.getRegistry2()!!.giftGiverUrl!!)
        assertTrue(label.boundsInRoot.bottom <= link.boundsInRoot.top)
        registries.shutdown()
    }

    @Test
    fun appearanceRefusesAClearedRegistryLinkInWords() {
        val (menu, registries) = registryMenu("ada.appearance@example.com")
        tap(app.getString(R.string.registry_menu_appearance))
        fun fields(view: View): List<ValidationEditText> = (view as? ValidationEditText)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { fields(g.getChildAt(it)) } }.orEmpty()
        fun field(title: String) = fields(menu.window.decorView).firstOrNull { it.binding.titleView.text == title }
        StandIn.until { field("Registry link") != null }
        val link = field("Registry link")!!.binding
        link.editText.requestFocus()
        link.editText.setText("")
        field(app.getString(R.string.registry_title))!!.binding.editText.requestFocus()
        StandIn.until { link.labelView.text.toString() == "Please enter a valid URL." }
        registries.shutdown()
    }

    @Test
    @Config(qualifiers = "w411dp-h3000dp") // the list's last rows shown without scrolling
    fun creditsAndPromosIsLeftByBack() {
        val (menu, registries) = registryMenu("ada.credits@example.com")
        val title = app.getString(R.string.navigation_credits_and_promos)
        tap(app.getString(R.string.registry_menu_credit_promos))
        await(title)
        tap(app.getString(2132017542)) // the toolbar's back arrow
        awaitGone(title)
        tap(app.getString(R.string.registry_menu_credit_promos))
        await(title)
        menu.onBackPressedDispatcher.onBackPressed()
        awaitGone(title)
        await(app.getString(R.string.registry_menu_credit_promos))
        registries.shutdown()
    }
}
