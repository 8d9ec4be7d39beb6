package st.babyli.babylist.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.entry.ApiServer
import st.babyli.babylist.feature.deeplinking.DeeplinkActivity
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen
import st.babyli.babylist.feature.home.HomeActivity
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.BasicCircuitActivity

/**
 * Job 21: a link viewed in the deep-link activity (injected by the activity component) opens its
 * native screen for a signed-in user; a signed-out user is sent home.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkActivityTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private fun view(url: String): Pair<DeeplinkActivity, Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url), RuntimeEnvironment.getApplication(), DeeplinkActivity::class.java)
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity to shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun aSignedInUsersLinkOpensItsScreen() {
        runBlocking { TestSession.signUp(server.baseUrl, "deeplink@example.com") }
        val (activity, started) = view("https://www.babylist.com/registry/home?hbb=true")
        assertEquals(BasicCircuitActivity::class.java.name, started.component?.className)
        assertEquals(HelloBabyBoxScreen, started.extras?.get("arg_screen"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSignedOutUserIsSentHome() {
        val (activity, started) = view("https://www.babylist.com/registry/home?hbb=true")
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertTrue(activity.isFinishing)
    }
}
