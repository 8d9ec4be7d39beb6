/*
 * Tests the push prompt presenter with a fake system permission dialog. `run` starts a recording
 * navigator on the prompt screen and builds the presenter over a shared-preferences file. It runs
 * the presenter inside a composition whose activity-result registry owner is the fake dialog, so
 * any permission launcher the presenter registers goes through it. The helper then sends one event
 * to the first state and waits until the navigator records a result. It returns the navigator with
 * the stored seen flag.
 */
package st.babyli.babylist.pushnotifications

import android.Manifest
import android.content.Context
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.feature.pushnotifications.PushPromptPresenter
import st.babyli.babylist.feature.pushnotifications.PushPromptScreen
import st.babyli.babylist.feature.pushnotifications.PushPromptScreen.PushPromptEvent
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.utility.EventTracker
import unnamed.LauncherRegistry

/**
 * Push notifications: the push prompt asks the system for POST_NOTIFICATIONS and closes
 * once the system answers; declining closes it at once. Either way it is marked seen on the feed.
 */
@RunWith(RobolectricTestRunner::class)
class PushPromptTest {
    /** Stands for the system permission dialog: records the request and answers [granted]. */
    private class SystemDialog(val granted: Boolean) : ActivityResultRegistry(), ActivityResultRegistryOwner {
        /**
         * Each launch input in order; staying empty proves nothing was launched.
         */
        val asked = mutableListOf<Any?>()
        /**
         * The registry is its own owner, so providing it as the composition local also supplies
         * this registry to any launcher.
         */
        override val activityResultRegistry get() = this
        /**
         * Answers synchronously inside the launch call by dispatching [granted] as the result, so
         * the presenter sees the system's answer at once.
         */
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            asked += input
            dispatchResult(requestCode, granted)
        }
    }

    private fun run(event: PushPromptEvent, dialog: SystemDialog): Pair<RecordingNavigator, Boolean> = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("push", Context.MODE_PRIVATE)
        val navigator = RecordingNavigator(PushPromptScreen())
        navigator.goTo(PushPromptScreen())
        val presenter = PushPromptPresenter(navigator, LauncherRegistry(), EventTracker.Provider2.getInstance(), prefs)
        val run = PresenterRun(this) {
            var state: PushPromptScreen.PushPromptState? = null
            // The state is read out of the provider's content lambda; present() runs during this
            // composition, so it is set by the time it is returned.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides dialog) { state = presenter.present() }
            state!!
        }
        // The first state, whatever it holds, gets the event.
        run.awaitState { true }.eventSink(event)
        // Waits until the screen has closed, which is what both tests count on.
        run.awaitState { navigator.results.isNotEmpty() }
        run.close()
        // The default is false, so a true value can only come from the presenter writing the key.
        navigator to prefs.getBoolean("has_seen_push_prompt_on_feed", false)
    }

    @Test
    fun asksTheSystemThenCloses() {
        // Denied here, to show that the prompt closes once the system answers, whatever the answer
        // is.
        val dialog = SystemDialog(granted = false)
        val (navigator, seen) = run(PushPromptEvent.ShowSystemPushRequestDialog, dialog)
        assertEquals(listOf<Any?>(Manifest.permission.POST_NOTIFICATIONS), dialog.asked)
        assertEquals(1, navigator.results.size)
        assertTrue(seen)
    }

    @Test
    fun decliningClosesWithoutAskingTheSystem() {
        // Granted here, so a request sent by mistake would have been recorded and answered rather
        // than passing unnoticed.
        val dialog = SystemDialog(granted = true)
        val (navigator, seen) = run(PushPromptEvent.PushDeclined, dialog)
        assertTrue(dialog.asked.isEmpty())
        assertEquals(1, navigator.results.size)
        assertTrue(seen)
    }
}
