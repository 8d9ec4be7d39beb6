package st.babyli.babylist.menu

import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentPresenterFactory
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentScreen
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ShowerEmailSentFactory

/**
 * Showers: once the host's email is sent, the confirmation stays up a moment and then
 * brings the shower collection back on top: the screens above a collection on the back stack are
 * closed, and with no collection on the stack one is opened.
 */
@RunWith(RobolectricTestRunner::class)
class ShowerEmailSentTest {
    private val collection = ShowerCollectionScreen(EventLocation.NONE)

    private fun confirmationOn(navigator: RecordingNavigator, until: (List<Any>) -> Boolean) = runBlocking {
        val presenter = EmailSentPresenterFactory(ShowerEmailSentFactory())
            .create(EmailSentScreen, navigator, CircuitContext.EMPTY)!!
        val run = PresenterRun(this) { presenter.present() }
        run.awaitState { until(navigator.stack.toList()) }
        run.close()
    }

    @Test
    fun returnsToTheCollectionBelow() {
        val navigator = RecordingNavigator(collection).apply { goTo(EmailSentScreen) }
        confirmationOn(navigator) { it.size == 1 }
        assertEquals(listOf(collection), navigator.stack.toList())
    }

    @Test
    fun opensTheCollectionWhenNoneIsBelow() {
        val navigator = RecordingNavigator(EmailSentScreen)
        confirmationOn(navigator) { it.size == 2 }
        assertEquals(listOf(EmailSentScreen, collection), navigator.stack.toList())
    }
}
