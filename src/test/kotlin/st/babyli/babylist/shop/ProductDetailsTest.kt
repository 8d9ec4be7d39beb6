package st.babyli.babylist.shop

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenterFactory
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsUiState
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.Drawn
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation

/**
 * The shop's product page, as the app's Circuit builds it: product 101 from the API stand-in is
 * shown with its price and its colour picker (Black selected); picking Sand in the drawn page
 * switches to that variation, and the footer's add-to-cart puts it in the signed-in user's cart.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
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
    fun aProductOpensWithItsPickersAndItsPickedVariationGoesToTheCart() = runBlocking<Unit> {
        val component = TestSession.signUp(server.baseUrl, "pia.product@example.com")
        val screen = ProductDetailsScreen(101, false, ProductDetailsScreen.SourceTrackingInfo(EventLocation.SHOP), false, "Strollers", "strollers")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(host.get()).presenter(screen, RecordingNavigator(screen)) as Presenter<ProductDetailsUiState>
        val run = PresenterRun(this) { presenter.present() }

        val shown = run.awaitState { it is ProductDetailsUiState.Success } as ProductDetailsUiState.Success
        assertEquals("City Glide Stroller", shown.name)
        assertEquals("$449.00", shown.priceAndPromo.price)
        val colours = shown.attributes.single().values
        assertEquals(listOf("Black" to true, "Sand" to false), colours.map { it.underlyingValue.value to it.selected })

        val drawn = Drawn(ProductDetailsPresenterFactory(), screen, shown as ProductDetailsUiState)
        drawn.click { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Sand") }
        val sand = run.awaitState { (it as ProductDetailsUiState.Success).attributes.single().values[1].selected } as ProductDetailsUiState.Success
        drawn.state = sand
        drawn.clickText(host.get().getString(R.string.PDP_Action_AddToCart))

        run.awaitState { (it as ProductDetailsUiState.Success).actionFooterState.cartQuantity == 1 }
        assertEquals(listOf(102), component.cartManager.get().getCart()!!.cartItems.map { it.productId })
        drawn.destroy()
        run.close()
        host.destroy()
        component.authRepository.get().logOut()
    }
}
