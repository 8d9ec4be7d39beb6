/*
 * Builds DebugContactsImportPresenter through its factory, runs it in a PresenterRun, and drives
 * it with events in order: a pick with the contacts permission refused, a pick after granting it,
 * a delete, then back. A content provider registered under ContactsContract.AUTHORITY supplies the
 * device's contacts. Composition locals swap in an activity-result registry that answers every
 * launch with false and an overlay host that answers PermissionDeniedOverlay with OpenSettings, so
 * the refused path ends with the settings screen started. latest holds each state the presenter
 * emits, and every check polls it through run.awaitState.
 */
package st.babyli.babylist.menu

import android.Manifest
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.core.app.ActivityOptionsCompat
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportPresenter
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportPresenterFactory
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportScreen
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.ContactGrouper
import unnamed.ContactPickerHandler
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.LauncherFactory
import unnamed.ModelHolder
import unnamed.PermissionChecker
import unnamed.PermissionDeniedOverlay

/**
 * Debug menu, contacts import, the presenter built as the activity component builds it
 * (the contact picker over the app's contacts manager): without the contacts permission the
 * refusal offers the app's settings; with it the device's contacts are imported and listed, and
 * deleted again.
 */
@RunWith(RobolectricTestRunner::class)
class DebugContactsImportTest {
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Pending snapshot writes are applied and the main looper drained before the database is
        // forgotten, so no queued work runs against it afterwards.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /** The system's answer to every permission request: refused. */
    private val refusing = object : ActivityResultRegistryOwner {
        // Nothing is ever shown: onLaunch dispatches its answer straight back under the same
        // request code.
        override val activityResultRegistry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                // For a single-permission request the Boolean false reads as denied.
                dispatchResult(requestCode, false)
            }
        }
    }

    /**
     * Answers without showing anything: PermissionDeniedOverlay gets OpenSettings and any other
     * overlay gets Unit.
     */
    private val openSettings = object : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null

        // The unchecked cast only holds when the caller's Result matches the answer given; an
        // overlay expecting another type would fail with ClassCastException where the value is
        // used.
        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result =
            (if (overlay === PermissionDeniedOverlay) PermissionDeniedOverlay.PermissionDeniedAction.OpenSettings else Unit) as Result
    }

    @Test
    fun aRefusalOffersTheSettingsAndAGrantImportsListsAndDeletesTheContacts() = runBlocking {
        // The contacts provider is registered before the presenter exists so every contacts query
        // reaches it.
        Robolectric.setupContentProvider(ContactsImportTest.DeviceContacts::class.java, ContactsContract.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val component = App.appComponent
        val navigator = RecordingNavigator()
        // Wired as the activity component wires it: a picker handler over a launcher factory,
        // contact grouper and permission checker for the app, with component.N1 passed to both the
        // handler and the presenter.
        val factory = DebugContactsImportPresenter.Factory {
            DebugContactsImportPresenter(
                it,
                ContactPickerHandler(ModelHolder(LauncherFactory(), ContactGrouper(app), PermissionChecker(app)), component.N1.get(),
                    DialogHost(), DeeplinkNavigator(activity), StandIn.errorReporter(MutableSharedFlow())),
                component.N1.get(),
            )
        }
        // The !! requires the factory to accept DebugContactsImportScreen.
        val presenter = DebugContactsImportPresenterFactory(factory).create(DebugContactsImportScreen, navigator, CircuitContext.EMPTY)!!
        var latest: DebugContactsImportScreen.State? = null
        // Each recomposition stores the newest state in latest; both locals wrap present() so the
        // presenter sees the refusing registry and the answering host.
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides refusing, LocalOverlayHost provides openSettings) {
                latest = presenter.present() as DebugContactsImportScreen.State
            }
        }
        run.awaitState { latest != null }

        latest!!.eventSink(DebugContactsImportScreen.Event.OnPickContacts)
        // With the permission refused, the pick ends with an activity started from the test
        // activity, checked below to be the app-details settings screen.
        run.awaitState { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // After the grant, the same pick event is expected to import the provider's single
        // contact.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        latest!!.eventSink(DebugContactsImportScreen.Event.OnPickContacts)
        run.awaitState { latest!!.contacts.map { it.name } == listOf("Ida Lane") }

        // Deleting is expected to empty the listed contacts again.
        latest!!.eventSink(DebugContactsImportScreen.Event.OnDeleteContacts)
        run.awaitState { latest!!.contacts.isEmpty() }
        latest!!.eventSink(DebugContactsImportScreen.Event.OnBackPressed)
        // Back is expected to pop the recording navigator exactly once.
        assertEquals(1, navigator.pops.size)
        run.close()
    }
}
