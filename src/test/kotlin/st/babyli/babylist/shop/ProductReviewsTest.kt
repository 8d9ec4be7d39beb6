/*
 * Checks ProductReviewsRepository against a local ApiServer by wiring it as the app does. A
 * BaseUrlStore is pointed at the server, an ApiClient is built on it with a snake_case Gson, and
 * the client creates the ProductReviewApi the repository uses. Three loadReviews calls for product
 * 101 then check the oldest-first order, the lowest-rated order and a four-star filter.
 */
package st.babyli.babylist.shop

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.entry.ApiServer
import st.babyli.babylist.model.catalog.ReviewSortRating
import st.babyli.babylist.repository.ProductReviewsRepository
import unnamed.BaseUrlStore
import unnamed.ProductReviewApi

/**
 * Product details, reviews: a product's reviews come from the API stand-in in the order
 * the chosen sort asks for, and a star rating narrows them to the reviews with that rating.
 */
@RunWith(RobolectricTestRunner::class)
class ProductReviewsTest {

    @Test
    fun reviewsAreSortedAndFilteredByRating() = runBlocking {
        val server = ApiServer()
        // The server is made inside the test, so try/finally stops it even when an assertion or
        // request throws.
        try {
            val context = RuntimeEnvironment.getApplication()
            val settings = BaseUrlStore(context.getSharedPreferences("api", Context.MODE_PRIVATE))
            settings.setBaseUrl(server.baseUrl)
            // LOWER_CASE_WITH_UNDERSCORES maps a camelCase field to a snake_case JSON key, e.g. a
            // field reviewCount reads the key review_count.
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val client = ApiClient(settings, gson, { null }, {})
            val repository = ProductReviewsRepository(
                client.create(ProductReviewApi::class.java),
                context.getSharedPreferences("reviews", Context.MODE_PRIVATE),
                Dispatchers.IO,
            )

            // getOrThrow turns a failed Result into a thrown exception, so a request or parse
            // failure fails the test with its cause rather than as a list mismatch.
            val oldest = repository.loadReviews(101, ReviewSortRating(ReviewSortRating.Sort.Oldest)).getOrThrow()
            assertEquals(listOf("Folds in a second", "Good but pricey"), oldest.map { it.title })

            val lowest = repository.loadReviews(101, ReviewSortRating(ReviewSortRating.Sort.LowestRated)).getOrThrow()
            // Lowest rated means ascending ratings: the 4.0 review comes before the 5.0 one.
            assertEquals(listOf(4.0, 5.0), lowest.map { it.rating })

            // Only rating is passed here, so the sort keeps its default, and the single four-star
            // review is all that remains.
            val fourStars = repository.loadReviews(101, ReviewSortRating(rating = 4)).getOrThrow()
            assertEquals(listOf("Good but pricey"), fourStars.map { it.title })
        } finally {
            server.stop()
        }
    }
}
