package st.babyli.babylist.menu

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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.AccountSettingsFragment
import unnamed.HelpLinksFragment
import st.babyli.babylist.ui.view.ValidationEditText
import unnamed.setText

/**
 * Job 15, account settings and about: the menu's about row opens the about screen in the menu's
 * activity through the app's Circuit, hosting the help links; the account row opens the account
 * form, whose changed name is saved on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class AccountSettingsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun theAboutRowOpensTheHelpLinks() {
        runBlocking { TestSession.signUp(server.baseUrl, "ava.about@example.com") }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, null)).setup()

        StandIn.tap(menu.get(), context.getString(R.string.about_title))
        lateinit var links: HelpLinksFragment
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<HelpLinksFragment>().firstOrNull()
            found?.binding?.let { links = found }
            found?.binding != null
        }
        val binding = links.binding!!
        assertEquals(context.getString(R.string.help_row_support_page), binding.row2.textView.text.toString())
        assertEquals(context.getString(R.string.help_row_call_support), binding.row4.textView.text.toString())
        assertEquals(context.getString(R.string.help_version, "3.84.0"), binding.versionText.text.toString())
        menu.destroy()
        StandIn.idle()
    }

    @Test
    fun theAccountRowOpensTheFormAndSavesAChangedName() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "ann.account@example.com", firstName = "Ann") }
        val users = component.userV3Repository.get()
        runBlocking { users.refresh() }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, null)).setup()

        StandIn.tap(menu.get(), context.getString(R.string.nav_account))
        lateinit var form: AccountSettingsFragment
        StandIn.until {
            val found = menu.get().supportFragmentManager.fragments.filterIsInstance<AccountSettingsFragment>().firstOrNull()
            found?.let { form = it }
            found?.view != null
        }
        val firstName = form.requireView().findViewById<ValidationEditText>(R.id.first_name_field)!!
        runCatching { StandIn.until { firstName.text == "Ann" } }
            .onFailure { throw AssertionError("first name '${firstName.text}', user ${users.getUser()?.firstName}", it) }
        assertEquals("ann.account@example.com", form.requireView().findViewById<ValidationEditText>(R.id.email_field)!!.text)

        firstName.setText("Annie")
        StandIn.idle()
        // The toolbar's save reaches the form through the menu child's state (its onNavigateUp).
        StandIn.tap(menu.get(), context.getString(R.string.save))
        StandIn.until {
            runBlocking { users.refresh() }
            users.getUser()?.firstName == "Annie"
        }
        menu.destroy()
        StandIn.idle()
    }
}
