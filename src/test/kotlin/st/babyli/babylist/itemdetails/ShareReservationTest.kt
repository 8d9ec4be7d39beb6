/*
 * Runs the share-reservation overlay presenter for a reservation link and checks the state it
 * publishes and what its two share actions do. The ShareLauncher is built on a Robolectric
 * activity, so the copy action is read back from that activity's clipboard service and the email
 * action from the activity its shadow records as started. Each action is sent through
 * onShareOptionSelectedCallback. The copy result is seen as a change in the type of the first
 * share option.
 */
package st.babyli.babylist.itemdetails

import android.content.ClipboardManager
import androidx.activity.ComponentActivity
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlayPresenter
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlayScreen
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlayScreen.ShareAction
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.ShareLauncher
import unnamed.ShareOptionType

/**
 * Mark as purchased, share a reservation: the share sheet names the registry, copies the
 * reservation's link (its copy button then shows the link as copied) and hands the link to email.
 */
@RunWith(RobolectricTestRunner::class)
class ShareReservationTest {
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
    fun copiesTheLinkAndEmailsIt() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "sam.share@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val url = "https://reserve.example/r/77"
        // The same tracker from eventTracker is passed as two separate constructor arguments.
        val presenter = ShareReservationOverlayPresenter(
            ShareReservationOverlayScreen(url, null, "Bassinet", "Aunt Rae", isPrivate = false, regItemId = 7, reservationId = 77),
            registries, ShareLauncher(activity), component.eventTracker.get(), component.eventTracker.get(), component.stringResolver(),
        )
        val run = PresenterRun(this) { presenter.present() }

        // A predicate of true accepts the first state the presenter publishes.
        val shown = run.awaitState { true }
        assertEquals(registry.title, shown.registryName)
        // The shown link is expected without its scheme prefix, while the clipboard check below
        // expects the full url.
        assertEquals("reserve.example/r/77", shown.shareUrl)
        assertEquals(ShareOptionType.CopyLink, shown.shareOptions.first().type)
        shown.onShareOptionSelectedCallback(ShareAction.CopyLink)
        // After a copy, the first option changes from CopyLink to LinkCopied; this wait is how the
        // copy is confirmed.
        run.awaitState { it.shareOptions.first().type == ShareOptionType.LinkCopied }
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // run.state supplies the callback from the latest state rather than from the first one
        // captured in shown.
        run.state.onShareOptionSelectedCallback(ShareAction.Email)
        val chooser = shadowOf(activity).nextStartedActivity
        // The started activity is a chooser, and the email intent travels inside it as
        // EXTRA_INTENT; the typed two-argument getParcelableExtra needs API 33. The !! fails the
        // test if the chooser has no inner intent.
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The email body only has to contain the full url; other text around it is allowed.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains(url))
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
