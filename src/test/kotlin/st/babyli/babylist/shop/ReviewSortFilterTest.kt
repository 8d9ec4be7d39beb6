package st.babyli.babylist.shop

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterScreen.State.SortFilterState
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen.State.ReviewsState
import st.babyli.babylist.feature.shop.productdetails.reviews.list.UiFactory
import st.babyli.babylist.model.catalog.ReviewSortRating
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.Drawn
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.ReviewSortRatingOverlay
import unnamed.SimpleState

/**
 * Job 11 (product reviews): on the reviews list (from the app's Circuit), the Sort and filter button
 * opens the sort and filter sheet; a 5-star filter applied in it reloads the list with only the
 * product's 5-star reviews.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewSortFilterTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /** Hands each sheet shown to the test and closes it with the answer the test gives. */
    private class SheetHost : OverlayHost {
        val shown = Channel<Overlay<*>>(Channel.UNLIMITED)
        val answers = Channel<Any>(Channel.UNLIMITED)
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown.send(overlay)
            return answers.receive() as Result
        }
    }

    @Test
    fun theSortAndFilterSheetNarrowsTheReviewsToFiveStars() = runBlocking<Unit> {
        val component = TestSession.signUp(server.baseUrl, "stella.stars@example.com")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val circuit = component.circuit(host.get(), MutableSharedFlow(), SimpleState())
        val screen = ReviewsScreen(ProductDetailsScreen.TrackingInfo(), 101)
        @Suppress("UNCHECKED_CAST")
        val presenter = circuit.presenter(screen, RecordingNavigator(screen)) as Presenter<ReviewsScreen.State>
        val sheets = SheetHost()
        var latest: ReviewsScreen.State? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides sheets, LocalActivityResultRegistryOwner provides host.get()) { latest = presenter.present() }
        }
        suspend fun awaitState(predicate: (ReviewsScreen.State) -> Boolean): ReviewsScreen.State {
            run.awaitState { latest?.let(predicate) == true }
            return latest!!
        }
        val loaded = awaitState { it.reviews is ReviewsState.Loaded && it.filtersState.sortFilterState is SortFilterState.Loaded }
        assertEquals(listOf(4.0, 5.0), (loaded.reviews as ReviewsState.Loaded).reviews.map { it.rating })

        // The list's Sort and filter button opens the sheet.
        val drawn = Drawn(UiFactory(), screen, loaded)
        drawn.clickText(host.get().getString(R.string.reviews_sort_and_filter))
        withTimeout(10_000) { sheets.shown.receive() as ReviewSortRatingOverlay }
        drawn.destroy()

        // A 5-star filter applied in the sheet leaves only the 5-star review.
        sheets.answers.send(ReviewSortRatingOverlay.FilterAction.Apply(ReviewSortRating(rating = 5)))
        val filtered = awaitState {
            (it.reviews as? ReviewsState.Loaded)?.reviews?.map { r -> r.rating } == listOf(5.0) &&
                it.filtersState.sortFilterState.filters.rating == 5
        }
        assertEquals(listOf("Folds in a second"), (filtered.reviews as ReviewsState.Loaded).reviews.map { it.title })
        run.close()
        host.destroy()
        component.authRepository.get().logOut()
    }
}
