/*
 * Drives the reviews flow through the app's Circuit under Robolectric. The nested Run gets a
 * presenter from that Circuit, presents it in a PresenterRun under an overlay host with the
 * activity as result-registry owner, and keeps the latest state so callers can wait on a
 * predicate. The first test walks from the product page's review count to the reviews list, then
 * from a second product's review photo to the detail pager, reading each next screen from a
 * RecordingNavigator. The second test draws a hand-built pager state and clicks a page dot. Each
 * test binds the Room invalidation service first, and afterwards the pending work is flushed
 * before the app database is dropped.
 */
package st.babyli.babylist.shop

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import com.slack.circuit.runtime.screen.Screen
import kotlinx.coroutines.flow.MutableSharedFlow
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
import st.babyli.babylist.R
import st.babyli.babylist.feature.gallery.GalleryMedia
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenterFactory
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsUiState
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerPresenterFactory
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen.State.ReviewsState
import st.babyli.babylist.feature.shop.productdetails.reviews.list.UiFactory
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.Drawn
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.SimpleState

/**
 * Product reviews, through the app's Circuit: the product page's review count opens the
 * product's reviews list, which shows the API stand-in's reviews (newest first); a review's photo
 * opens the detail pager on that review.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewsListTest {
    /**
     * One ApiServer serves both tests: it is started once before the class and stopped after it.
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
        // Pending Compose snapshot writes are applied and the main looper is idled so the work
        // they post runs before forgetAppDb drops the database.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /**
     * A presenter from the app's Circuit, run as the app's host runs it (under an overlay host, in
     * the activity's content).
     */
    class Run<S : Any>(scope: CoroutineScope, circuit: Circuit, host: ComponentActivity, screen: Screen, navigator: RecordingNavigator) {
        /**
         * Holds the value the last present() call returned; it stays null until the first
         * composition.
         */
        private var latest: S? = null
        /**
         * The cast is unchecked, so if S does not match the screen's state type, the error only
         * shows where a state is used.
         */
        @Suppress("UNCHECKED_CAST")
        private val presenter = circuit.presenter(screen, navigator) as Presenter<S>
        /**
         * Each composition assigns latest as a side effect, which is how the state escapes the
         * composable block.
         */
        private val run = PresenterRun(scope) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides host) { latest = presenter.present() }
        }
        /**
         * Reading state before the first composition throws, because of the !! on latest.
         */
        val state: S get() = latest!!

        /**
         * The predicate given to PresenterRun ignores its own value and tests latest, counting a
         * null latest as no match; the matching latest is then returned.
         */
        suspend fun awaitState(predicate: (S) -> Boolean): S {
            run.awaitState { latest?.let(predicate) == true }
            return state
        }

        fun close() = run.close()
    }

    @Test
    fun theProductPageOpensItsReviewsAndAReviewsPhotoOpensThePager() = runBlocking<Unit> {
        val component = TestSession.signUp(server.baseUrl, "rae.reviews@example.com")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val circuit = component.circuit(host.get(), MutableSharedFlow(), SimpleState())
        // Fixes the circuit and host so each step names only its screen, navigator and state type.
        fun <S : Any> presentOn(scope: CoroutineScope, screen: Screen, navigator: RecordingNavigator) = Run<S>(scope, circuit, host.get(), screen, navigator)

        // The product page: its review count opens the reviews list.
        val product = ProductDetailsScreen(101, false, ProductDetailsScreen.SourceTrackingInfo(EventLocation.SHOP), false, null, null)
        // The navigator records navigation, and the screen pushed by a click is read back with
        // peek().
        val navigator = RecordingNavigator(product)
        val page = presentOn<ProductDetailsUiState>(this, product, navigator)
        val shown = page.awaitState { it is ProductDetailsUiState.Success } as ProductDetailsUiState.Success
        val drawnPage = Drawn(ProductDetailsPresenterFactory(), product, shown as ProductDetailsUiState)
        // The label is built from the same plural resource with reviewCount as both quantity and
        // argument, e.g. a count of 2 picks the plural form and inserts 2; the click only finds
        // the text if this matches what the page draws.
        drawnPage.clickText(host.get().resources.getQuantityString(R.plurals.reviews_count, shown.reviewCount, shown.reviewCount))
        val reviewsScreen = navigator.peek() as ReviewsScreen
        assertEquals(101, reviewsScreen.productId)
        // The page's drawing and presenter are closed before the list starts, so one presenter
        // runs at a time.
        drawnPage.destroy()
        page.close()

        // The list shows the stand-in's reviews of the product, newest first, drawn by its Ui.
        val list = presentOn<ReviewsScreen.State>(this, reviewsScreen, navigator)
        val loaded = list.awaitState { it.reviews is ReviewsState.Loaded }
        // Newest first is the reverse of the oldest-first order that ProductReviewsTest asserts
        // for the same product.
        assertEquals(listOf("Good but pricey", "Folds in a second"), (loaded.reviews as ReviewsState.Loaded).reviews.map { it.title })
        // No assertion is made on the drawn list: building and destroying it only requires that
        // the loaded state draws.
        Drawn(UiFactory(), reviewsScreen, loaded).destroy()
        list.close()

        // A review's photo (product 108's review has one) opens the pager on that review.
        val cameraReviews = ReviewsScreen(ProductDetailsScreen.TrackingInfo(), 108)
        val cameraNavigator = RecordingNavigator(cameraReviews)
        val cameraList = presentOn<ReviewsScreen.State>(this, cameraReviews, cameraNavigator)
        // Waits until the loaded titles are exactly that one; single() then fails if the list
        // holds more than one review.
        val review = (cameraList.awaitState { (it.reviews as? ReviewsState.Loaded)?.reviews?.map { r -> r.title } == listOf("Clear picture") }
            .reviews as ReviewsState.Loaded).reviews.single()
        // The event carries the photo's media id and the review id; single() requires that review
        // to have exactly one photo.
        cameraList.state.eventSink(ReviewsScreen.Event.OnReviewMediaThumbnailClicked(review.mediaList.single().id, review.id))
        val pagerScreen = cameraNavigator.peek() as ReviewDetailPagerScreen
        // The list presenter is closed only after the pager screen has been read from its
        // navigator.
        cameraList.close()
        val pager = presentOn<ReviewDetailPagerScreen.State>(this, pagerScreen, cameraNavigator)
        val pages = pager.awaitState { it.reviews.isNotEmpty() }
        // initialSelectedIndex must point at the review whose photo was clicked.
        assertEquals("Clear picture", pages.reviews[pages.initialSelectedIndex].title)
        // The image URL is the server's base URL followed by images/review-1.png, and single()
        // requires the pager to hold exactly one page.
        assertEquals("${server.baseUrl}images/review-1.png", (pages.reviews.single().currentMedia as GalleryMedia.Image).url)
        Drawn(ReviewDetailPagerPresenterFactory(), pagerScreen, pages).destroy()
        pager.close()
        // The activity is destroyed and the session logged out so no signed-in state outlives the
        // test.
        host.destroy()
        component.authRepository.get().logOut()
    }

    @Test
    fun aReviewsPageControlShowsThatReviewsOtherPhoto() {
        // For a review id this builds two images, front and side, with ids id * 10 + i; e.g. id 2
        // gives ids 20 and 21 labelled "Second's front" and "Second's side". It makes one
        // ReviewPage per image, each sharing the full media list and taking the image's index.
        fun pages(id: Int, title: String) = listOf("front", "side").mapIndexed { i, side -> GalleryMedia.Image("${server.baseUrl}images/review-1.png", id * 10 + i, "$title's $side") }
            .let { media -> media.indices.map { ReviewDetailPagerScreen.State.ReviewPage(id, 2, media.toImmutableList(), it, title, null, null, 5.0, 108, 0, false) } }
        // Four pages in order: First front, First side, Second front, Second side; index 2 is
        // Second's front, whose media id is 20.
        val reviews = (pages(1, "First") + pages(2, "Second")).toImmutableList()
        val screen = ReviewDetailPagerScreen(ReviewDetailPagerScreen.ReviewDetailType.AllReviewsWithMedia(2), 20, ProductDetailsScreen.TrackingInfo())
        // Opened on the second review's first photo: its second dot shows the second review's second photo.
        val drawn = Drawn(ReviewDetailPagerPresenterFactory(), screen, ReviewDetailPagerScreen.State(false, reviews, 2) {})
        var dots = 0
        // Counts clickable nodes that have no Role, in the order the traversal visits them; the
        // predicate is true only at the second such node, and dots grows only on nodes that pass
        // the first two checks.
        drawn.click { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config && ++dots == 2 }
        // The second photo's label must now be drawn.
        assertTrue(drawn.hasText("Second's side"))
        drawn.destroy()
    }
}
