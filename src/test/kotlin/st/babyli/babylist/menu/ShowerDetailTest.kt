/*
 * Covers the shower detail screen two ways. The first test goes through MenuActivity's real UI: it
 * opens the collection, taps whichever add label is on screen, sets a name through the Compose
 * SetText action, taps Next and waits for the email-host copy. The second stores a shower through
 * ShowerActionHandler, builds the detail presenter from the app's Circuit and drives it by events
 * alone. There, a blank name with Next shows the error and leaves the stack as it was, and delete
 * pops Deleted and removes the shower from the loaded list.
 */
package st.babyli.babylist.menu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.activity.ComponentActivity
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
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
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen.Event
import st.babyli.babylist.model.registry.Shower
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.ShowerActionHandler
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents

/**
 * Showers: the shower detail opens from the collection (its add button, with no events
 * yet) in the menu's activity; a named shower goes on to the email-host form.
 */
@RunWith(RobolectricTestRunner::class)
class ShowerDetailTest {
    /**
     * One server process for the class, set before any test runs and stopped after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Snapshot changes are flushed and the main looper drained so work still queued by the
        // destroyed activity runs before the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theDetailOpensFromTheCollectionAndGoesOnToTheHosts() {
        runBlocking {
            val component = TestSession.signUp(server.baseUrl, "zoe.detail@example.com")
            component.registryRepo.get().createRegistry("Zoe's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val screen = ShowerCollectionScreen(AnalyticsEvents.EventLocation.MENU)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, screen)).setup()
        // Two candidate labels for the add button are read from resources; the test accepts either
        // one being shown.
        val add = listOf(context.getString(2132018512), context.getString(2132018556))
        // Waits until either label is on screen, then taps the first of the two that the shown
        // texts contain.
        val shown = StandIn.awaitTexts(menu.get()) { texts -> add.any { it in texts } }
        StandIn.tap(menu.get(), add.first { it in shown })

        StandIn.awaitTexts(menu.get()) { context.getString(R.string.shower_detail_name) in it }
        // The first node in the tree walk that offers SetText is taken as the name field; the walk
        // visits each Compose root's nodes parent before children.
        val field = nodes(menu.get().window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Invokes the SetText semantics action directly, so no keyboard input is needed to fill
        // the field.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Zoe's shower"))
        StandIn.tap(menu.get(), context.getString(R.string.next))
        StandIn.awaitTexts(menu.get()) { context.getString(R.string.email_host_copy_me_info) in it }
        menu.destroy()
    }

    /** A stored shower: a blank name stops Next with the error; delete removes it on the API and pops Deleted. */
    @Test
    fun aStoredShowerNeedsANameAndIsDeleted() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "sam.detail@example.com")
        component.registryRepo.get().createRegistry("Sam's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val loader = component.showerListLoader.get()
        // The shower is stored through the app's action handler, then reloaded to learn its id;
        // single() fails if the account has any other shower.
        ShowerActionHandler(loader, component.registryRepo.get(), component.homeItemsLoader.get())
            .handle(ShowerActionHandler.ShowerAction.CreateShower(true, Shower(dateString = "2027-02-01", name = "Sam's shower"), null)).getOrThrow()
        val id = loader.reload().getOrThrow().single().id!!
        // A bare ComponentActivity is enough for component.circuit to build the presenter; nothing
        // is shown in it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = ShowerDetailScreen(id)
        val navigator = RecordingNavigator(screen)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, navigator) as Presenter<ShowerDetailScreen.State>
        val run = PresenterRun(this) { presenter.present() }

        // Waits for the SaveableState variant; any other state of ShowerDetailScreen.State is
        // skipped.
        val form = run.awaitState { it is ShowerDetailScreen.State.SaveableState } as ShowerDetailScreen.State.SaveableState
        assertEquals("Sam's shower", form.showerName)
        assertTrue(form.isExistingShower)
        form.eventSink(Event.UpdateShowerName(""))
        // NextClicked is sent only once the cleared name is in the state, so validation sees the
        // empty name.
        run.awaitState { (it as ShowerDetailScreen.State.SaveableState).showerName.isEmpty() }.eventSink(Event.NextClicked)
        run.awaitState { (it as ShowerDetailScreen.State.SaveableState).isBlankNameErrorShown }
        // The stack still holds only the detail screen, so the blank name kept Next from
        // navigating anywhere.
        assertEquals(listOf<Any>(screen), navigator.stack.toList())

        // run.state is the latest state, and delete is sent through its eventSink.
        run.state.eventSink(Event.DeleteShower)
        run.awaitState { navigator.results.isNotEmpty() }
        run.close()
        assertEquals(listOf<Any?>(ShowerDetailScreen.Result.Deleted), navigator.results)
        // The loader is reloaded from the server, so an empty list means the delete reached the
        // API.
        assertTrue(loader.reload().getOrThrow().isEmpty())
    }

    /**
     * Gathers semantics nodes under a view. A Compose root yields its whole unmerged tree, a
     * ViewGroup yields its children's nodes, and any other view yields none.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
