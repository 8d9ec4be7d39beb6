/*
 * Builds the return-info sheet presenter directly for the giver Rose, takes its first state and
 * checks the email it carries. It then sends the request-instructions event and reads from the
 * activity's Robolectric shadow what was started: a chooser that wraps an ACTION_SENDTO email
 * addressed to the giver.
 */
package st.babyli.babylist.gifttracker

import android.content.Intent
import androidx.activity.ComponentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetPresenter
import st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetScreen
import st.babyli.babylist.registry.PresenterRun
import unnamed.DeeplinkNavigator
import unnamed.StringResolver

/**
 * Gift tracker, gift details: the return-info sheet of a gift shows the giver's email,
 * and asking for return instructions opens an email to that giver.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnInfoSheetTest {
    @Test
    fun askingForReturnInstructionsWritesToTheGiver() = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = ReturnInfoBottomSheetPresenter(
            ReturnInfoBottomSheetScreen("Rose", "rose@example.com"),
            StringResolver(RuntimeEnvironment.getApplication()), DeeplinkNavigator(activity),
        )
        val run = PresenterRun(this) { presenter.present() }
        // A predicate that is always true returns the first state the presenter produces.
        val state = run.awaitState { true }
        assertEquals("rose@example.com", state.email)

        state.eventSink(ReturnInfoBottomSheetScreen.Event.OnClickRequestInstructions)
        run.close()
        // nextStartedActivity takes the next intent the shadow recorded. If nothing was started it
        // is null, and reading its action fails the test.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // EXTRA_EMAIL holds a string array, so the single address is compared as a one-element
        // array.
        assertArrayEquals(arrayOf("rose@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
