/*
 * Starts IxrenoChatActivity under Robolectric after setting the SDK's global key and data
 * parameters. It then checks the intent the activity launched for the vendor activity, and the
 * host's place in the SDK's listener registry. Closing the widget finishes the host, and once the
 * host is destroyed the registry is empty.
 */
package st.babyli.babylist.chat

import ai.ixreno.IxrenoActivity
import ai.ixreno.IxrenoSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.chat.IxrenoChatActivity

/**
 * Web chat: the chat host opens the vendor's chat screen with the app's key and
 * parameters, listens to it once, and leaves (unregistered) when the widget closes.
 */
@RunWith(RobolectricTestRunner::class)
class IxrenoChatTest {
    @Test
    fun opensTheVendorChatAndLeavesWhenItCloses() {
        val app = RuntimeEnvironment.getApplication()
        // These SDK settings are global, and the started intent must carry exactly these values.
        IxrenoSdk.apiKey = "chat-key"
        IxrenoSdk.dataParameters = mapOf("email" to "ada@example.com")
        val controller = Robolectric.buildActivity(IxrenoChatActivity::class.java).setup()
        val host = controller.get()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(IxrenoActivity::class.java.name, started.component!!.className)
        assertEquals("chat-key", started.getStringExtra("ai.ixreno.API_KEY"))
        // The parameters travel as a serializable extra, so a HashMap with the same entries is
        // expected back.
        assertEquals(hashMapOf("email" to "ada@example.com"), started.getSerializableExtra("ai.ixreno.DATA_PARAMETERS"))
        // The host is the one and only active listener.
        assertEquals(listOf(host), IxrenoSdk.listenerRegistry.activeListeners())

        host.onWidgetClosed()
        assertTrue(host.isFinishing)
        // The registry is checked for emptiness only after destroy; finishing alone is asserted
        // before it.
        controller.destroy()
        assertTrue(IxrenoSdk.listenerRegistry.activeListeners().isEmpty())
    }
}
