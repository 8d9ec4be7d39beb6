/*
 * Signs up a user against a shared ApiServer, creates and refreshes a registry, then launches
 * MenuActivity with an AppearanceScreen intent and finds the RegistryEditFragment it hosts. One
 * test edits the title field, taps the save label and refetches the registry until its title
 * changes. The other clicks the photo button, answers the camera permission request with a denial
 * and checks the toast shown. Each test then destroys the activity and shuts down the registry
 * repository. Room's invalidation service is bound before each test and the database is forgotten
 * after it.
 */
package st.babyli.babylist.menu

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import android.Manifest
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.appearance.AppearanceScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.view.ValidationEditText
import unnamed.AnalyticsEvents.EventLocation
import unnamed.RegistryEditFragment
import unnamed.setText
import unnamed.text

/**
 * The registry's appearance: the editor opens in the menu's activity through the app's
 * Circuit, hosting the registry editor filled from the registry; a changed title saved (the
 * toolbar's save) reaches the registry through the API.
 */
@RunWith(RobolectricTestRunner::class)
class AppearanceTest {
    companion object {
        private lateinit var server: ApiServer

        /**
         * One server process serves every test in the class, and each test signs up with a
         * different email.
         */
        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun editorOpensFilledAndSavesTheTitle() {
        // signUp returns the component whose repositories the test uses. It runs inside
        // runBlocking because the test body is not a coroutine.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "rita.appearance@example.com", firstName = "Rita") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Rita's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            // The editor is expected to open with this title, so the registry is refreshed before
            // the activity is launched.
            registries.refreshRegistry().getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(context, AppearanceScreen(EventLocation.SETTINGS)),
        ).setup()
        // The fragment is not usable right after setup. StandIn.until gets a condition that
        // becomes true once the fragment exists and has a view.
        StandIn.until {
            menu.get().supportFragmentManager.fragments.filterIsInstance<RegistryEditFragment>().firstOrNull()?.view != null
        }
        val editor = menu.get().supportFragmentManager.fragments.filterIsInstance<RegistryEditFragment>().first()
        val title = editor.requireView().findViewById<ValidationEditText>(R.id.title_input)!!
        assertEquals("Rita's List", title.text.toString())

        title.setText("Rita's Garden")
        // Idling lets the changed text settle before the save is tapped.
        StandIn.idle()
        // The toolbar's save reaches the editor through the menu child's state (its onNavigateUp).
        StandIn.tap(menu.get(), context.getString(R.string.save))
        // Each check refetches the registry before reading it, so the condition holds only once
        // the saved title has come back from the server.
        StandIn.until {
            runBlocking { registries.refreshRegistry() }
            registries.getRegistry2()?.title == "Rita's Garden"
        }
        // The activity is destroyed and the looper idled before the repository is shut down.
        menu.destroy()
        StandIn.idle()
        registries.shutdown()
    }

    @Test
    fun aDeniedCameraPermissionIsToldToTheUser() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "rita.camera@example.com", firstName = "Rita") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Rita's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            MenuActivity.Launcher.createIntent(context, AppearanceScreen(EventLocation.SETTINGS)),
        ).setup()
        StandIn.until {
            menu.get().supportFragmentManager.fragments.filterIsInstance<RegistryEditFragment>().firstOrNull()?.view != null
        }
        val editor = menu.get().supportFragmentManager.fragments.filterIsInstance<RegistryEditFragment>().first()
        // The photo button asks for the camera; the user says no.
        editor.requireView().findViewById<android.view.View>(R.id.photo_button)!!.performClick()
        // Robolectric records the last permission request instead of showing a dialog. Its request
        // code is passed back below, so the result reaches the code that asked.
        val request = shadowOf(menu.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The denial is delivered through the activity's own callback, as the system would deliver
        // it.
        menu.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        StandIn.idle()
        assertEquals(context.getString(R.string.toast_camera_permission_denied), ShadowToast.getTextOfLatestToast())
        menu.destroy()
        StandIn.idle()
        registries.shutdown()
    }
}
