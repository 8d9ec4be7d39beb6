/*
 * Runs WishlistPreferencesPresenter against a local API server. A 31-character answer is refused
 * on save, and backing out with unsaved edits goes through a prompt whose "don't save" choice pops
 * with null. The test then reads the server's copy to confirm that the preferences are still
 * empty.
 */
package st.babyli.babylist.registry

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesPresenter
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen.Event
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryType

/**
 * Wishlist preferences: a preference over 30 characters is not saved, and leaving with
 * unsaved edits asks first; not saving leaves the wishlist as it was.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistPreferencesRulesTest {
    /**
     * One server serves every test in the class, from the first test until after the last.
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
    fun aTooLongPreferenceIsNotSavedAndLeavingAsksFirst() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "rex.rules@example.com")
        val registries = component.registryRepo.get()
        registries.awaitRegistryLoad().getOrThrow()
        val wishlist = registries.createRegistryWithType(
            "Rex's birthday", "", null, null, RegistryType.Birthday,
            RegistryAttributeData(firstName = "Rex", birthdate = "2020-01-02"),
        ).getOrThrow()!!
        val screen = WishlistPreferencesScreen(wishlist.attributeData!!)
        val navigator = RecordingNavigator(screen)
        val presenter = WishlistPreferencesPresenter(navigator, screen, registries, TestSession.errorReporter(MutableSharedFlow(replay = 1)))
        val run = PresenterRun(this) { presenter.present() }

        // 31 characters is one more than the 30 the rule allows.
        run.awaitState { true }.onEvent(Event.LovesOneUpdated(TextFieldValue("d".repeat(31))))
        // Waits until the field holds all 31 characters, so the save sees the full text.
        run.awaitState { it.preferenceLoves.text.length == 31 }.onEvent(Event.SaveClicked)
        // After the refused save, updating is false and nothing has been popped.
        val refused = run.awaitState { true }
        assertFalse(refused.updating)
        assertTrue(navigator.results.isEmpty())

        refused.onEvent(Event.BackPressed)
        // Waits for submitting to turn true after the back press, then declines to save.
        run.awaitState { it.submitting }.onEvent(Event.DoNotSaveClicked)
        run.awaitState { navigator.results.isNotEmpty() }
        // A null result is what leaving without saving pops with.
        assertEquals(listOf(null), navigator.results)
        // The server's preferences are still an empty list.
        assertEquals(emptyList<RegistryAttributeData.Preference>(),
            registries.registryApi.getRegistry(wishlist.id).getOrThrow().registry!!.attributeData!!.preferences)
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
