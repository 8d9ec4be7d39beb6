/*
 * Checks that ReviewSummaryRepository answers a repeated request for the same product id with the
 * identical object it returned before, while a different id yields a new object with its own
 * review count. The test wires the app's ApiClient to a loopback ApiServer by writing its base URL
 * into a BaseUrlStore over a private preferences file, then hands the client's ProductReviewApi to
 * the repository. The server is stopped in a finally block, so a failed assertion does not leave
 * its process running.
 */
package st.babyli.babylist.data

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.entry.ApiServer
import unnamed.BaseUrlStore
import unnamed.ProductReviewApi
import unnamed.ReviewSummaryRepository

/**
 * A product's review summary, read from the API stand-in through the app's review API: asked
 * again for the same product it comes from the repository's cache; another product is fetched.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewSummaryCacheTest {

    @Test
    fun sameProductIsServedFromTheCacheAndAnotherIsFetched() = runBlocking {
        val server = ApiServer()
        try {
            val context = RuntimeEnvironment.getApplication()
            val settings = BaseUrlStore(context.getSharedPreferences("api", Context.MODE_PRIVATE))
            settings.setBaseUrl(server.baseUrl)
            // With this policy Gson maps camelCase properties such as reviewCount to
            // underscore-separated JSON names when it reads the responses.
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val client = ApiClient(settings, gson, { null }, {})
            val repository = ReviewSummaryRepository(client.create(ProductReviewApi::class.java))

            val first = repository.getSummary(101).getOrThrow()
            assertEquals(2, first.summary!!.reviewCount)
            // assertSame compares references, so a second fetch that built a new but equal object
            // would fail here; this is what shows the cache answered.
            assertSame(first, repository.getSummary(101).getOrThrow())

            val other = repository.getSummary(102).getOrThrow()
            // A distinct object for 102 shows the cache is kept per product id rather than handing
            // back the one summary it already holds.
            assertNotSame(first, other)
            assertEquals(0, other.summary!!.reviewCount)
        } finally {
            server.stop()
        }
    }
}
