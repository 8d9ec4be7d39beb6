/*
 * Signs up against a shared ApiServer, creates a registry and calls AddressCorrector directly. A
 * full address sent with a third argument of true comes back Updated and becomes the registry's
 * address. The same address with a blank zip, sent with false, comes back Unrecognized, holding
 * the original address and the server's zip error, and the registry keeps the first address. Each
 * test binds Room's invalidation service first and forgets the app database afterwards.
 */
package st.babyli.babylist.address

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.model.Address
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.AddressCorrector
import unnamed.AddressCorrector.AddressCorrectionResult
import unnamed.AddressService

/**
 * The registry's address and its verification: the address repository the address
 * screens save through (built as the activity component's addressHandler() builds it) saves an
 * address as the registry's, and an address the API server stand-in rejects comes back
 * unrecognised with the API's field errors.
 */
@RunWith(RobolectricTestRunner::class)
class AddressSaveTest {
    /**
     * One server serves every test in the class: it starts before the first test and stops after
     * the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Idling the main looper runs the work still posted to it before the database is
        // forgotten.
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun anAddressIsSavedAsTheRegistrysAndARejectedOneIsUnrecognised() = runBlocking {
        // signUp returns a component whose repositories and API client point at server.baseUrl.
        val component = TestSession.signUp(server.baseUrl, "ada.address@example.com")
        val registries = component.registryRepo.get()
        // getOrThrow fails the test at once if the registry can't be made, since the address calls
        // below act on this registry.
        registries.createRegistry("Ada's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val client = component.apiClient.get()
        val addresses = AddressCorrector(client.create(AddressService::class.java), registries, client)

        val home = Address(address1 = "1 Main St", city = "Springfield", country = "US", name = "Ada R", state = "IL", zip = "62701")
        // The cast throws ClassCastException, failing the test, if the result is anything other
        // than Updated.
        val saved = addresses.correctAddress(home, false, true).getOrThrow() as AddressCorrectionResult.Updated
        assertEquals("1 Main St", saved.address.address1)
        assertEquals("62701", registries.getRegistry2()!!.address.zip)

        // Only the zip is blanked, so the server's field errors should name the zip alone.
        val noZip = home.copy(address1 = "2 Side St", zip = "")
        val rejected = addresses.correctAddress(noZip, false, false).getOrThrow() as AddressCorrectionResult.Unrecognized
        assertEquals(noZip, rejected.originalAddress)
        assertEquals(listOf("can't be blank"), rejected.fieldErrors.zip)
        assertEquals("1 Main St", registries.getRegistry2()!!.address.address1)

        // Shutting the repository down and logging out clear the session before the next test runs
        // in the same process.
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
