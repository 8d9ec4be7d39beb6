/*
 * Checks from drawn pixels, not from text styles, that the bundled-shipping disclaimer in the
 * address form has a line under it. The test opens MenuActivity directly at an EditAddressScreen
 * and waits for the form's bundled-shipping container to hold a semantics node with the disclaimer
 * text. It then draws that container into a bitmap, which needs the native graphics mode, and
 * scans the node's bounds row by row for the longest horizontal run of non-background pixels.
 * nodes and all collect the semantics nodes of every Compose root under the container.
 */
package st.babyli.babylist.menu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.editaddress.EditAddressScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.EditRegistryAddressFragment

/**
 * The address form's bundled-shipping section: its disclaimer's link (an
 * "annotation_underline" range) is drawn underlined by the app's UnderlineText, a line under
 * the words that material3 Text alone never draws.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class AddressDisclaimerTest {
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
    fun theDisclaimerLinkIsUnderlined() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "una.underline@example.com", firstName = "Una") }
        val registries = component.registryRepo.get()
        runBlocking {
            // Every registry step is unwrapped, so the form opens only on a registry that was
            // created, updated and refreshed.
            registries.createRegistry("Una's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            // Enrolled in bundled shipping, so the section shows while bundled shipping winds down.
            registries.updateVisibility(true).getOrThrow()
            registries.refreshRegistry().getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(context, EditAddressScreen(EventLocation.SETTINGS)),
        ).setup()
        val disclaimer = context.getString(R.string.shipping_option_step_bundled_disclaimer)
        lateinit var node: SemanticsNode
        lateinit var section: View
        // section is recorded as soon as the form has a binding, while node is recorded only once
        // the disclaimer text is found; the wait passes on the second.
        StandIn.until {
            val form = menu.get().supportFragmentManager.fragments.filterIsInstance<EditRegistryAddressFragment>().firstOrNull()
            form?.binding?.let { section = it.bundledShippingContainer }
            val found = form?.binding?.bundledShippingContainer?.let { nodes(it) }?.firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == disclaimer }
            }
            found?.let { node = it }
            found != null
        }
        StandIn.idle()
        // The section's own compose view, drawn whole (it lies below the screen's fold).
        val bitmap = Bitmap.createBitmap(section.width, section.height, Bitmap.Config.ARGB_8888)
        section.draw(Canvas(bitmap))
        // boundsInRoot is used directly as bitmap coordinates; each edge is clamped so getPixel
        // stays inside the bitmap.
        val bounds = node.boundsInRoot
        val left = bounds.left.toInt().coerceAtLeast(0)
        val right = bounds.right.toInt().coerceAtMost(bitmap.width)
        val top = bounds.top.toInt().coerceAtLeast(0)
        val bottom = bounds.bottom.toInt().coerceAtMost(bitmap.height)
        // The background colour is sampled at the inside top-right corner of the text's bounds.
        val background = bitmap.getPixel(right - 1, top)
        // Letters leave gaps between them; only a drawn line runs unbroken under several words.
        val longestRun = (top until bottom).maxOf { y ->
            var run = 0
            var longest = 0
            for (x in left until right) {
                run = if (bitmap.getPixel(x, y) != background) run + 1 else 0
                longest = maxOf(longest, run)
            }
            longest
        }
        // Teardown runs before the assertion, so the activity and repository are released even
        // when the assertion fails.
        menu.destroy()
        StandIn.idle()
        registries.shutdown()
        // The message reports the measured run, so a failure shows how far short of 120 px it
        // fell.
        assertTrue("longest ink run under the disclaimer: $longestRun px", longestRun >= 120)
    }

    /**
     * Descends through view groups and, at each Compose root, takes that root's whole unmerged
     * semantics tree.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the node followed by all its descendants, depth first.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
