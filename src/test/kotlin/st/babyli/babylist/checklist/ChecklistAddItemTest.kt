/*
 * Runs RegistryChecklistAddItemPresenter for the Car Seats subcategory against one ApiServer
 * shared by the class, using the app's own component with its base URL pointed at that server. The
 * store list is checked once it holds more than the trailing Google entry: the server's stores
 * come first, then a Google search whose query is built from a string resource. An
 * ExternalStoreClicked event starts a view intent from the activity the DeeplinkNavigator holds.
 * ShareTutorialClicked pushes the tutorial screen onto the recording navigator.
 */
package st.babyli.babylist.checklist

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialScreen
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemPresenter
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen.StoreSelection
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.utility.EventTracker
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator
import unnamed.StringResolver

/**
 * Checklist, add an item: the stores the server lists (the first four), then Google, are
 * offered for the subcategory; a store opens its search page; the tutorial opens from the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistAddItemTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Test
    fun offersTheServersStoresThenGoogleAndOpensTheChosenOne() = runBlocking {
        val component = App.appComponent
        // The app component is global, so its base URL is set to this class's server before use.
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        val screen = RegistryChecklistAddItemScreen("Car Seats", null, null)
        val navigator = RecordingNavigator(screen)
        // The activity navigator starts the store's page from the screen's activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val presenter = RegistryChecklistAddItemPresenter(
            screen, navigator, component.addItemFromSource.get(), DeeplinkNavigator(activity), DeepLinkParser,
            StringResolver(app), EventTracker.Provider2.getInstance(),
        )
        var state: RegistryChecklistAddItemScreen.State? = null
        val run = PresenterRun(this) { state = presenter.present() }

        // More than one store means the server's stores have arrived next to the Google entry.
        run.awaitState { state!!.stores.size > 1 }
        // The name is lowercased: Car Seats becomes car seats.
        assertEquals("car seats", state!!.checklistCategoryNameLowercase)
        val stores = state!!.stores
        // Every entry but the last is an external store, checked in the server's order.
        assertEquals(listOf("Cradle & Co", "Little Market", "Nest Goods"), stores.dropLast(1).map { (it as StoreSelection.ExternalStore).name })
        val google = stores.last() as StoreSelection.Google
        // The Google query is the fallback string formatted with the lowercase name, then
        // URL-encoded into as_q. URLEncoder turns spaces into +.
        val query = StringResolver(app).getString(st.babyli.babylist.R.string.registry_checklist_category_fallback, "car seats")
        assertEquals("https://www.google.com/search?as_q=" + java.net.URLEncoder.encode(query, "utf-8"), google.searchUrl)

        val cradle = stores.first() as StoreSelection.ExternalStore
        state!!.eventSink(RegistryChecklistAddItemEvent.ExternalStoreClicked(cradle.searchUrl, cradle.name, cradle.searchTerm))
        // Robolectric records the started intent on the activity's shadow instead of launching it.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(cradle.searchUrl, opened.dataString)

        state!!.eventSink(RegistryChecklistAddItemEvent.ShareTutorialClicked)
        // Only the class of the top screen is compared.
        assertEquals(ShareTutorialScreen::class, navigator.peek()!!::class)
        run.close()
    }
}
