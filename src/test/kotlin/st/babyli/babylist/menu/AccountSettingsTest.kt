/*
 * Drives MenuActivity under Robolectric after a sign-up on the local ApiServer and checks three
 * paths from the menu: the about row shows the help links, the account row's form saves a changed
 * first name, and the delete-account link leads through the pause offer to the delete
 * confirmation. Taps and waits go through StandIn. Each wait finds a fragment in the activity's
 * supportFragmentManager and passes only once that fragment's binding or view exists, so the view
 * reads after it never meet null. The delete path's sheets draw Compose content in dialogs, which
 * tapInDialogs searches. Every test destroys the activity and idles at the end.
 */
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
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseBottomSheetDialogFragment
import unnamed.ConfirmAccountDeleteSheet

/**
 * Account settings and about: the menu's about row opens the about screen in the menu's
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
        // Only the signed-in session is needed here, so the returned component is not kept.
        runBlocking { TestSession.signUp(server.baseUrl, "ava.about@example.com") }
        val context = RuntimeEnvironment.getApplication()
        // Unlike the address tests, no screen is passed in the intent.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, null)).setup()

        StandIn.tap(menu.get(), context.getString(R.string.about_title))
        lateinit var links: HelpLinksFragment
        // links is assigned inside the wait only once the fragment's binding exists, so the read
        // after the wait never meets an uninitialised lateinit.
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
        // The first name given at sign-up is the value the form is expected to show before the
        // edit.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "ann.account@example.com", firstName = "Ann") }
        val users = component.userV3Repository.get()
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
        // runCatching turns a failed wait into an AssertionError that shows both the field's text
        // and the stored user's first name, and keeps the original failure as its cause.
        runCatching { StandIn.until { firstName.text == "Ann" } }
            .onFailure { throw AssertionError("first name '${firstName.text}', user ${users.getUser()?.firstName}", it) }
        assertEquals("ann.account@example.com", form.requireView().findViewById<ValidationEditText>(R.id.email_field)!!.text)

        firstName.setText("Annie")
        // Idling after setText lets the edit settle before the toolbar save is tapped.
        StandIn.idle()
        // The toolbar's save reaches the form through the menu child's state (its onNavigateUp).
        StandIn.tap(menu.get(), context.getString(R.string.save))
        // The user is refreshed from the server before each check, so the name compared is the one
        // the server saved, not only the form's edit.
        StandIn.until {
            runBlocking { users.refresh() }
            users.getUser()?.firstName == "Annie"
        }
        menu.destroy()
        StandIn.idle()
    }

    @Test
    fun theDeleteLinkOffersThePauseThenTheDeleteConfirmation() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "dan.delete@example.com") }
        runBlocking {
            component.registryRepo.get().createRegistry("Dan's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, null)).setup()
        // Because fragments is a lambda, each call reads the current fragment list rather than a
        // snapshot taken at this line.
        val fragments = { menu.get().supportFragmentManager.fragments }
        StandIn.tap(menu.get(), context.getString(R.string.nav_account))
        StandIn.until { fragments().filterIsInstance<AccountSettingsFragment>().firstOrNull()?.view != null }
        // The prompt's text must be Spanned with exactly one ClickableSpan; single() fails on none
        // or several, and that span's onClick is called directly with the prompt as its view.
        val prompt = fragments().filterIsInstance<AccountSettingsFragment>().single().requireView()
            .findViewById<TextView>(R.id.delete_account_prompt)!!
        (prompt.text as Spanned).getSpans(0, prompt.text.length, ClickableSpan::class.java).single().onClick(prompt)

        // The registry is not paused: the pause offer shows first; going on opens the delete confirmation.
        StandIn.until { fragments().any { it is ConfirmPauseBottomSheetDialogFragment } }
        // On the pause offer, the delete_account text is the choice that goes on to deleting.
        tapInDialogs(context.getString(R.string.delete_account))
        // Both conditions are needed: the pause sheet has to be gone and the confirmation sheet
        // present before its button is searched for.
        StandIn.until { fragments().none { it is ConfirmPauseBottomSheetDialogFragment } && fragments().any { it is ConfirmAccountDeleteSheet } }
        tapInDialogs(context.getString(R.string.delete))
        StandIn.until { fragments().none { it is ConfirmAccountDeleteSheet } }
        menu.destroy()
        StandIn.idle()
    }

    /** Taps the node showing [text] in the dialogs shown (the sheets and their Compose dialogs). */
    private fun tapInDialogs(text: String) {
        // Returns the node itself followed by all its descendants, depth first.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Collects every Compose root found anywhere under the view, searching all children
        // recursively.
        fun roots(view: android.view.View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        lateinit var found: SemanticsNode
        StandIn.until {
            // Dialogs that were shown and later closed can still appear in getShownDialogs, so
            // only those still showing are searched. The unmerged tree is used so each text stays
            // on its own node.
            val nodes = ShadowDialog.getShownDialogs().filter { it.isShowing }
                .flatMap { roots(it.window!!.decorView) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            nodes.firstOrNull { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                ?.also { found = it } != null
        }
        // The matching text node may not be clickable itself, so the walk climbs through its
        // parents to the first node with an OnClick action. first throws NoSuchElementException if
        // no node in that chain has one.
        generateSequence(found) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        StandIn.idle()
    }
}
