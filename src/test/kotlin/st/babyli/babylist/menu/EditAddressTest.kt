/*
 * Runs the registry address editor inside MenuActivity, launched with an EditAddressScreen,
 * against an API server started once for the class. Each test signs up, creates and refreshes a
 * registry, and builds the activity. It then polls with StandIn.until until the
 * EditRegistryAddressFragment is attached and has a binding. One test fills the form, revalidates
 * it and submits, then polls the repository until the saved address comes back from the server.
 * The other changes one field, presses back, and checks that a retry warning appears, that its
 * positive button closes it, and that the activity stays open with the edit kept.
 */
package st.babyli.babylist.menu

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.editaddress.EditAddressScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.EditRegistryAddressFragment
import unnamed.setText

/**
 * The registry's shipping address: the editor opens in the menu's activity through the
 * app's Circuit, hosting the address form filled from the registry; a completed address
 * submitted is saved to the registry through the API; back with an unsaved change warns instead
 * of leaving, and the warning's retry keeps the form with its change.
 */
@RunWith(RobolectricTestRunner::class)
class EditAddressTest {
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
    fun addressFormOpensFilledAndSavesTheAddress() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "rita.address@example.com", firstName = "Rita") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Rita's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            // The refresh loads the new registry into the repository, which the form is filled
            // from.
            registries.refreshRegistry().getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(context, EditAddressScreen(EventLocation.SETTINGS)),
        ).setup()
        lateinit var form: EditRegistryAddressFragment
        // Polls until the fragment exists and its view binding is set; form is assigned only in
        // that case, so it is never read while unassigned.
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<EditRegistryAddressFragment>().firstOrNull()
            found?.binding?.let { form = found }
            found?.binding != null
        }
        val binding = form.binding!!
        // A new registry has no address line, so the field starts blank.
        assertEquals("", binding.address1Input.text.toString())

        binding.nameInput.setText("Rita R")
        binding.address1Input.setText("1 Main St")
        binding.cityInput.setText("Springfield")
        binding.stateInput.setText("IL")
        binding.zipInput.setText("62701")
        binding.countrySpinner.setSelection(0)
        // Main-thread work queued by the text changes runs first. Validation is then recomputed,
        // so the submit sees the whole address.
        StandIn.idle()
        form.refreshValidation()
        binding.submitContainer.performClick()
        // Each poll refreshes from the server before reading, because the save completes
        // asynchronously after the click.
        StandIn.until {
            runBlocking { registries.refreshRegistry() }
            registries.getRegistry2()?.address?.address1 == "1 Main St"
        }
        assertEquals("Springfield", registries.getRegistry2()!!.address.city)
        // The activity is destroyed and the looper idled, so teardown work runs before the
        // repository shuts down.
        menu.destroy()
        StandIn.idle()
        registries.shutdown()
    }

    @Test
    fun backWithAnUnsavedChangeWarnsAndRetryKeepsTheForm() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "rita.back@example.com", firstName = "Rita") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Rita's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(context, EditAddressScreen(EventLocation.SETTINGS)),
        ).setup()
        StandIn.until {
            // Polls until the form's binding exists before any field is touched.
            menu.get().supportFragmentManager.fragments.filterIsInstance<EditRegistryAddressFragment>().firstOrNull()?.binding != null
        }
        val form = menu.get().supportFragmentManager.fragments.filterIsInstance<EditRegistryAddressFragment>().first()
        form.binding!!.cityInput.setText("Springfield")
        StandIn.idle()

        // Back goes through the dispatcher, the same way a real back press does.
        menu.get().onBackPressedDispatcher.onBackPressed()
        StandIn.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The activity has not begun finishing, so the back press was held by the warning.
        assertFalse(menu.get().isFinishing)
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        // The address form's warning offers a retry (not discard): it closes and the form stays, its change kept.
        assertEquals(context.getString(st.babyli.babylist.R.string.all_retryButton), warning.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.idle()
        assertFalse(warning.isShowing)
        assertFalse(menu.get().isFinishing)
        // The fragment taken before the dialog still shows the typed city.
        assertEquals("Springfield", form.binding!!.cityInput.text.toString())
        menu.destroy()
        StandIn.idle()
        registries.shutdown()
    }
}
