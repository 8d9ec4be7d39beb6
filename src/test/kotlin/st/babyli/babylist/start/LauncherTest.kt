/*
 * Both tests go through launchAndFollow, which builds the launcher from the package's launch
 * intent and polls until it starts another activity. It then builds that activity and checks it
 * did not finish at once. The tests differ only in the session they set up first: the signed-out
 * test points the base URL at the class's server, and the signed-in test signs up against that
 * same server.
 */
package st.babyli.babylist.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.entry.ApiServer
import st.babyli.babylist.feature.home.HomeActivity
import st.babyli.babylist.feature.landing.LandingActivity
import st.babyli.babylist.registry.TestSession

/**
 * The manifest's launcher, injected by the activity component, routes by session: a signed-out
 * user to the landing screen, a signed-in one home; the screen it starts opens.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private fun launchAndFollow(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        // next stays null until the first started intent. The loop gives up to 200 turns of 100 ms
        // looper time, so the looper clock can advance 20 s, plus a 25 ms real sleep on each empty
        // turn, so background threads get up to about 5 s of wall time.
        var next: Intent? = null
        // The launcher routes a signed-in user after its background calls answer: real time passes too.
        repeat(200) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // The elvis branch sleeps and still yields null, so the next turn polls again.
                next = shadowOf(app).nextStartedActivity ?: null.also { Thread.sleep(25) }
            }
        }
        val opened = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A screen that finishes during its own set-up would be a hand-over, so the one returned
        // must stay open.
        assertFalse(opened.isFinishing)
        return opened
    }

    @Test
    fun signedOutTheLauncherOpensTheLanding() {
        App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
        assertEquals(LandingActivity::class.java, launchAndFollow().javaClass)
    }

    @Test
    fun signedInTheLauncherOpensHome() {
        // The sign-up runs before launch so the launcher finds a session; this test makes no
        // setBaseUrl call of its own.
        runBlocking { TestSession.signUp(server.baseUrl, "launcher@example.com") }
        assertEquals(HomeActivity::class.java, launchAndFollow().javaClass)
    }
}
