package st.babyli.babylist.menu

import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.deeplinking.DeeplinkActivity
import st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksScreen
import st.babyli.babylist.feature.menu.child.debug.deeplinks.DeeplinkOverlay
import st.babyli.babylist.feature.menu.child.debug.deeplinks.DeeplinkOverlay.DeeplinkOverlayEvent
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.DebugDeeplinks
import unnamed.ErrorData

/**
 * Job 25 (debug menu, deep links): the list's presenter as the app's Circuit serves it. Choosing a
 * deep link shows its dialog; the URL the dialog is submitted with is handed to the app's own deep
 * link handling (DeeplinkActivity, as a VIEW of that URL).
 */
@RunWith(RobolectricTestRunner::class)
class DebugDeeplinksTest {
    /** The deep link's dialog as the user submits it unchanged; it keeps what it was shown. */
    private class SubmittedDialog : OverlayHost {
        val shown = mutableListOf<Overlay<*>>()
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown.add(overlay)
            return DeeplinkOverlayEvent.SubmitClicked((overlay as DeeplinkOverlay).selectedUrl) as Result
        }
    }

    @Test
    fun choosingADeepLinkOpensItThroughTheAppsDeepLinkHandling() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity, errors)
            .presenter(DebugDeeplinksScreen, RecordingNavigator(DebugDeeplinksScreen)) as Presenter<DebugDeeplinksScreen.State>
        val dialog = SubmittedDialog()
        val latest = mutableStateOf<DebugDeeplinksScreen.State?>(null)
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides dialog) { latest.value = presenter.present() }
            latest.value ?: DebugDeeplinksScreen.State()
        }
        val list = run.awaitState { it.deeplinksByCategory.isNotEmpty() }
        val health = list.deeplinksByCategory.getValue(DebugDeeplinks.Category.Registry)
            .single { it == DebugDeeplinks.Deeplink.Health }
        list.eventSink(DebugDeeplinksScreen.Event.OnDeeplinkClicked(health, health.urls.single()))

        var started: Intent? = null
        run.awaitState { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
        val opened = started!!
        val shown = dialog.shown.single() as DeeplinkOverlay
        assertEquals(health.title, shown.deeplinkLabel)
        assertEquals(health.urls.single(), shown.selectedUrl)
        assertEquals(DeeplinkActivity::class.java.name, opened.component?.className)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(health.urls.single(), opened.dataString)
        assertEquals(null, errors.replayCache.firstOrNull())
        run.close()
    }
}
