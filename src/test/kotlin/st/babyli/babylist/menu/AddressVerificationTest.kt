/*
 * Fills the registry address form in MenuActivity with two addresses that the local ApiServer
 * handles differently and follows what the form opens on submit. With the ZIP 62701-1,
 * AddressConfirmationFragment appears with a recommendation. Selecting and confirming it saves the
 * address, logs Track Saved to an analytics destination added by the test, and finishes the
 * activity. With 627-0, AddressErrorsFragment appears, and its secondary button removes it and
 * leaves the editor in place. Both tests refresh the registry to show that no address was stored
 * before a confirmation.
 */
package st.babyli.babylist.menu

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import java.util.concurrent.CopyOnWriteArrayList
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
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.editaddress.EditAddressScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.AddressConfirmationFragment
import unnamed.AddressErrorsFragment
import unnamed.AnalyticsClient
import unnamed.AnalyticsEvents.EventLocation
import unnamed.EditRegistryAddressFragment
import unnamed.setText

/**
 * The address's verification: an address the API cannot confirm as typed (a ZIP with
 * extra digits) is not saved; the editor opens the verification screen with the API's
 * recommendation, and confirming the recommendation saves it to the registry, tracks the save and
 * leaves the menu child; one the API finds no address for opens the address-not-found screen, whose Edit returns
 * to the editor, nothing saved.
 */
@RunWith(RobolectricTestRunner::class)
class AddressVerificationTest {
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
    fun unconfirmedAddressOpensVerificationAndConfirmingSavesTheRecommendation() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "vera.verify@example.com", firstName = "Vera") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Vera's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
        }
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(RuntimeEnvironment.getApplication(), EditAddressScreen(EventLocation.SETTINGS)),
        ).setup()
        lateinit var form: EditRegistryAddressFragment
        // form is assigned only when the fragment's binding exists, so the binding!! read after
        // the wait succeeds.
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<EditRegistryAddressFragment>().firstOrNull()
            found?.binding?.let { form = found }
            found?.binding != null
        }
        val binding = form.binding!!
        binding.nameInput.setText("Vera V")
        binding.address1Input.setText("2 Elm St")
        binding.cityInput.setText("Springfield")
        binding.stateInput.setText("IL")
        binding.zipInput.setText("62701-1")
        binding.countrySpinner.setSelection(0)
        // The typed values settle before refreshValidation runs, and submit is clicked only after
        // validation has seen them.
        StandIn.idle()
        form.refreshValidation()
        binding.submitContainer.performClick()

        lateinit var verification: View
        // The wait passes once the confirmation fragment has a view; that view is kept for the
        // lookups below.
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<AddressConfirmationFragment>().firstOrNull()
            found?.view?.let { verification = it }
            found?.view != null
        }
        StandIn.idle()
        val recommended = verification.requireViewById<TextView>(R.id.recommended_text)
        // The recommendation must contain the five-digit ZIP but not the typed 62701-1. The
        // message is the recommended text, so a failure shows what was offered.
        assertTrue(recommended.text.toString(), recommended.text.contains("62701") && !recommended.text.contains("62701-1"))
        // Not saved while unconfirmed.
        runBlocking { registries.refreshRegistry() }
        // An empty address1 after a refresh shows the unconfirmed address was not stored. The
        // refresh result is not unwrapped here.
        assertEquals("", registries.getRegistry2()!!.address.address1)

        // A CopyOnWriteArrayList allows logEvent to append from any thread while the wait below
        // reads the list.
        val tracked = CopyOnWriteArrayList<String>()
        // The destination is added only now, so tracked records events from the confirmation
        // onward.
        component.eventTracker.get().avo.addDestination(object : AnalyticsClient {
            override fun logEvent(event: String, properties: Map<String, Any?>) { tracked += event }
            override fun setUserProperties(userId: String, userProperties: Map<String, Any?>) {}
            override fun identify(userId: String) {}
            override fun unidentify() {}
        })
        // Tapping the recommended text is expected to check its radio button, which is asserted
        // before confirming.
        recommended.performClick()
        assertTrue(verification.requireViewById<CompoundButton>(R.id.recommended_radio).isChecked)
        verification.requireViewById<View>(R.id.confirm_button).performClick()
        // The registry is refreshed before each check, so the wait passes only once the server
        // holds the recommended ZIP.
        StandIn.until {
            runBlocking { registries.refreshRegistry() }
            registries.getRegistry2()?.address?.zip == "62701"
        }
        assertEquals("2 Elm St", registries.getRegistry2()!!.address.address1)
        // The confirm action tracks the save.
        StandIn.until { "Track Saved" in tracked }
        // Confirming also finishes the menu activity, which this wait requires before the activity
        // is destroyed.
        StandIn.until { menu.get().isFinishing }
        menu.destroy()
        StandIn.idle()
        registries.shutdown()
    }

    @Test
    fun addressWithoutRecommendationOpensNotFoundAndEditReturnsToTheEditor() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "nora.notfound@example.com", firstName = "Nora") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Nora's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
        }
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(RuntimeEnvironment.getApplication(), EditAddressScreen(EventLocation.SETTINGS)),
        ).setup()
        lateinit var form: EditRegistryAddressFragment
        // Same wait as the first test: form is assigned only once its binding exists.
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<EditRegistryAddressFragment>().firstOrNull()
            found?.binding?.let { form = found }
            found?.binding != null
        }
        val binding = form.binding!!
        binding.nameInput.setText("Nora N")
        binding.address1Input.setText("3 Oak St")
        binding.cityInput.setText("Springfield")
        binding.stateInput.setText("IL")
        // This ZIP is expected to produce the address-not-found screen instead of a
        // recommendation.
        binding.zipInput.setText("627-0")
        binding.countrySpinner.setSelection(0)
        StandIn.idle()
        form.refreshValidation()
        binding.submitContainer.performClick()

        lateinit var notFound: View
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<AddressErrorsFragment>().firstOrNull()
            found?.view?.let { notFound = it }
            found?.view != null
        }
        StandIn.idle()
        // The not-found subtitle is expected to repeat the street that was typed.
        assertTrue(notFound.requireViewById<TextView>(R.id.address_errors_subtitle).text.contains("3 Oak St"))
        notFound.requireViewById<View>(R.id.address_errors_secondary_button).performClick()
        // The secondary button must remove the not-found fragment before the editor is checked.
        StandIn.until { menu.get().supportFragmentManager.fragments.none { it is AddressErrorsFragment } }
        StandIn.idle()
        // single() requires exactly one editor fragment, and a non-null binding shows its view is
        // still in place.
        assertTrue(menu.get().supportFragmentManager.fragments.filterIsInstance<EditRegistryAddressFragment>().single().binding != null)
        runBlocking { registries.refreshRegistry() }
        // After a fresh refresh, address1 is still empty, so returning to the editor saved
        // nothing.
        assertEquals("", registries.getRegistry2()!!.address.address1)
        menu.destroy()
        StandIn.idle()
        // The repository is shut down only after the activity has been destroyed and the looper
        // idled.
        registries.shutdown()
    }
}
