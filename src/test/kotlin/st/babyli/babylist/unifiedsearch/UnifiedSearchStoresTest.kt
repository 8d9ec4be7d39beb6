/*
 * Runs UnifiedSearchStoresPresenter for the query crib over a list of one ordinary store plus a
 * Google entry. It uses a DeeplinkNavigator on a real activity, so any screen opened shows up in
 * that activity's started intents. run returns the first state with the activity after act has
 * used that state's sink. The tests then check how Google was split out and what a click opened.
 */
package st.babyli.babylist.unifiedsearch

import androidx.activity.ComponentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresPresenter
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresScreen
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.utility.EventTracker
import unnamed.DeeplinkNavigator
import unnamed.StringResolver

/**
 * Unified search, stores: the search's store list sets Google apart as a search button
 * with the query highlighted; a click opens the store or Google's search, a Google entry without
 * a search link opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class UnifiedSearchStoresTest {
    private val target = StoreOrBrand.Store("Target", "https://target.example/")

    /**
     * Each call builds a new activity and presenter. act runs on the first state before the run is
     * closed, so events it sends reach the live presenter.
     */
    private fun run(google: StoreOrBrand.Store, act: (UnifiedSearchStoresScreen.State) -> Unit): Pair<UnifiedSearchStoresScreen.State, ComponentActivity> = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = UnifiedSearchStoresPresenter(
            UnifiedSearchStoresScreen(listOf(target, google), "crib"), DeeplinkNavigator(activity),
            StringResolver(RuntimeEnvironment.getApplication()), EventTracker.Provider2.getInstance(),
        )
        val presented = PresenterRun(this) { presenter.present() }
        val state = presented.awaitState { true }
        act(state)
        presented.close()
        state to activity
    }

    @Test
    fun setsGoogleApartAndOpensWhatIsClicked() {
        // Only an entry with a searchUrl gives Google a link to open.
        val google = StoreOrBrand.Store("Google", "https://google.example/", searchUrl = "https://google.example/search?q=crib")
        val (state, activity) = run(google) { it.eventSink(UnifiedSearchStoresScreen.Event.GoogleClicked(it.googleState!!.url)) }
        // Google is taken out of the stores list and kept only as googleState, leaving the one
        // ordinary store.
        assertEquals(listOf<StoreOrBrand>(target), state.stores)
        val text = state.googleState!!.text
        // The query, and only the query, carries the highlight and its emphasis.
        assertEquals(listOf("crib", "crib"), text.spanStyles.map { text.text.substring(it.start, it.end) })
        // The navigator starts screens from its activity, so the intent is read from that
        // activity's shadow.
        val opened = shadowOf(activity).nextStartedActivity
        // Google's search opens in the app's browser.
        assertEquals(BrowserActivity::class.java.name, opened.component!!.className)
        val extras = opened.extras!!
        // Any extra whose value contains the search link passes; which key carries it is left
        // open.
        assertTrue(extras.keySet().any { extras.get(it).toString().contains("google.example/search?q=crib") })
    }

    @Test
    fun aGoogleEntryWithoutSearchLinkOpensNothing() {
        val (state, activity) = run(StoreOrBrand.Store("Google", "https://google.example/")) {
            it.eventSink(UnifiedSearchStoresScreen.Event.GoogleClicked(it.googleState!!.url))
        }
        // With no searchUrl, the Google state keeps an empty url, and GoogleClicked with it starts
        // no activity.
        assertEquals("", state.googleState!!.url)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
