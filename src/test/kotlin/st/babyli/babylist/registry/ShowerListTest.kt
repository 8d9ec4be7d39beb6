/*
 * Goes through ShowerActionHandler, built from the component's shower list loader, registry repo
 * and home items loader, against a local ApiServer. The test creates a registry and sends a create
 * action with one new host. It then reloads the loader and expects exactly one shower back.
 * Finally it deletes that shower by its saved id and expects an empty reload.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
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
import st.babyli.babylist.model.registry.Shower
import st.babyli.babylist.model.registry.ShowerHost
import unnamed.ShowerActionHandler
import unnamed.ShowerActionHandler.ShowerAction

/**
 * Showers: a shower created through the shower actions is saved on the API server
 * stand-in for the active registry, and the registry's shower list then holds it with its host;
 * deleting it empties the list again.
 */
@RunWith(RobolectricTestRunner::class)
class ShowerListTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun aCreatedShowerJoinsTheRegistrysShowerListUntilDeleted() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "sam.shower@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Sam's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val showers = component.showerListLoader.get()
        // The handler gets the same loader that the test reloads afterwards.
        val actions = ShowerActionHandler(showers, registries, component.homeItemsLoader.get())

        val shower = Shower(dateString = "2027-02-01", name = "Sam's shower",
            hosts = listOf(ShowerHost.NewHost("Hal", "hal@example.com")))
        // getOrThrow makes a failed create fail the test here rather than at the reload.
        actions.handle(ShowerAction.CreateShower(true, shower, true)).getOrThrow()

        // single fails if the reload returns no shower or more than one.
        val saved = showers.reload().getOrThrow().single()
        assertEquals("Sam's shower", saved.name)
        assertEquals("2027-02-01", saved.dateString)
        // Only the host's name is compared for the new host.
        assertEquals(listOf("Hal"), saved.hosts.map { it.name })

        // Deletes by the id of the reloaded shower, which the server returned.
        actions.handle(ShowerAction.DeleteShower(saved.id!!)).getOrThrow()
        assertEquals(emptyList<Shower>(), showers.reload().getOrThrow())
    }
}
