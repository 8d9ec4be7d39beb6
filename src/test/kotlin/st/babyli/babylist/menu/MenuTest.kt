/*
 * Three Robolectric tests share one ApiServer and each first signs up its own account. The first
 * builds MenuPresenter through PresenterFactory from the component and a plain ComponentActivity,
 * sends row clicks and log out, and checks RecordingNavigator and the auth repository's user
 * state. The other two launch MenuActivity from an intent, one from MenuActivity.Launcher and one
 * from LiveChatDestination, and read the next started activity from Robolectric's shadow. After
 * each test the app database is dropped and the static EventTracker instance is reset to null.
 */
package st.babyli.babylist.menu

import androidx.activity.ComponentActivity
import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import st.babyli.babylist.feature.healthbanner.HealthBannerPresenter
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import st.babyli.babylist.feature.healthbanner.HomeNoticesMapper
import st.babyli.babylist.feature.menu.MenuListEntry
import st.babyli.babylist.feature.menu.MenuPresenter
import st.babyli.babylist.feature.menu.MenuScreen
import st.babyli.babylist.feature.menu.MenuScreen.MenuItem.ClickAction
import st.babyli.babylist.feature.menu.PresenterFactory
import st.babyli.babylist.feature.menu.registry.RegistryMenuScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AuthRepository
import unnamed.DeeplinkNavigator
import unnamed.LiveChatDestination
import zendesk.classic.messaging.MessagingActivity
import unnamed.MenuItemsLoader

/**
 * Menu: the menu screen's presenter, made through its presenter factory, lists the
 * account block first; the registry settings row opens the registry menu at that row's position,
 * and log out shows the loading state and ends the session. The menu's activity draws the menu
 * through the app's Circuit, and its orders row opens the orders; the live chat opens the menu's
 * activity, which sets up the chat and opens its messaging screen.
 */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * Started once before the class's tests and stopped after the last; each test separates its
     * data by signing up a different account.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabaseAndTracker() {
        TestSession.forgetAppDb()
        // EventTracker holds a static instance, and clearing it keeps the tracker from one test
        // out of the next.
        st.babyli.babylist.utility.EventTracker.instance = null
    }

    @Test
    fun rowsOpenTheirScreensAndLogOutEndsTheSession() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "mia.menu@example.com")
        // A ComponentActivity driven through setup gives DeeplinkNavigator an activity context.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val deeplinks = DeeplinkNavigator(activity)
        val tracker = component.eventTracker.get()
        // Handed to MenuPresenter. Each create builds a HealthBannerPresenter from the same
        // component, deeplinks and tracker as the menu.
        val banners = object : HealthBannerPresenter.Factory {
            override fun create(screen: HealthBannerScreen, onDismiss: () -> Unit) = HealthBannerPresenter(
                screen, onDismiss, deeplinks, tracker, component.stringResolver(),
                HomeNoticesMapper(component.homeItemsLoader.get()), component.featureFlagsRepo.get(),
            )
        }
        val navigator = RecordingNavigator(MenuScreen(EventLocation.LEFT_NAV_MENU))
        // create is given the navigator's top screen, which is the LEFT_NAV_MENU MenuScreen the
        // navigator was seeded with.
        val presenter = PresenterFactory { circuit, screen ->
            MenuPresenter(
                circuit, screen, deeplinks, tracker, component.userV3Repository.get(), MenuItemsLoader(tracker),
                component.menuLoader(), component.debugHelper.get(), component.featureFlagsRepo.get(), banners,
            )
        }.create(navigator.peek()!!, navigator, CircuitContext.EMPTY) as MenuPresenter
        val run = PresenterRun(this) { presenter.present() }

        val menu = run.awaitState { true }
        // Only MenuAction entries carry a click event. Headers and other entries are filtered out
        // before the first row is compared.
        val rows = menu.menuItems.filterIsInstance<MenuListEntry.MenuAction>().map { it.onClickEvent }
        assertEquals(ClickAction.AccountClickAction.ClickAccountAction, rows.first())

        // Registry settings pushes RegistryMenuScreen with the same location and position 2, which
        // is read back from the top of the navigator.
        menu.eventSink(ClickAction.AccountClickAction.ClickRegistryAction)
        assertEquals(RegistryMenuScreen(EventLocation.LEFT_NAV_MENU, 2), navigator.peek())

        menu.eventSink(MenuScreen.MenuItem.LogOutAction)
        // Log out first shows loading. The end of the session is then awaited on the user state,
        // capped at five seconds so a logout that never finishes fails rather than hangs.
        run.awaitState { it.loading }
        withTimeout(5_000) {
            component.authRepository.get().userStateFlow.first { it == AuthRepository.UserAuthState.LoggedOut }
        }
        run.close()
    }

    @Test
    fun theMenusActivityDrawsTheMenuAndItsOrdersRowOpensTheOrders() {
        // Blocks until sign-up completes, so the activity is built after the account exists.
        runBlocking { TestSession.signUp(server.baseUrl, "omar.menu@example.com") }
        val context = RuntimeEnvironment.getApplication()
        // setup runs the activity through create, start and resume, so its content is composed
        // before the tap.
        val activity = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, null)).setup().get()

        StandIn.tap(activity, context.getString(R.string.nav_orders))
        // The orders row starts a separate activity rather than navigating inside the menu; the
        // started intent names BasicCircuitActivity.
        assertEquals(BasicCircuitActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theLiveChatOpensTheMessagingScreen() {
        runBlocking { TestSession.signUp(server.baseUrl, "lena.chat@example.com") }
        val context = RuntimeEnvironment.getApplication()
        // There is no tap here: launching with the live chat intent alone makes MenuActivity start
        // MessagingActivity during setup.
        val activity = Robolectric.buildActivity(MenuActivity::class.java, LiveChatDestination.createIntent(context)).setup().get()
        assertEquals(MessagingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
