/*
 * Launches the app the way the launcher would, with the API base URL pointed at a local server,
 * and follows the launcher to whatever it starts. That intent is then built as the landing
 * activity, and the test reads its three button labels and clicks the first. The one server is
 * shared by the class.
 */
package st.babyli.babylist.start

import android.app.Activity
import android.os.Looper
import android.widget.Button
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.entry.ApiServer
import st.babyli.babylist.feature.landing.LandingActivity
import st.babyli.babylist.feature.onboarding.OnboardingActivity

/**
 * The landing screen a signed-out user reaches from the launcher names each button by what it
 * does (its strings are the ones the code names by number), and the one reading "Sign up" starts
 * the sign-up.
 */
@RunWith(RobolectricTestRunner::class)
class LandingWordsTest {
    companion object {
        /**
         * One server for the whole class: it starts before the first test and stops after the
         * last, so its baseUrl is fixed for every test here.
         */
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Test
    fun theLandingsButtonsSayWhatTheyDo() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the launcher is built, so the launcher's calls go to the class's server.
        App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        var next = shadowOf(app).nextStartedActivity
        // Polls up to 50 times, each time advancing the main looper by 100 ms, so the launcher
        // gets at most 5 s of looper time to start its next screen; once an intent is found, the
        // remaining turns do nothing.
        repeat(50) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(app).nextStartedActivity
            }
        }
        // The started intent is built as LandingActivity whatever component it names, then the
        // looper is idled another second so the screen settles before its buttons are read.
        val landing = Robolectric.buildActivity(LandingActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun words(id: Int) = landing.findViewById<Button>(id)!!.text.toString()

        assertEquals("Sign up", words(R.id.button_primary))
        assertEquals("Log in", words(R.id.button_secondary))
        assertEquals("Find a registry", words(R.id.button_tertiary))

        // The click's result is checked by class name only, taken from the application's
        // started-activity queue.
        landing.findViewById<Button>(R.id.button_primary)!!.performClick()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
