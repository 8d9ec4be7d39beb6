package st.babyli.babylist.additems

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.feature.addphoto.AddPhotoPresenter
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.registry.PresenterRun
import unnamed.ImageUploader
import unnamed.LauncherFactory
import unnamed.PermissionChecker

/**
 * Add photo: choosing "from library" and leaving the picker with nothing chosen closes the
 * add-photo sheet with Dismiss (EmptySelectionSubmitter), as its Cancel does.
 */
@RunWith(RobolectricTestRunner::class)
class AddPhotoPickTest {
    @Test
    fun anEmptyPickDismissesTheSheet() = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The picker comes back with nothing chosen.
        val picker = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I,
                    options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, null)
                }
            }
        }
        // Built as unnamed/AppComponent builds it for the add-photo sheet.
        val presenter = AddPhotoPresenter(AddPhotoScreen(), activity, ImageUploader(activity), PermissionChecker(activity),
            LauncherFactory(), LauncherFactory(), LauncherFactory(), LauncherFactory())
        // The state is read back through a snapshot state, as the presenter runs inside the provider.
        val latest = mutableStateOf<AddPhotoScreen.AddPhotoState?>(null)
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) { latest.value = presenter.present() }
            latest.value
        }
        val state = run.awaitState { it != null }!!
        val effect = async { state.effectFlow.first() }
        state.eventSink(AddPhotoScreen.Event.PickPhotoSelected)
        run.awaitState { effect.isCompleted }
        assertEquals(AddPhotoScreen.Effect.SendResult(AddPhotoScreen.SaveResult.Dismiss), withTimeout(10_000) { effect.await() })
        run.close()
    }
}
