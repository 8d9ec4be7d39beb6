/*
 * Signs up a new account against a local API server, creates and refreshes a registry, then opens
 * the menu activity once for each of two Circuit screens. Each time it waits for that screen's
 * expected strings and then destroys the activity. The server lives for the whole class, and each
 * test binds Room's invalidation service before it runs and forgets the app database after it.
 */
package st.babyli.babylist.menu

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsScreen
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.screen.Screen

/**
 * Registry settings: the registry menu's screens open in the menu's activity through the app's
 * Circuit, each with its presenter and Ui (visibility and privacy draws its form; insert cards,
 * with no orders placed, its new-order form).
 */
@RunWith(RobolectricTestRunner::class)
class RegistrySettingsCircuitTest {
    /**
     * One API server is shared by every test in the class: it starts once before any test and
     * stops after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun settingsScreensOpenInTheMenusActivity() {
        // Sign-up returns the app component whose repositories talk to this server, so the
        // registry created below belongs to this account.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "rita.settings@example.com") }
        val registries = component.registryRepo.get()
        runBlocking {
            // getOrThrow makes a failed create or refresh fail the test here, not later as a
            // missing screen. The refresh loads the new registry before any screen reads it.
            registries.createRegistry("Rita's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        // Each call builds a new menu activity from the launcher intent carrying the given screen,
        // and drives it through Robolectric's setup up to visible.
        fun open(screen: Screen) =
            Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, screen)).setup()

        val privacy = open(VisibilityPrivacyScreen(EventLocation.SETTINGS))
        // Both strings must be shown together, so the title alone does not pass.
        StandIn.awaitTexts(privacy.get()) {
            context.getString(R.string.babylist_visibility_and_privacy_title) in it && context.getString(R.string.babylist_dont_share_address) in it
        }
        privacy.destroy()

        // The screen is built with true, and the brand chooser's string is awaited as the sign of
        // the new-order form.
        val cards = open(InsertCardsScreen(true))
        StandIn.awaitTexts(cards.get()) { context.getString(R.string.l_main_insert_card_choose_brand) in it }
        cards.destroy()
        // Pending work is drained after both activities are destroyed and before the repository
        // shuts down.
        StandIn.idle()
        registries.shutdown()
    }
}
