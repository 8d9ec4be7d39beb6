/*
 * Both tests set the base URL first, because links are judged against it. The first test follows
 * navigate to the activity it starts, while the second only asks resolveDestination and compares
 * what it returns.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen
import st.babyli.babylist.ui.activity.BasicCircuitActivity

/**
 * A link the app knows opens its native screen: the navigator the application builds (with the
 * application's link table) resolves it and starts the screen's activity.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkNavigationTest {

    @Test
    fun aFreeBoxLinkOpensItsScreen() {
        App.appComponent.baseUrlStore.get().setBaseUrl("https://www.registry.example/")
        val app = RuntimeEnvironment.getApplication() as App

        // The hbb=true query on the registry home path is what selects HelloBabyBoxScreen in the
        // assertion below.
        DeeplinkNavigator(app).navigate("https://www.registry.example/registry/home?hbb=true", EventLocation.DEEP_LINK)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(BasicCircuitActivity::class.java.name, started.component?.className)
        assertEquals(HelloBabyBoxScreen, started.extras?.get("arg_screen"))
    }

    @Test
    fun theRegistrySiteRootOpensAsAWebPageWhenNoRegistryIsLoaded() {
        App.appComponent.baseUrlStore.get().setBaseUrl("https://www.registry.example/")
        val app = RuntimeEnvironment.getApplication() as App
        // This host is another subdomain of the base URL's domain.
        val link = "https://my.registry.example/"

        val destination = DeeplinkNavigator(app).resolveDestination(EventLocation.DEEP_LINK, link)

        // With no registry loaded, the root resolves to a standard browser destination that
        // carries the link and a null second field.
        assertEquals(BrowserDestination.Standard(EventPayload.Web(link, null)), destination)
    }
}
