package st.babyli.babylist.browser

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents
import unnamed.BrowserDestination

/**
 * Add from a store page, the search browser: a store's page, opened as the
 * add-items home opens a store, loads as it is in the search browser, and a page of the app's site
 * typed in its search bar and sent with the keyboard's search action loads on the chosen API
 * environment.
 */
@RunWith(RobolectricTestRunner::class)
class SearchBrowserTest {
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
    fun storePageLoadsAndTheSearchBarOpensATypedAddress() {
        App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
        // The stand-in's seed store (the web view fetches nothing under Robolectric).
        val intent = BrowserDestination.Search(AnalyticsEvents.EventLocation.ADD_ITEMS, "https://cradle.example/")
            .createIntent(RuntimeEnvironment.getApplication())
        val root = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get().window.decorView
        assertEquals("https://cradle.example/", await { webView(root)?.let { shadowOf(it).lastLoadedUrl } })

        // The stand-in serves no site pages; its config page stands for one.

        val field = await { nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("https://my.registry.example/api/v2/config?platform=web"))
        await { field.config[SemanticsActions.OnImeAction].action!!() }
        assertEquals(server.baseUrl + "api/v2/config?platform=web",
            await { webView(root)?.let { shadowOf(it).lastLoadedUrl }?.takeIf { it.endsWith("web") } })
    }

    private fun <T> await(get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            get()?.let { return it }
            Thread.sleep(25)
        }
        error("the search browser never got there")
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
