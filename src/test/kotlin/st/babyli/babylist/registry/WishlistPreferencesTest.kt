/*
 * Opens the wishlist preferences screen in the real Circuit activity, taps a clothing size and Add
 * by their visible text, and then checks the server. The wait reads the wishlist back from the
 * server through registryApi, so it passes only once the save has reached the server. Setup that
 * needs suspend calls runs in runBlocking blocks, while the activity runs on Robolectric's main
 * looper. Each test binds Room invalidation first and drops the app database after.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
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
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen
import st.babyli.babylist.menu.StandIn
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.ui.activity.BasicCircuitActivity

/**
 * Wishlist menu: the wishlist preferences, opened in the Circuit activity through the
 * app's Circuit, save a chosen clothing size to the wishlist on the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistPreferencesTest {
    /**
     * The server lives for the whole class: it starts before the first test and stops after the
     * last.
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
        // Flushes snapshot writes and drains the main looper so composition work left over from
        // the activity finishes before the database is dropped.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun aChosenClothingSizeIsSavedToTheWishlist() {
        // The test body is not a coroutine, so each suspend call is wrapped in its own
        // runBlocking.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "pia.preferences@example.com") }
        val registries = component.registryRepo.get()
        val wishlist = runBlocking {
            registries.awaitRegistryLoad().getOrThrow()
            registries.createRegistryWithType(
                "Pia's birthday", "", null, null, RegistryType.Birthday,
                RegistryAttributeData(firstName = "Pia", birthdate = "2021-03-04"),
            ).getOrThrow()!!
        }
        // The screen, seeded with the wishlist's attribute data, is passed to the activity inside
        // the intent.
        val intent = BasicCircuitActivity.createIntent(RuntimeEnvironment.getApplication(), WishlistPreferencesScreen(wishlist.attributeData!!))
        val activity = Robolectric.buildActivity(BasicCircuitActivity::class.java, intent).setup()

        // Taps the size option labelled 2T, then the Add button.
        StandIn.tap(activity.get(), "2T")
        StandIn.tap(activity.get(), "Add")
        StandIn.until {
            runBlocking { registries.registryApi.getRegistry(wishlist.id).getOrThrow().registry!!.attributeData!!.clothingSize } == listOf("2T")
        }
        // The activity is destroyed before teardown drops the database.
        activity.destroy()
    }
}
