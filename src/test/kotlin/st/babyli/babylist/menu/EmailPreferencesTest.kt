/*
 * Drives the email-preferences screen end to end under Robolectric against one ApiServer shared by
 * the class. Each test signs up a new user, seeds that user's preferences through the user
 * repository, then launches MenuActivity with an intent for EmailPreferencesScreen. It then finds
 * the RegistryEmailPreferencesFragment among the activity's fragments, sets its check boxes or
 * phone field, and taps the save text. The repository is refreshed from the server to confirm the
 * write. The Room invalidation binding and the app database are set up and forgotten around every
 * test, while the server lives for the whole class.
 */
package st.babyli.babylist.menu

import android.widget.AutoCompleteTextView
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiUserV3
import st.babyli.babylist.api.request.UpdateUserRequest
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.RegistryEmailPreferencesFragment

/**
 * The registry's email preferences: the screen opens in the menu's activity through the
 * app's Circuit (as its deep-link destination starts it), its form shows the preferences stored on
 * the server, and a changed preference saved from the toolbar reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class EmailPreferencesTest {
    /**
     * One ApiServer serves every test in the class, and each test signs up under its own address.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Runs before each test, so the binding is in place before any sign-up touches the database.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * Runs after every test, failing ones included, so each test's sign-up works on a database the
     * previous test has let go of.
     */
    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun theFormShowsTheServersPreferencesAndSavesAChange() {
        // signUp is suspend, so runBlocking holds the test thread until the account exists; the
        // returned component supplies the repositories used below.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "emma.prefs@example.com", firstName = "Emma") }
        val users = component.userV3Repository.get()
        runBlocking {
            // Seeds newsletter on and announcements off so the form's starting state is known;
            // getOrThrow fails the test here rather than at a later, less clear assertion.
            users.updateCommunicationPreferences(emailPreferences = ApiUserV3.EmailPreferences(newsletter = true, announcements = false))
                .getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start, resume and visible, so the
        // EmailPreferencesScreen carried by the intent is taken up before the fragment search
        // below.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, EmailPreferencesScreen)).setup()

        // lateinit because the fragment is only assigned inside the StandIn.until lambda; reading
        // it before that assignment throws.
        lateinit var form: RegistryEmailPreferencesFragment
        // The condition keeps the fragment as soon as it exists but is true only once its view
        // exists, because requireView below throws before then.
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<RegistryEmailPreferencesFragment>().firstOrNull()
            found?.let { form = it }
            found?.view != null
        }
        // The !! makes a missing id in the inflated layout fail right here.
        val newsletter = form.requireView().findViewById<MaterialCheckBox>(R.id.newsletter)!!
        val announcements = form.requireView().findViewById<MaterialCheckBox>(R.id.announcements)!!
        // A checked newsletter box shows the server's preferences have reached the form; only
        // after that does the unchecked announcements box mean anything.
        StandIn.until { newsletter.isChecked }
        assertFalse(announcements.isChecked)

        // Setting isChecked fires the box's checked-change listeners just as a tap would, so only
        // announcements differs from the seeded values.
        announcements.isChecked = true
        StandIn.idle()
        // The toolbar's save reaches the form through the menu child's state (its onNavigateUp).
        StandIn.tap(menu.get(), context.getString(R.string.save))
        // Each evaluation refreshes the user from the server, so the condition turns true only
        // when the saved announcements flag is read back.
        StandIn.until {
            runBlocking { users.refresh() }
            users.getUser()?.emailPreferences?.announcements == true
        }
        // The unchanged newsletter preference must still be true after the save.
        assertTrue(users.getUser()?.emailPreferences?.newsletter == true)
        // The activity is destroyed before the test returns, so @After forgets the database with
        // no screen still open on it.
        menu.destroy()
        StandIn.idle()
    }

    /**
     * Checking and then unchecking unsubscribe-all must leave a pending change in place for the
     * save to send.
     */
    @Test
    fun aChangeStaysSavableAfterUnsubscribeAllIsCheckedAndUnchecked() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "lena.prefs@example.com", firstName = "Lena") }
        val users = component.userV3Repository.get()
        runBlocking {
            users.updateCommunicationPreferences(emailPreferences = ApiUserV3.EmailPreferences(newsletter = true, announcements = false))
                .getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, EmailPreferencesScreen)).setup()

        lateinit var form: RegistryEmailPreferencesFragment
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<RegistryEmailPreferencesFragment>().firstOrNull()
            found?.let { form = it }
            found?.view != null
        }
        val newsletter = form.requireView().findViewById<MaterialCheckBox>(R.id.newsletter)!!
        val announcements = form.requireView().findViewById<MaterialCheckBox>(R.id.announcements)!!
        // The unsubscribe-all box is set directly; like the other boxes, setting isChecked fires
        // its listeners.
        val unsubscribeAll = form.requireView().findViewById<MaterialCheckBox>(R.id.unsubscribe_all)!!
        StandIn.until { newsletter.isChecked }

        // Unchecking unsubscribe-all puts the boxes back as they were, announcements still changed.
        announcements.isChecked = true
        unsubscribeAll.isChecked = true
        // The two assignments run back to back with no idle between them, so the form receives
        // both transitions before the save is tapped.
        unsubscribeAll.isChecked = false
        StandIn.idle()
        StandIn.tap(menu.get(), context.getString(R.string.save))
        // Only announcements is read back; the restored newsletter value is not checked against
        // the server here.
        StandIn.until {
            runBlocking { users.refresh() }
            users.getUser()?.emailPreferences?.announcements == true
        }
        menu.destroy()
        StandIn.idle()
    }

    @Test
    fun unsubscribingFromAllEmailLeavesTextMessagesOn() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "sara.prefs@example.com", firstName = "Sara") }
        runBlocking {
            // Seeds newsletter on and, through CommunicationPreferencesUpdate(true), the
            // preference the form shows as the checked sms box, in one update.
            component.userV3Repository.get().updateCommunicationPreferences(
                emailPreferences = ApiUserV3.EmailPreferences(newsletter = true),
                communicationPreferences = UpdateUserRequest.CommunicationPreferencesUpdate(true),
            ).getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, EmailPreferencesScreen)).setup()

        lateinit var form: RegistryEmailPreferencesFragment
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<RegistryEmailPreferencesFragment>().firstOrNull()
            found?.let { form = it }
            found?.view != null
        }
        val newsletter = form.requireView().findViewById<MaterialCheckBox>(R.id.newsletter)!!
        val sms = form.requireView().findViewById<MaterialCheckBox>(R.id.sms_check_box)!!
        // Both boxes must be checked first, so the asserts below measure what unsubscribe-all did
        // and not a form that is still loading.
        StandIn.until { newsletter.isChecked && sms.isChecked }

        form.requireView().findViewById<MaterialCheckBox>(R.id.unsubscribe_all)!!.isChecked = true
        StandIn.idle()
        // Unsubscribe-all clears the email box but leaves the sms box checked; nothing is saved in
        // this test.
        assertFalse(newsletter.isChecked)
        assertTrue(sms.isChecked)
        menu.destroy()
        StandIn.idle()
    }

    @Test
    fun aPhoneNumberTypedWithTextMessagesOnIsSaved() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "nora.prefs@example.com", firstName = "Nora") }
        val users = component.userV3Repository.get()
        runBlocking {
            // Only the text-message preference is turned on, so the phone number is entered with
            // that option enabled.
            users.updateCommunicationPreferences(communicationPreferences = UpdateUserRequest.CommunicationPreferencesUpdate(true)).getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, EmailPreferencesScreen)).setup()
        lateinit var form: RegistryEmailPreferencesFragment
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<RegistryEmailPreferencesFragment>().firstOrNull()
            found?.let { form = it }
            found?.view != null
        }
        // The checked sms box shows the stored preference has loaded before the number is typed.
        StandIn.until { form.requireView().findViewById<MaterialCheckBox>(R.id.sms_check_box)!!.isChecked }

        // setText fires any TextWatcher attached to the field, as typing would.
        form.requireView().findViewById<AutoCompleteTextView>(R.id.phone_input)!!.setText("5551234567")
        StandIn.idle()
        StandIn.tap(menu.get(), context.getString(R.string.save))
        StandIn.until {
            runBlocking { users.refresh() }
            // The read-back is compared with the exact typed digits, so any reformatting on save
            // or on the server would fail this check.
            users.getUser()?.phoneNumber == "5551234567"
        }
        menu.destroy()
        StandIn.idle()
    }
}
