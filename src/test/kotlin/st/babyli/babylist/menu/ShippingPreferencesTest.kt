package st.babyli.babylist.menu

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.BundledShippingFragment
import unnamed.FeatureFlagsSheet

/**
 * The registry's shipping preferences: the screen opens in the menu's activity through
 * the app's Circuit (as ShippingPreferences.createIntent starts it), hosting the shipping choice
 * filled from the registry, under its wind-down and arrival-date banners; separate shipping chosen opens the opt-out sheet, whose confirmation
 * saves the choice on the registry through the API.
 */
@RunWith(RobolectricTestRunner::class)
class ShippingPreferencesTest {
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
    fun theChoiceShowsAndSeparateShippingIsSaved() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "sam.shipping@example.com", firstName = "Sam") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Sam's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
            // Enrolled in bundled shipping: while bundled shipping winds down (the flag's default),
            // only enrolled registries may change their choice.
            registries.updateVisibility(true).getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(context, ShippingPreferencesScreen),
        ).setup()
        StandIn.until {
            menu.get().supportFragmentManager.fragments.filterIsInstance<BundledShippingFragment>().firstOrNull()?.view != null
        }
        val fragment = menu.get().supportFragmentManager.fragments.filterIsInstance<BundledShippingFragment>().first()
        val page = fragment.requireView()
        StandIn.until {
            texts(page).containsAll(listOf(context.getString(R.string.bundled_shipping_text), context.getString(R.string.separate_shipping_text)))
        }
        assertEquals(true, fragment.viewModel.state.value.bundledShippingEnrolled)
        // The first commit's page: the wind-down banner's title (the flag is on by default) and,
        // for an enrolled registry, the arrival-date banner.
        assertEquals(
            true,
            texts(page).containsAll(listOf(context.getString(R.string.shipping_option_step_bundled_ineligible_zip_title), context.getString(R.string.coming_by_you_can))),
        )

        // The page is the fragment's own compose view, under the menu's composition.
        tap(page, context.getString(R.string.separate_shipping_text))
        // Opting out opens the opt-out sheet; confirming it saves the choice.
        lateinit var sheet: FeatureFlagsSheet
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<FeatureFlagsSheet>().firstOrNull()
            found?.let { sheet = it }
            found?.view != null
        }
        tap(sheet.requireView(), context.getString(R.string.bundled_shipping_opt_out_bottom_sheet_ui))
        StandIn.until {
            runBlocking { registries.refreshRegistry() }
            registries.getRegistry2()?.bundledShippingSettings?.isEnrolled() == false
        }
        menu.destroy()
        StandIn.idle()
        registries.shutdown()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(view: View) = nodes(view).flatMap { it.texts() }

    private fun tap(view: View, text: String) {
        generateSequence(nodes(view).first { text in it.texts() }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        StandIn.idle()
    }
}
