/*
 * The test needs no ApiServer. A PushPromptChecker, built on the app database's local data, the
 * default shared preferences and a permission checker, first says a fresh install should ask.
 * BottomSheetNavigator then shows the PushPrompt sheet as a ModalSheetFragment. Next, the
 * PushPromptScreen presenter served by the app's Circuit gets a decline, after which the same
 * checker instance says not to ask.
 */
package st.babyli.babylist.home

import android.os.Looper
import android.preference.PreferenceManager
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.database.AppDb
import st.babyli.babylist.feature.pushnotifications.PushPromptScreen
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.BottomSheetNavigator
import unnamed.DeviceInfo
import unnamed.LocalDataStore
import unnamed.ModalSheetFragment
import unnamed.PermissionChecker
import unnamed.PushPrompt
import unnamed.PushPromptChecker

/** Home asks a new user for push notifications once; the prompt sheet opens and a decline is remembered. */
@RunWith(RobolectricTestRunner::class)
class HomePushPromptTest {
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun aNewUserIsAskedAndADeclineIsRemembered() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Built as the activity component builds it for the home presenter (case 111).
        val checker = PushPromptChecker(DeviceInfo(), LocalDataStore(AppDb.getInstance(app).localDataDao()),
            PreferenceManager.getDefaultSharedPreferences(app), PermissionChecker(app))
        // This is asserted before anything runs, so the false at the end can only follow from the
        // decline.
        assertTrue(checker.shouldRequestNotificationPermission())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BottomSheetNavigator(activity).navigate(PushPrompt)
        // Idling commits the fragment transaction and shows its dialog before the fragments are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if there is no sheet or more than one.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ModalSheetFragment>().single()
        assertTrue(sheet.dialog!!.isShowing)

        // The sheet's screen as the app's Circuit serves it: the user declines.
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity).presenter(PushPromptScreen(), Navigator.NoOp)
            as Presenter<PushPromptScreen.PushPromptState>
        // Unlike the other home tests, the content returns the state itself, so awaitState hands
        // it straight back.
        val run = PresenterRun(this) {
            var state: PushPromptScreen.PushPromptState? = null
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides activity) { state = presenter.present() }
            state!!
        }
        // A predicate of true takes the first state the presenter produces.
        run.awaitState { true }.eventSink(PushPromptScreen.PushPromptEvent.PushDeclined)
        run.close()
        assertFalse(checker.shouldRequestNotificationPermission())
    }
}
