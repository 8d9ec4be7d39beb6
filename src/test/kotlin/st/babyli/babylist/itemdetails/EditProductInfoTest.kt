/*
 * Runs the product info presenter on a screen built directly from a title, a formatted price, an
 * image url and a null fourth value; no server or database is used. A RecordingNavigator captures
 * the result, and the image uploader comes from the app component. present() runs inside a
 * CompositionLocalProvider that supplies the activity as LocalActivityResultRegistryOwner, so each
 * state is captured into a local var that awaitState predicates read. Events go through each new
 * state's eventSink, and the final save goes through the composed Ui.
 */
package st.babyli.babylist.itemdetails

import android.os.Looper
import androidx.activity.ComponentActivity
import android.view.ViewGroup
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.ui.Ui
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoPresenter
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoPresenterFactory
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen.Event
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.ErrorData
import unnamed.LauncherFactory
import unnamed.StringFormatter

/**
 * Edit the item's product info: the form starts from the item's plain price, refuses to
 * save a blank title, asks before leaving with unsaved changes, and hands back the edited values
 * (saved from the screen's Ui, which draws them).
 */
@RunWith(RobolectricTestRunner::class)
class EditProductInfoTest {
    @After
    fun idle() {
        // No database is used here, so cleanup only flushes snapshot writes and drains the main
        // looper.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editsAreAskedAboutOnBackAndSavedOnlyWithATitle() = runBlocking {
        // The price $1,299.50 has a sign and a grouping comma; the form's first state shows it as
        // 1299.50.
        val screen = EditProductInfoScreen("Stroller", "$1,299.50", "https://img.example/s.jpg", null,
            showPrice = true, canEditPrice = true, canEditTitle = true)
        val navigator = RecordingNavigator(screen)
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = EditProductInfoPresenter(screen, navigator, TestSession.errorReporter(errors),
            App.appComponent.imageUploader.get(), LauncherFactory(), StringFormatter())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // present() is called inside a provider, so its state is captured by assignment instead of
        // being returned to PresenterRun.
        var state: EditProductInfoScreen.EditProductInfoState? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides activity) { state = presenter.present() }
        }

        run.awaitState { state != null }
        assertEquals("1299.50", state!!.price.text)
        // A title of two spaces counts as blank, so isTitleValid turns false.
        state!!.eventSink(Event.TitleUpdated("  "))
        run.awaitState { !state!!.isTitleValid }
        // Save on an invalid title and then Back: Back with unsaved changes opens the dialog, and
        // the empty results show that neither event left the screen.
        state!!.eventSink(Event.SaveClicked)
        state!!.eventSink(Event.BackPressed)
        run.awaitState { state!!.showUnsavedChangesDialog }
        assertTrue(navigator.results.isEmpty())

        // Dismissing the dialog keeps the edits; a real title and the price 1350 then make the
        // form valid.
        state!!.eventSink(Event.DismissDialog)
        state!!.eventSink(Event.TitleUpdated("Double stroller"))
        state!!.eventSink(Event.PriceUpdated("1350"))
        run.awaitState { state!!.isTitleValid && state!!.price.text == "1350" }
        // The screen's Ui (its Ui factory) draws the edited values; its toolbar's save saves them.
        @Suppress("UNCHECKED_CAST")
        val ui = EditProductInfoPresenterFactory().create(screen, CircuitContext.EMPTY) as Ui<EditProductInfoScreen.EditProductInfoState>
        val edited = state!!
        // Copying state into a val fixes which state the Ui draws; the composable lambda would
        // otherwise read whatever the var holds when it runs.
        activity.setContent { ui.Content(edited, Modifier) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Text fields expose their value as EditableText rather than Text, so both are gathered;
        // the price may be drawn with a prefix, hence the endsWith check.
        fun texts(node: SemanticsNode): List<Pair<String, SemanticsNode>> =
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text to node) }.orEmpty() +
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } + node.children.flatMap { texts(it) }
        val drawn = texts(root.semanticsOwner.rootSemanticsNode)
        assertTrue("Double stroller" in drawn.map { it.first } && drawn.any { it.first.endsWith("1350") })
        drawn.first { it.first == activity.getString(st.babyli.babylist.R.string.save) }.second.config[SemanticsActions.OnClick].action!!()
        run.awaitState { navigator.results.isNotEmpty() }
        // The result carries the edited title and the raw 1350, with the image url and the null
        // value passed through unchanged.
        assertEquals(listOf(EditProductInfoScreen.Result("Double stroller", "1350", "https://img.example/s.jpg", null)), navigator.results)
        run.close()
    }
}
