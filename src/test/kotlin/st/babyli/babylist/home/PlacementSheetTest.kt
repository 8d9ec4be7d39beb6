/*
 * Drives a PlacementBottomSheetPresenter for the Print modal type through a PresenterRun, using a
 * component signed up against a class-wide ApiServer and an activity built by Robolectric. The
 * test reads the first state that has finished loading for its title, image and bullet icons. It
 * then opens the second bullet's disclaimer through the event sink and dismisses it. Finally it
 * sends the dismiss and primary calls to action and compares the results the OverlayNavigator
 * lambda collected, in order.
 */
package st.babyli.babylist.home

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.OverlayNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetPresenter
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen.PlacementBottomSheetEvent
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen.PlacementBottomSheetResult
import st.babyli.babylist.model.PlacementModalType
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DeeplinkNavigator
import unnamed.IconResolver
import unnamed.IconType
import unnamed.UiText

/**
 * Home placements: the print promotion's placement sheet shows the API stand-in's modal
 * (icons looked up by name, the check mark when none is found), opens a bullet's disclaimer over
 * itself, and its calls to action close it with their results.
 */
@RunWith(RobolectricTestRunner::class)
class PlacementSheetTest {
    /**
     * One server is shared by every test in the class, started before the first and stopped after
     * the last.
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
        // Pending snapshot writes are announced first, so the looper idle that follows can run
        // whatever they schedule before the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun thePrintSheetShowsItsModalAndItsCallsToActionCloseIt() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "pia.print@example.com")
        // A real activity backs DeeplinkNavigator and IconResolver, and its shadow later shows
        // whether the primary call to action started anything.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Appended by the OverlayNavigator lambda in the order results arrive, so the final
        // assertion also checks the order of the two calls to action.
        val results = mutableListOf<PlacementBottomSheetResult>()
        // Built as the activity component builds it (PlacementSheetFactory).
        val presenter = PlacementBottomSheetPresenter(
            PlacementBottomSheetScreen(PlacementModalType.Print, EventLocation.FEED, "print_promotion"),
            OverlayNavigator { results += it }, component.placementModalRepository.get(),
            DeeplinkNavigator(activity), IconResolver(activity))
        val run = PresenterRun(this) { presenter.present() }
        // Loading states are skipped; the first state whose isLoading is false carries the modal
        // read below.
        val shown = run.awaitState { !it.isLoading }
        assertEquals("Print your registry's thank-you cards", shown.title)
        assertEquals(IconType.Gift, shown.image)
        // Icon ids map one to one onto bullets in bullet order, so the second entry is the second
        // bullet's icon.
        assertEquals(listOf(R.drawable.icon_gift, R.drawable.ic_check_circle_25px), shown.bulletPoints.map { it.iconResId })

        // The second bullet must carry a disclaimer, and the !! fails the test if it has none.
        shown.eventSink(PlacementBottomSheetEvent.OnLinkButtonClicked(shown.bulletPoints[1].disclaimer!!))
        val disclaimer = run.awaitState { it.disclaimerState != null }.disclaimerState!!
        assertEquals(UiText.UiTextLiteral("Free shipping"), disclaimer.title)
        shown.eventSink(PlacementBottomSheetEvent.DisclaimerDismissed)
        // Returns once the dismiss event has cleared the disclaimer, before the sheet's own calls
        // to action are sent.
        run.awaitState { it.disclaimerState == null }

        shown.eventSink(PlacementBottomSheetEvent.OnDismissCTAClicked)
        shown.eventSink(PlacementBottomSheetEvent.OnPrimaryCTAClicked)
        // The dismiss call to action yields DoNotShowAgain with the placement id given to the
        // screen and a partner name, and the primary one yields Dismiss.
        assertEquals(listOf(PlacementBottomSheetResult.DoNotShowAgain("print_promotion", "Print Partner"),
            PlacementBottomSheetResult.Dismiss), results)
        // The primary call to action also starts an activity from the test activity.
        assertNotNull(shadowOf(activity).nextStartedActivity)
        run.close()
    }
}
