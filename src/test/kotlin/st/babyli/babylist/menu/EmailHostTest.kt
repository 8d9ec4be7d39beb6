/*
 * Tests the shower email-host form in two ways, against an API server started once for the class.
 * One test takes the presenter from the signed-up component's own Circuit for an EmailHostScreen
 * with a new shower, and runs it with PresenterRun and a RecordingNavigator. A host with a name
 * but no email is flagged and the stack is left alone. With an email added, the confirmation is
 * pushed and the shower is read back from the server with its host. The other test launches
 * MenuActivity on the screen and waits for two of its texts.
 */
package st.babyli.babylist.menu

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.ScreenEvent
import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentScreen
import st.babyli.babylist.model.registry.Shower
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession

/**
 * Showers: the email-host form, from the app's Circuit, sends: a new shower with the
 * host typed in is saved for the registry on the API server stand-in and the email-sent
 * confirmation opens; a host with no email is flagged and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class EmailHostTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Applies snapshot changes and runs queued main-thread work before the database is
        // forgotten, so pending composition work runs while the database still exists.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theFormSavesTheShowerWithItsHostAndOpensTheConfirmation() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "eve.hosts@example.com")
        component.registryRepo.get().createRegistry("Eve's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        // A plain activity is enough to obtain the component's Circuit.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = EmailHostScreen(null, EmailHostScreen.SaveableState(), Shower(dateString = "2027-02-01", name = "Eve's shower"))
        val navigator = RecordingNavigator(screen)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, navigator) as Presenter<EmailHostScreen.State>
        val run = PresenterRun(this) { presenter.present() }

        // Any first state will do; it is used to type the name into host 0.
        run.awaitState { true }.eventSink(ScreenEvent.UpdateHostName(0, "Hal"))
        run.awaitState { it.saveableState.newHosts[0].name == "Hal" }.eventSink(ScreenEvent.SendEmailClicked)
        // With validation shown, the only new host carries the blank-email error.
        val flagged = run.awaitState { it.showValidationErrors }.saveableState.newHosts.single()
        assertEquals(R.string.email_error_blank, flagged.emailErrorResId)
        // The stack still holds only the form screen, so nothing was sent.
        assertEquals(listOf<Any>(screen), navigator.stack.toList())

        // run.state is the latest state; its eventSink is used directly, without waiting for a new
        // state.
        run.state.eventSink(ScreenEvent.UpdateHostEmail(0, "hal@example.com"))
        run.awaitState { it.saveableState.newHosts[0].email.isNotBlank() }.eventSink(ScreenEvent.SendEmailClicked)
        // Waits until the confirmation is on top and loading has finished.
        run.awaitState { navigator.stack.last() == EmailSentScreen && !it.isLoading }
        run.close()

        // Reloads the showers from the server, where exactly one must exist.
        val saved = component.showerListLoader.get().reload().getOrThrow().single()
        assertEquals("Eve's shower", saved.name)
        assertEquals(listOf("Hal" to "hal@example.com"), saved.hosts.map { it.name to it.email })
    }

    @Test
    fun theFormIsDrawnInTheMenusActivity() {
        runBlocking { TestSession.signUp(server.baseUrl, "eve.form@example.com") }
        val context = RuntimeEnvironment.getApplication()
        val screen = EmailHostScreen(null, EmailHostScreen.SaveableState(), Shower(name = "Eve's shower"))
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, screen)).setup()
        // Waits until the activity shows both the copy-me info text and the email call to action.
        StandIn.awaitTexts(menu.get()) {
            context.getString(R.string.email_host_copy_me_info) in it && context.getString(R.string.cta_email) in it
        }
        menu.destroy()
    }
}
