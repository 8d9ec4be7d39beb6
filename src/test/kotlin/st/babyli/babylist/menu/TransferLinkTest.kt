package st.babyli.babylist.menu

import android.view.View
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.R
import unnamed.RegItemApi
import unnamed.TransferFragment
import unnamed.TransferLinkFragment

/**
 * Transfer or link another store's registry: the chooser opens in the menu's activity
 * through the app's Circuit (its fragment injected by the fragment component), the set-up-only
 * option hidden outside set-up; transfer chosen turns the toolbar's Save on, which goes on to the second step, whose submit
 * transfers the other store's registry on the API stand-in, and Done closes it.
 */
@RunWith(RobolectricTestRunner::class)
class TransferLinkTest {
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
    fun chooserContinuesToTheSecondStepWhichTransfers() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "tara.transfer@example.com", firstName = "Tara") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Tara's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(context, TransferAndLinkScreen(false)),
        ).setup()
        lateinit var chooser: TransferLinkFragment
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<TransferLinkFragment>().firstOrNull()
            found?.binding?.let { chooser = found }
            found?.binding != null
        }
        assertTrue(chooser.eventTracker === component.eventTracker.get())
        val binding = chooser.binding!!
        assertEquals(View.GONE, binding.linkLayout.visibility)
        assertFalse("Save" in StandIn.awaitTexts(menu.get()) { it.isNotEmpty() })

        // A checked option turns the toolbar's Save on, which goes on with it.
        binding.transferLayout.isChecked = true
        StandIn.tap(menu.get(), "Save")

        // The second step: the stores the stand-in offers, the other registry's details, submit.
        lateinit var step2: TransferFragment
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<TransferFragment>().firstOrNull()
            found?.let { step2 = it }
            (found?.binding?.storeSpinner?.adapter?.count ?: 0) > 1
        }
        val form = step2.binding!!
        form.storeSpinner.setSelection(step2.viewModel.items!!.indexOf("Cradle & Co"))
        form.amountInput.setText("https://example.com/registry/tara")
        StandIn.idle()
        assertTrue(form.submitButton.isEnabled)
        form.submitButton.performClick()
        StandIn.until { form.submitButton.text == step2.getString(R.string.done) }
        val items = runBlocking { component.apiClient.get().create(RegItemApi::class.java).getRegItems(50).getOrThrow() }
        assertTrue(items.regItems!!.any { it.title == "Cradle & Co registry" })

        // Done closes the step: the chooser is back.
        form.submitButton.performClick()
        StandIn.until { menu.get().supportFragmentManager.fragments.none { it is TransferFragment } }
        menu.destroy()
        StandIn.idle()
        registries.shutdown()
    }
}
