package st.babyli.babylist.gifttracker

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.runtime.ui.Ui
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen.State
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.Drawn
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.RegItemApi

/**
 * The gift tracker through the app's circuit, for a registry with a gift bought: its Ui draws the
 * welcome warning, and its "Try now" takes the presenter on to the list of givers.
 */
@RunWith(RobolectricTestRunner::class)
class GiftTrackerDrawnTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun welcomeDrawnThenTheGivers(): Unit = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "gina.drawn@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.createRegistry("Gina's List", "", "expecting", "2027-04-01", null, null).getOrThrow()
        val client = component.apiClient.get()
        val item = client.create(RegItemApi::class.java).addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Crib",
            imageUrl = "https://cradle.example/crib.png", price = "10.00", url = "https://cradle.example/crib", quantity = 1)).getOrThrow()
        val body = """{"reservation":{"reg_item_id":${item.regItem!!.id},"quantity":1,"is_purchased":true,"name":"Rose","email":"rose@example.com"}}"""
        client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v2/reservation"))
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
        registries.refreshRegistry().getOrThrow()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val circuit = component.circuit(activity.get())
        val presenter = circuit.presenter(GiftTrackerScreen, RecordingNavigator(GiftTrackerScreen))!!
        var state: State? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost()) { state = presenter.present() as State }
        }
        run.awaitState { state is State.Welcome }

        val drawn = Drawn(Ui.Factory { screen, context -> circuit.ui(screen, context) }, GiftTrackerScreen, state!!)
        drawn.clickText("Try now")
        run.awaitState { (state as? State.GiftGivers)?.items?.map { it.giftGiver.name } == listOf("Rose") }
        run.close()
        registries.shutdown()
        activity.destroy()
    }
}
