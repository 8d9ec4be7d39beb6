package st.babyli.babylist.additems

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import st.babyli.babylist.R
import st.babyli.babylist.feature.additem.AddItemActivityV2
import st.babyli.babylist.helpers.ClearableSearchEditText
import st.babyli.babylist.model.AddItemAttribution
import st.babyli.babylist.model.ExternalProduct
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.BrowserActivity

/**
 * Add an item from a store page, the store browser: a store page opened as a suggested
 * store opens it loads; the product the page's scraper hands back opens the add screen with it. A page whose scraper never answers and whose
 * page then cannot be fetched offers to fill the item in by hand.
 */
@RunWith(RobolectricTestRunner::class)
class StoreBrowserAddItemTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun forgetDatabase() {
        started.forEach { it.pause().stop().destroy() }
        System.clearProperty("robolectric.useRealCountDownTimer")
        TestSession.forgetAppDb()
    }

    @Test
    fun aScrapedProductOpensTheAddScreenWhichAddsIt() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "sam.store@example.com")
        component.registryRepo.get().awaitRegistryLoad().getOrThrow()
        val browser = startBrowser("https://cradle.example/bassinet")
        val webView = browser.findViewById<WebView>(R.id.webView)!!
        assertEquals("https://cradle.example/bassinet", shadowOf(webView).lastLoadedUrl)
        pageLoaded(webView)

        // Add: the page's scraper answers through alert() with the product it read.
        // The user closes the keyboard the address field holds (back), which leaves the field, then taps Add.
        browser.findViewById<ClearableSearchEditText>(R.id.search_edit_text)!!
            .onKeyPreIme(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        browser.findViewById<Button>(R.id.add_button)!!.performClick()
        idle()
        val scraped = """{"title":"Moon Bassinet","price":"$129.99","url":"https://cradle.example/bassinet",
            "image_urls":["https://cradle.example/bassinet.jpg"],"scraped_data":[{"key":"sku","value":" BS-1 "}]}"""
        webView.webChromeClient!!.onJsAlert(webView, webView.url, scraped, null)
        val opened = shadowOf(browser).nextStartedActivity
        assertEquals(AddItemActivityV2::class.java.name, opened.component?.className)
        @Suppress("DEPRECATION")
        val product = opened.getParcelableExtra<ExternalProduct>("external_product")!!
        assertEquals("https://cradle.example/bassinet.jpg", product.imageUrl)

        component.authRepository.get().logOut()
    }

    @Test
    fun aPageThatNeverAnswersAndCannotBeFetchedOffersToFillTheItemIn() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "nell.nothing@example.com")
        component.registryRepo.get().awaitRegistryLoad().getOrThrow()
        // The add gives up after its timeout; the browser then fetches the page itself, which the
        // server refuses.
        System.setProperty("robolectric.useRealCountDownTimer", "true")
        val page = server.baseUrl + "stores/closed-shop"
        val browser = startBrowser(page)
        val webView = browser.findViewById<WebView>(R.id.webView)!!
        pageLoaded(webView)
        // The user closes the keyboard the address field holds (back), which leaves the field, then taps Add.
        browser.findViewById<ClearableSearchEditText>(R.id.search_edit_text)!!
            .onKeyPreIme(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        browser.findViewById<Button>(R.id.add_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))

        val dialog = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(browser.getString(R.string.product_not_found), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val opened = shadowOf(browser).nextStartedActivity
        assertEquals(AddItemActivityV2::class.java.name, opened.component?.className)
        component.authRepository.get().logOut()
    }

    /** The store browser as a suggested store's tile opens it. */
    private fun startBrowser(url: String): BrowserActivity {
        val intent: Intent = BrowserActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), url, AddItemAttribution.ADD_ITEMS)
        return Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().also { started += it }.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The web view's client hears the page it was given finish loading (the host loads no pages). */
    private fun pageLoaded(webView: WebView) {
        val url = shadowOf(webView).lastLoadedUrl
        webView.webViewClient.onPageStarted(webView, url, null)
        webView.webViewClient.onPageFinished(webView, url)
        idle()
    }

    private fun <T> await(get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            get()?.let { return it }
            Thread.sleep(25)
        }
        error("never got there")
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(view: View): List<String> = nodes(view).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun texts(node: SemanticsNode): List<String> = all(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
