package st.babyli.babylist.start

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theManifestsApplicationIsCreated() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, App.instance())
        // The singleton component is made once, for the created application.
        assertSame(App.appComponent, App.appComponent)
        assertSame(app, App.appComponent.application)
    }
}
