package st.babyli.babylist.orders

import androidx.activity.ComponentActivity
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.orders.details.OrderDetailsOptionsBottomSheetScreen.SheetOption
import st.babyli.babylist.feature.orders.details.OrderDetailsOptionsBottomSheetScreen.SheetResult
import st.babyli.babylist.feature.orders.details.OrderDetailsPresenter
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen
import st.babyli.babylist.feature.orders.details.OrderOptionsHandler
import st.babyli.babylist.registry.RecordingNavigator

/**
 * Job 14 (order details): the option chosen in the order's options sheet opens its page (get
 * help opens the help article).
 */
@RunWith(RobolectricTestRunner::class)
class OrderOptionsTest {
    @Test
    fun getHelpOpensTheHelpArticle() = runBlocking {
        val screen = OrderDetailsScreen("order-1")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = App.appComponent.circuit(activity).presenter(screen, RecordingNavigator(screen)) as OrderDetailsPresenter
        // The sheet answers "get help" as a tap on that option would.
        val host = object : OverlayHost {
            override val currentOverlayData: OverlayHostData<Any>? = null
            @Suppress("UNCHECKED_CAST")
            override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = SheetResult.OptionSelected(SheetOption.GetHelp) as Result
        }
        OrderOptionsHandler(presenter, this, host).run()
        val opened = shadowOf(activity).nextStartedActivity
        val extras = opened.extras
        val carried = listOfNotNull(opened.dataString) + extras?.keySet().orEmpty().map { extras!!.get(it).toString() }
        assertTrue(carried.toString(), carried.any { it.contains("Where-is-my-order") })
    }
}
