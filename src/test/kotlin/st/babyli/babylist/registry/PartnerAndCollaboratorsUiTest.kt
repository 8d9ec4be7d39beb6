/*
 * Draws the partner and collaborators UI from the app's Circuit in a real ComponentActivity, using
 * hand-built states, and drives it through the Compose semantics tree. nodes walks the unmerged
 * semantics tree from the activity's content view, and texts collects every text in it. click
 * finds the first node carrying a text and fires the OnClick of its nearest clickable ancestor,
 * idling the main looper before and after. Events land in plain lists through the states' sinks.
 * Assigning the mutableStateOf state swaps the screen to the no-partner form.
 */
package st.babyli.babylist.registry

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.runtime.ui.Ui
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorScreen
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen
import st.babyli.babylist.model.registry.Collaborator
import st.babyli.babylist.model.registry.Role
import unnamed.AnalyticsEvents
import unnamed.LocalSimpleState
import unnamed.SimpleState

/**
 * Registry details, partner and collaborators: the partner and collaborators screen as the
 * app's Circuit draws it lists the partner and the collaborators, each with its remove link, and
 * the invitation button; without a partner, the partner's invitation form is drawn in its place and
 * its invite button reaches the form's own sink.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerAndCollaboratorsUiTest {
    /**
     * The fixed partner and collaborator have ids 1 and 2 and distinct names, so each name can be
     * counted once on screen.
     */
    private val partner = Collaborator(1, "pat.lee@example.com", "Pat", "Lee", Role.Partner)
    private val collaborator = Collaborator(2, "cy.doe@example.com", "Cy", "Doe", Role.Collaborator)

    @Test
    fun thePartnerAndCollaboratorsAreListedAndTheirLinksReachTheScreensSinks() {
        // The controller is kept so the activity can be paused, stopped and destroyed at the end.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val circuit = App.appComponent.circuit(activity.get())
        val screen = PartnerAndCollaboratorsScreen(AnalyticsEvents.EventLocation.SETTINGS, false)
        @Suppress("UNCHECKED_CAST")
        val ui = circuit.ui(screen) as Ui<PartnerAndCollaboratorsScreen.State>
        val events = mutableListOf<PartnerAndCollaboratorsScreen.Event>()
        val inviteEvents = mutableListOf<InviteCollaboratorScreen.Event>()
        // A state with a partner and one collaborator; every screen event is appended to events.
        val withPartner = PartnerAndCollaboratorsScreen.State(
            savedPartner = partner,
            invitePartnerState = null,
            collaborators = persistentListOf(collaborator),
            isLoading = false,
            showRegistrySetUpUi = false,
            showSkipAddingPartnerButton = false,
            eventSink = { events += it },
        )
        // Held in Compose state so that assigning it below recomposes the drawn content.
        var state by mutableStateOf(withPartner)
        activity.get().setContent {
            CompositionLocalProvider(LocalSimpleState provides SimpleState()) { ui.Content(state, Modifier) }
        }

        // Exactly one node shows each full name.
        assertEquals(1, texts(activity.get()).count { it == "Pat Lee" })
        assertEquals(1, texts(activity.get()).count { it == "Cy Doe" })
        // The partner's tile comes first: its remove link removes the partner.
        click(activity.get(), activity.get().getString(0x7f1407a5))
        click(activity.get(), activity.get().getString(0x7f1404ae))
        // Both clicks are checked in order: the first removes the partner and the second asks to
        // invite a collaborator.
        assertEquals(
            listOf(
                PartnerAndCollaboratorsScreen.Event.RemoveCollaborator(partner),
                PartnerAndCollaboratorsScreen.Event.InviteCollaboratorClicked,
            ),
            events,
        )

        // No partner yet: the partner's invitation form, its email row shown while the partner may
        // manage the registry.
        state = withPartner.copy(
            savedPartner = null,
            invitePartnerState = InviteCollaboratorScreen.State(
                isLoading = false, isPartner = true, firstName = "Pat", lastName = "Lee",
                canPartnerManageRegistry = true, email = "pat.lee@example.com", firstNameHasError = false,
                lastNameHasError = false, emailHasError = false, hasChanges = true,
                eventSink = { inviteEvents += it },
            ),
        )
        // The button's text comes from resources, and clicking it must reach the form's own sink,
        // not the screen's.
        click(activity.get(), activity.get().getString(R.string.partner_invite_button))
        // The submit from this screen carries popOnSuccess = false, and no other form event is
        // sent.
        assertEquals(listOf<InviteCollaboratorScreen.Event>(InviteCollaboratorScreen.Event.SubmitInvite(popOnSuccess = false)), inviteEvents)
        // Tears the activity down and idles the looper so no composition work outlives the test.
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles the main looper first so pending composition and layout settle before the tree is
     * read.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        // The compose view is the content frame's first child, and its first child is the view
        // root exposing the semantics owner; the unmerged tree keeps each text on its own node.
        val root = ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
        // Depth-first, each parent listed before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root)
    }

    private fun texts(activity: ComponentActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(activity: ComponentActivity, text: String) {
        // Takes the first node in tree order with a text equal to the whole string; first throws
        // if none matches.
        val found = nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Texts can sit below the clickable node, so the search walks up the parents to the
        // nearest node with OnClick.
        generateSequence(found) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        // Idles so the click's effects apply before the next read.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
