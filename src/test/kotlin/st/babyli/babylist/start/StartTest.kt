package st.babyli.babylist.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.BabyListApplication

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theManifestsApplicationIsCreatedAndItsLauncherIsTheSplash() {
        // Created from the manifest, its SDK set-up run (network off, no keys).
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BabyListApplication)
        assertSame(app, App.instance())
        // The singleton component is made once, for the created application.
        assertSame(app, App.appComponent.application)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("st.babyli.babylist.ui.activity.SplashLauncherActivity", launch.component!!.className)
    }
}
