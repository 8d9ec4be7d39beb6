/*
 * Signs up a fresh account on the local server, opens a store browser as the screen in front and
 * adds one product through the registry item list's view model. Once the main looper runs, the
 * browser is expected to have started DelightActivity; that intent is then opened itself, its
 * title must read the congratulations string for one item and its button must finish it. Room's
 * invalidation service is bound before each test and the app database is forgotten after it, so
 * every test starts from an empty database.
 */
package st.babyli.babylist.additems

import android.os.Looper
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
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.AddItemAttribution
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.DelightModalController
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.BrowserActivity
import st.babyli.babylist.ui.activity.DelightActivity
import java.lang.ref.WeakReference

/**
 * Adding items: the registry's first item is celebrated. An item added through the
 * registry's item list (the add screens' path) is announced once the registry is refreshed, and
 * the delight screen opens over the current screen with the item count; its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class DelightTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Bound before each test, ahead of sign-up, so Room's invalidation service is in place when
     * the database is first used.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * Runs after each test so the next one starts with an empty app database.
     */
    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun theFirstItemAddedOpensTheDelightScreen() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "dee.delight@example.com")
        // Waiting for the registry to load first gives the add below a registry to add to;
        // getOrThrow fails the test if loading failed.
        component.registryRepo.get().awaitRegistryLoad().getOrThrow()
        // The store browser is the screen in front, as the app's screens register themselves.
        val context = RuntimeEnvironment.getApplication()
        val browser = Robolectric.buildActivity(
            BrowserActivity::class.java,
            BrowserActivity.IntentFactory.createIntent(context, "https://cradle.example/bassinet", AddItemAttribution.ADD_ITEMS),
        ).setup()
        App.instance().currentActivityRef = WeakReference(browser.get())
        // The controller's counter is shared state outside this test; it is set to 0 before the
        // add so the first-item screen counts as not yet shown.
        DelightModalController.lastShownModalNumber = 0

        // The product carries a title, price, url and WEB source; getOrThrow fails the test if the
        // add itself fails.
        component.regItemListViewModel.get().addProduct(
            AddableProduct(title = "Moon Bassinet", price = "129.99", url = "https://cradle.example/bassinet", source = AddItemSource.WEB),
            false,
            null,
        ).getOrThrow()
        // Runs posted main-thread work, including whatever starts the delight screen after the
        // refresh.
        shadowOf(Looper.getMainLooper()).idle()

        // The intent the browser started, read from its shadow; the delight screen opens over the
        // browser.
        val opened = shadowOf(browser.get()).nextStartedActivity
        assertEquals(DelightActivity::class.java.name, opened.component?.className)
        val delight = Robolectric.buildActivity(DelightActivity::class.java, opened).setup()
        // The title is the congratulations string formatted with the "one" string, the item count
        // after a first add.
        assertEquals(context.getString(R.string.congratulations, context.getString(R.string.one)), delight.get().binding.textViewTitle.text.toString())
        assertTrue(delight.get().binding.textViewPrize.text.isNotEmpty())
        delight.get().binding.button.performClick()
        assertTrue(delight.get().isFinishing)

        // Both activities are taken down in lifecycle order and the user logged out, so nothing
        // carries into the next test.
        delight.pause().stop().destroy()
        browser.pause().stop().destroy()
        component.authRepository.get().logOut()
    }
}
