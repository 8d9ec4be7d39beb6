/*
 * A Robolectric test drives the home notices presenter and then the see-all notices presenter
 * against one ApiServer shared by the class. A signed-up session's component supplies the loader,
 * strings and repositories. The click use case factory is assembled by hand, so clicks in both
 * presenters go through a real NoticeClickedUseCase, and the activities they start are read back
 * from the test activity's shadow. A RecordingNavigator carries the see-all screen from the first
 * presenter to the second and records the back pop. Each presenter composes inside a PresenterRun,
 * and the state it captures is awaited before any event is sent.
 */
package st.babyli.babylist.home

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.runtime.Navigator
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
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.healthbanner.HomeNoticesMapper
import st.babyli.babylist.feature.home.HomeScreen
import st.babyli.babylist.feature.home.notices.NoticesPresenter
import st.babyli.babylist.feature.home.notices.NoticesScreen
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewResultHandler
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler
import st.babyli.babylist.feature.notices.NoticeClickedUseCase
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetPresenter
import st.babyli.babylist.feature.placements.bottomsheet.PlacementOverlay
import st.babyli.babylist.feature.notices.SeeAllNoticesPresenter
import st.babyli.babylist.feature.notices.SeeAllNoticesScreen
import st.babyli.babylist.feature.registry.RegistryActivity
import st.babyli.babylist.model.home.NoticeType
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsClient
import unnamed.AnalyticsEvents.EventLocation
import unnamed.BottomSheetNavigator
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.IconResolver
import unnamed.PlacementResultHandler
import unnamed.ProductsRepo
import unnamed.ResultChannel
import unnamed.ResultLauncherProvider
import unnamed.SimpleState

/**
 * Home notices: the home's notices section lists the registry's notices from the API
 * stand-in; a click opens the notice's url or its type's screen, see-all opens the notices list,
 * which tracks a notice type's view once and whose back pops.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNoticesTest {
    /**
     * The server starts once per class and serves every test method; it is lateinit because only
     * the BeforeClass hook sets it.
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
        // Pending snapshot writes are published and the main looper is drained first, so work
        // queued by the test runs before TestSession forgets the app database.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun aNoticeOpensItsScreenAndSeeAllListsThem() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "noa.notices@example.com")
        // setup() takes the activity through create, start and resume, so it can start activities
        // and own activity results.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // This one tracker goes to the presenters, the click use case and the shower-date handler,
        // so a destination added to its avo later sees events from all of them.
        val tracker = EventTracker.Provider2.getInstance()
        val strings = component.stringResolver()
        // The same loader feeds both presenters, the placement result handler and the notices
        // mapper.
        val loader = component.homeItemsLoader.get()
        // Built as the activity component builds them (NoticeClickedUseCaseFactoryImpl, the shower
        // date handler's and invite review's factories, NoticesViewModelFactory).
        val showerDates = ShowerDateOverlayHandler.Factory { dialogs, navigator, handler ->
            ShowerDateOverlayHandler(dialogs, navigator, handler,
                HostInviteReviewResultHandler.Factory { HostInviteReviewResultHandler(it, ResultChannel(), SimpleState(), strings) },
                SimpleState(), strings, ResultChannel(), tracker)
        }
        // The presenters call create with their own navigator and locations, and each call builds
        // a new use case. The deeplink and bottom-sheet navigators are bound to the test activity,
        // so the activities they start land on its shadow.
        val clicks = object : NoticeClickedUseCase.Factory {
            override fun create(source: EventLocation, clickSource: EventLocation, navigator: Navigator) =
                NoticeClickedUseCase(source, clickSource, navigator, DialogHost(), ResultLauncherProvider,
                    DeeplinkNavigator(activity), component.userPreferences.get(), BottomSheetNavigator(activity), tracker,
                    PlacementResultHandler(loader), HomeNoticesMapper(loader),
                    { screen -> PlacementOverlay(screen) { sheet, nav -> PlacementBottomSheetPresenter(sheet, nav, component.placementModalRepository.get(), DeeplinkNavigator(activity), IconResolver(activity)) } },
                    component.featureFlagsRepo.get(),
                    ProductsRepo(component.registryRepo.get()), showerDates)
        }
        // The stack starts as just HomeScreen; see-all pushes onto it and back pops it, which the
        // last assertion checks.
        val navigator = RecordingNavigator(HomeScreen)
        val presenter = NoticesPresenter(EventLocation.FEED, navigator, loader, tracker, clicks, tracker)
        // Each recomposition of the content below overwrites this, so it holds the latest state;
        // it stays null until the first composition.
        var state: NoticesScreen.State? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides activity) {
                // Runs under an overlay host and with the activity as the activity-result registry
                // owner, for anything the presenter or its click handling reads from these locals.
                state = presenter.present()
            }
        }
        // The first states can carry an empty list while the loader is still fetching.
        run.awaitState { state?.notices?.isNotEmpty() == true }
        // Events below go through this one captured state's eventSink, even after later
        // recompositions.
        val shown = state!!
        assertTrue(shown.showSeeAll)
        // first throws if the server's notices include no shipping address notice.
        val address = shown.notices.first { it.notice.type == NoticeType.SHIPPING_ADDRESS }.notice

        // A notice's url wins over its type's screen: the shipping address notice opens its page.
        shown.eventSink(NoticesScreen.Event.NoticeClicked(address))
        // nextStartedActivity removes the intent it returns, so the next assertion sees only the
        // following start.
        assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Once its explainer was seen, the arrival date discount notice opens the registry details.
        component.userPreferences.get().edit().putBoolean("has_seen_arrival_date_registry_discount_explainer_from_feed", true).commit()
        val arrivalDate = shown.notices.first { it.notice.type == NoticeType.REGISTRY_DISCOUNT_MISSING_ARRIVAL_DATE }.notice
        shown.eventSink(NoticesScreen.Event.NoticeClicked(arrivalDate))
        assertEquals(RegistryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        shown.eventSink(NoticesScreen.Event.SeeAllClicked)
        // The last entry is the screen that see-all just pushed; the cast fails if something else
        // was navigated to.
        val seeAll = navigator.stack.last() as SeeAllNoticesScreen
        assertEquals(EventLocation.FEED, seeAll.from)
        // The home presenter's run is closed before the list presenter starts, so only one
        // composition is running.
        run.close()

        // The notices list shows the see-all notices; back leaves it.
        val list = SeeAllNoticesPresenter(navigator, seeAll, loader, clicks, tracker)
        var listState: SeeAllNoticesScreen.State? = null
        val listRun = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides activity) {
                listState = list.present()
            }
        }
        listRun.awaitState { listState?.notices?.isNotEmpty() == true }
        // The list's items are notices themselves (it.type), unlike the home state's wrappers with
        // a notice inside.
        assertTrue(listState!!.notices.any { it.type == NoticeType.SHIPPING_ADDRESS })
        // A notice type's view is tracked the first time only.
        val views = mutableListOf<String>()
        // The destination is added only after the list has loaded, so it collects impressions from
        // here on only, keeping each one's noticeType as a string.
        tracker.avo.addDestination(object : AnalyticsClient {
            override fun logEvent(event: String, properties: Map<String, Any?>) { if (event == "Track Notice Impression") views += properties["noticeType"].toString() }
            override fun setUserProperties(userId: String, userProperties: Map<String, Any?>) {}
            override fun identify(userId: String) {}
            override fun unidentify() {}
        })
        val viewed = listState!!.notices.first()
        listState!!.eventSink(SeeAllNoticesScreen.NoticeAction.NoticeViewed(viewed))
        listState!!.eventSink(SeeAllNoticesScreen.NoticeAction.NoticeViewed(viewed))
        // Two views of the same notice give exactly one impression, and it carries that notice
        // type's value.
        assertEquals(listOf(viewed.type.value), views)
        listState!!.eventSink(SeeAllNoticesScreen.NoticeAction.BackClicked)
        // Back pops the see-all screen, leaving only HomeScreen.
        assertEquals(listOf(HomeScreen), navigator.stack.toList())
        listRun.close()
    }
}
