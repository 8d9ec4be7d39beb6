/*
 * Five Robolectric tests drive MenuActivity against a class-wide ApiServer. Most of them sign up,
 * create a registry and refresh it, then launch the activity on the main menu or directly on
 * RegistryMenuScreen. They use StandIn to tap rows by their resource text and wait for the text or
 * fragment that should appear. Each launched activity is destroyed and StandIn.idle runs before
 * the next step, and tests that fetched the registry repository shut it down last. The test
 * without an account only asks the activity's Circuit for a Ui and presenter per sheet screen.
 */
package st.babyli.babylist.menu

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen
import st.babyli.babylist.feature.menu.registry.RegistryMenuScreen
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen
import st.babyli.babylist.feature.registry.wishlist.create.CreateWishlistActivity
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.RegistryEditFragment

/**
 * The registry menu: from the menu as the app starts it, the Registry row opens the
 * registry menu and its Appearance row the registry editor, its Partner and Pause rows their
 * screens, its Shower Dates and Switch Registry sheets are served, its Create Wishlist rows open the creation's first
 * steps; a paused registry is offered Resume instead of Pause.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryMenuTest {
    /**
     * One server for the class, started before the first test and stopped after the last.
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
    fun theRegistryRowLeadsToTheAppearanceEditor() {
        // Sign-up, then createRegistry and refreshRegistry in one blocking call, so the registry
        // has been fetched back before any activity starts.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "rita.regmenu@example.com", firstName = "Rita") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Rita's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        // Launched with a null screen; the taps then go to the Registry row, then to Appearance
        // inside the registry menu.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, null)).setup()
        StandIn.tap(menu.get(), context.getString(R.string.nav_my_registry))
        StandIn.tap(menu.get(), context.getString(R.string.registry_menu_appearance))
        // The editor is a fragment, so the wait is for a RegistryEditFragment in the fragment
        // manager whose view has been created.
        StandIn.until {
            menu.get().supportFragmentManager.fragments.filterIsInstance<RegistryEditFragment>().firstOrNull()?.view != null
        }
        // Destroy, then idle, then shut down the repository, so work queued by the activity
        // finishes before the repository stops.
        menu.destroy()
        StandIn.idle()
        registries.shutdown()
    }

    /** Partner & Collaborators and Pause Registry open their screens in the menu activity. */
    @Test
    fun thePartnerAndPauseRowsOpenTheirScreens() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "rita.rows@example.com", firstName = "Rita") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Rita's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        // Each entry pairs a row's label with a text that its screen shows. Every pair gets a
        // fresh activity opened directly on the registry menu at position 0.
        mapOf(
            R.string.registry_menu_partner_info to R.string.partner_and_collaborators_ui_title,
            R.string.registry_menu_pause_registry to R.string.description_what_happens,
        ).forEach { (row, shown) ->
            val menu = Robolectric.buildActivity(
                MenuActivity::class.java,
                MenuActivity.Launcher.createIntent(context, RegistryMenuScreen(EventLocation.SETTINGS, 0)),
            ).setup()
            StandIn.tap(menu.get(), context.getString(row))
            // Blocks until the expected text is among the activity's drawn texts.
            StandIn.awaitTexts(menu.get()) { context.getString(shown) in it }
            menu.destroy()
            StandIn.idle()
        }
        registries.shutdown()
    }

    /**
     * The sheets the Shower Dates and Switch Registry rows show, and the full registry list the
     * switch sheet leads to, have their Ui and presenter in the menu activity's Circuit.
     */
    @Test
    fun theShowerDatesAndSwitchRegistrySheetsAreServedInTheMenuActivity() {
        val context = RuntimeEnvironment.getApplication()
        // No account is needed, because the sheets are only looked up in the Circuit and never
        // shown.
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(context, RegistryMenuScreen(EventLocation.SETTINGS, 0)),
        ).setup()
        // ui and presenter return null when the Circuit has no factory for a screen, so each
        // non-null check proves the sheet is served. The presenter gets a RecordingNavigator with
        // no starting screen.
        listOf(
            ShowerDateBottomSheetScreen(EventLocation.SETTINGS, null),
            SwitchRegistryScreen(1, location = EventLocation.SETTINGS),
            SeeAllRegistriesScreen(currentRegistryId = 1, location = EventLocation.SETTINGS),
        ).forEach { sheet ->
            assertNotNull(menu.get().blCircuit.circuit.ui(sheet))
            assertNotNull(menu.get().blCircuit.circuit.presenter(sheet, RecordingNavigator()))
        }
        menu.destroy()
        StandIn.idle()
    }

    /** Create Birthday Wishlist and Create Holiday Wishlist open their first creation steps. */
    @Test
    @Config(qualifiers = "h2000dp") // the rows at the menu's end composed
    fun theCreateWishlistRowsOpenTheirFirstSteps() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "rita.wishes@example.com", firstName = "Rita") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Rita's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        // Birthday should reach the name-and-birthday step, and holiday a step that shows the
        // hanukkah text.
        mapOf(
            R.string.registry_menu_new_birthday_wishlist to R.string.name_and_birthday_ui_label,
            R.string.registry_menu_new_holiday_wishlist to R.string.hanukkah,
        ).forEach { (row, shown) ->
            val menu = Robolectric.buildActivity(
                MenuActivity::class.java,
                MenuActivity.Launcher.createIntent(context, RegistryMenuScreen(EventLocation.SETTINGS, 0)),
            ).setup()
            StandIn.tap(menu.get(), context.getString(row))
            // The row leaves the menu activity, so its intent is taken from the shadow and used to
            // build CreateWishlistActivity, whose texts are then read.
            val started = shadowOf(menu.get()).nextStartedActivity
            val create = Robolectric.buildActivity(CreateWishlistActivity::class.java, started).setup()
            StandIn.awaitTexts(create.get()) { context.getString(shown) in it }
            // For each pair, the creation activity is destroyed before the menu, then the looper
            // is idled.
            create.destroy()
            menu.destroy()
            StandIn.idle()
        }
        registries.shutdown()
    }

    @Test
    fun aPausedRegistryIsOfferedResume() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "rita.paused@example.com", firstName = "Rita") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Rita's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
            // The pause is applied before the activity exists, so the registry menu first loads an
            // already paused registry.
            registries.updateRegistry(UpdateRegistryData(paused = true), null).getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(context, RegistryMenuScreen(EventLocation.SETTINGS, 0)),
        ).setup()
        // Waits for Resume to show, then checks that Pause is missing from that same list of
        // texts.
        val texts = StandIn.awaitTexts(menu.get()) { context.getString(R.string.registry_menu_resume_registry) in it }
        assertFalse(context.getString(R.string.registry_menu_pause_registry) in texts)
        menu.destroy()
        StandIn.idle()
        registries.shutdown()
    }
}
