package st.babyli.babylist.feed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App
import st.babyli.babylist.model.feed.LinkFeedItem
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession

/**
 * Feed: the app's feed repository loads the feed's first page from the API server
 * stand-in — its guides as link items (its product picks carry no offers, so the app drops them) —
 * and holds it as the current feed.
 */
@RunWith(RobolectricTestRunner::class)
class FeedLoadTest {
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
    fun theFeedLoadsItsFirstPage() = runBlocking {
        TestSession.signUp(server.baseUrl, "fay.feed@example.com")
        val feedRepo = App.getInstance().feedRepo
        val feed = feedRepo.refresh().getOrThrow()
        assertTrue(feed.feedItems.any { it is LinkFeedItem && it.linkUrl.isNotEmpty() })
        assertEquals(feed, feedRepo.currentFeed())
    }
}
