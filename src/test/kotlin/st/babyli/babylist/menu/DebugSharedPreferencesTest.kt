/*
 * Drives the shared-preferences debug presenter over two real SharedPreferences files, the user
 * file and the memory file, each seeded with one key. The presenter comes from PresenterFactory
 * wrapping a hand-built factory. It runs inside a composition that provides Answers as the overlay
 * host, so each dialog it shows is answered from a queue in order: first a submit of 7, then a
 * reset. A local awaitState waits on the last composed state. The test clicks the single listed
 * entry twice and checks the memory file after each answer.
 */
package st.babyli.babylist.menu

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesPresenter
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen.DebugSharedPreferencesState
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.EditSharedPrefOverlay
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.PresenterFactory
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.SharedPrefsEvent
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.ClipboardHelper
import unnamed.DialogHost
import unnamed.SimpleState
import unnamed.StringResolver

/**
 * Debug menu, shared preferences, the presenter built as the activity component builds it:
 * the debug row lists the debug store only; the editor's submit writes the value, its reset removes it.
 */
@RunWith(RobolectricTestRunner::class)
class DebugSharedPreferencesTest {
    @After
    fun settleCompose() {
        // Pending Compose snapshot writes are applied and the main looper's queued work is run, so
        // the composition leaves no work pending when the test ends.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the editor dialogs in turn. */
    private class Answers(vararg answers: Any) : OverlayHost {
        /**
         * Answers are taken from the front; a show call with the queue already empty makes
         * removeFirst throw NoSuchElementException.
         */
        val queue = ArrayDeque(answers.toList())
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = queue.removeFirst() as Result
    }

    @Test
    fun theDebugStoreIsListedAndItsEditorWritesAndResetsAValue() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val user = app.getSharedPreferences(app.getString(R.string.user_preference), Context.MODE_PRIVATE)
        val memory = app.getSharedPreferences("memory_preferences", Context.MODE_PRIVATE)
        // commit writes synchronously, so both values are stored before the presenter reads them.
        user.edit().putString("user_only", "u").commit()
        memory.edit().putInt("feed_count", 3).commit()
        val screen = DebugSharedPreferencesScreen(DebugSharedPreferencesScreen.Type.DebugSharedPreferences)
        val navigator = RecordingNavigator(screen)
        val factory = object : DebugSharedPreferencesPresenter.PresenterFactory {
            override fun create(navigator: Navigator, screen: DebugSharedPreferencesScreen) =
                DebugSharedPreferencesPresenter(screen, navigator, StringResolver(app), SimpleState(), DialogHost(),
                    ClipboardHelper(app), user, memory)
        }
        // The result is nullable; !! fails the test if no presenter is made for this screen.
        val presenter = PresenterFactory(factory).create(screen, navigator, CircuitContext.EMPTY)!!
        val answers = Answers(EditSharedPrefOverlay.Action.SubmitClicked(7), EditSharedPrefOverlay.Action.ResetClicked<Int>())
        var latest: DebugSharedPreferencesState? = null
        val run = PresenterRun(this) {
            // Providing the overlay host around present routes the presenter's dialogs to Answers;
            // each composition stores its state in latest.
            CompositionLocalProvider(LocalOverlayHost provides answers) { latest = presenter.present() as DebugSharedPreferencesState }
        }
        // Waits on latest rather than the run's own state, which is not typed as
        // DebugSharedPreferencesState; the predicate holds only once latest is non-null and
        // matches.
        suspend fun awaitState(predicate: (DebugSharedPreferencesState) -> Boolean): DebugSharedPreferencesState {
            run.awaitState { latest?.let(predicate) == true }
            return latest!!
        }
        val listed = awaitState { it.prefs.entries.isNotEmpty() }
        // Only the memory file's key is listed; user_only from the user file is absent for the
        // debug store type.
        assertEquals(listOf("feed_count" to 3), listed.prefs.entries.map { it.key to it.value })

        // The first click opens the editor, which takes the queued SubmitClicked(7), so feed_count
        // goes from 3 to 7.
        listed.eventSink(SharedPrefsEvent.ButtonClicked(listed.prefs.entries.single()))
        val edited = awaitState { it.prefs.entries.singleOrNull()?.value == 7 }
        assertEquals(7, memory.getInt("feed_count", 0))

        // The second click takes ResetClicked, which removes the key, so the list becomes empty.
        edited.eventSink(SharedPrefsEvent.ButtonClicked(edited.prefs.entries.single()))
        awaitState { it.prefs.entries.isEmpty() }
        assertFalse(memory.contains("feed_count"))
        run.close()
    }
}
