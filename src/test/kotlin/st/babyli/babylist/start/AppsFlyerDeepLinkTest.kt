/*
 * Builds DeepLinkHandler's listener from the app's auth repository and a DeeplinkNavigator, and
 * feeds it DeepLinkResults whose link values come from a map. Each test then reads which activity,
 * if any, the application was asked to start.
 */
package st.babyli.babylist.start

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import unnamed.DeepLinkHandler
import unnamed.DeeplinkNavigator

/** An AppsFlyer password-reset link, handled as the application subscribes its handler. */
@RunWith(RobolectricTestRunner::class)
class AppsFlyerDeepLinkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val listener =
        DeepLinkHandler(App.appComponent.authRepository.get(), DeeplinkNavigator(app)).deepLinkListener

    /**
     * Wraps the values in a DeepLink through AFKeystoreWrapper and passes null as the result's
     * error.
     */
    private fun open(values: Map<String, String>) =
        listener.onDeepLinking(DeepLinkResult(DeepLink.AFKeystoreWrapper(values), null))

    @Test
    fun aPasswordResetLinkOpensTheLandingWithItsCredentials() {
        open(mapOf("link" to "https://registry.page.example/reset?auth_token=token1&email=ada@example.com" +
            "&session_login_method=magic_link"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("st.babyli.babylist.feature.landing.LandingActivity", started.component?.className)
        // The started intent carries the credentials rebuilt under the app's own scheme, in the
        // order auth_token, session_login_method, email.
        assertEquals("exampleapp://?auth_token=token1&session_login_method=magic_link&email=ada@example.com",
            started.getStringExtra("deeplinkUrl"))
    }

    @Test
    fun aResetLinkMissingItsTokenOpensNothing() {
        // With auth_token absent, no activity is started at all.
        open(mapOf("link" to "https://registry.page.example/reset?email=ada@example.com&session_login_method=magic_link"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
