package st.babyli.babylist.start

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App
import st.babyli.babylist.entry.ApiServer

/**
 * The application's configuration, read through App.configRepository from the API server
 * stand-in that the app's API environment setting points at.
 */
@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Test
    fun theConfigurationComesFromTheApiAndStaysReadable() = runBlocking {
        App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val configRepository = App.instance().configRepository
        // Before any load the defaults stand in.
        assertEquals(false, configRepository.config.groupGiftEnabled)

        val loaded = configRepository.getOrFetch().getOrThrow()

        // The stand-in's configuration turns group gifts on and names the 10% buffer.
        assertTrue(loaded.groupGiftEnabled)
        assertEquals("10%", loaded.groupGiftGoalAmountBufferPercentDisplay)
        assertEquals(loaded, configRepository.config)
    }
}
