/*
 * Checks AddBuyingOptionPresenter against a class-wide ApiServer. A signed-up user gets a registry
 * and a "Stroller" item created through the item list's regItemApi, and the presenter then runs on
 * a RecordingNavigator with an error reporter feeding a replaying shared flow. Saving the
 * untouched form must set both the link error and the price error. Filling in both fields and
 * saving again must close the screen with a Saved result, put one product offer on the stored item
 * and report no error.
 */
package st.babyli.babylist.itemdetails

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionPresenter
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen.AddBuyingOptionEvent
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen.AddBuyingOptionResult
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.ErrorData
import unnamed.RegItemMapper
import unnamed.StringFormatter
import unnamed.StringResolver

/**
 * Buying options: a buying option is saved to the item on the API server stand-in only
 * once its link and price are valid; the price shows as the form formats it.
 */
@RunWith(RobolectricTestRunner::class)
class AddBuyingOptionTest {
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
    fun refusesABlankLinkThenSavesTheOptionToTheItem() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "bea.buying@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val itemList = component.regItemListViewModel.get()
        // The server's response is mapped from its V3 form, so the final equality with the Saved
        // result compares mapped models.
        val item = itemList.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Stroller"))
            .getOrThrow().regItem!!.let(RegItemMapper::fromV3)
        val screen = AddBuyingOptionScreen(item, null)
        // Pushing the screen onto itself leaves a screen below once saving pops it.
        val navigator = RecordingNavigator(screen).apply { goTo(screen) }
        // With replay = 1 any reported error would stay in replayCache, so a size of zero at the
        // end shows none was reported.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = AddBuyingOptionPresenter(
            screen, navigator, itemList, TestSession.errorReporter(errors), StringFormatter(),
            StringResolver(RuntimeEnvironment.getApplication()),
        )
        val run = PresenterRun(this) { presenter.present() }

        // Any first state will do; Save is sent on a form nobody has filled in.
        run.awaitState { true }.onEvent(AddBuyingOptionEvent.Save)
        val refused = run.awaitState { it.showProductLinkError }
        // One refused Save sets both error flags, not only the link one.
        assertTrue(refused.showPriceError)

        refused.onEvent(AddBuyingOptionEvent.ProductLinkUpdated("https://shop.example/stroller"))
        refused.onEvent(AddBuyingOptionEvent.PriceUpdated(TextFieldValue("1200")))
        // Raw input "1200" shows formatted as "$1,200"; waiting for that text confirms the price
        // event took effect before saving.
        val filled = run.awaitState { it.price.text == "$1,200" }
        filled.onEvent(AddBuyingOptionEvent.Save)
        // Both conditions are needed: a result recorded on the navigator and loading finished.
        run.awaitState { navigator.results.isNotEmpty() && !it.isLoading }

        assertEquals(item, (navigator.results.single() as AddBuyingOptionResult.Saved).regItem)
        // single() fails if saving created a second item instead of changing the existing one.
        val stored = itemList.regItemApi.getRegItems(25).getOrThrow().regItems.orEmpty().single()
        // The stored offer's price reads "1200.0" for the "1200" typed.
        assertEquals(listOf("1200.0"), stored.productOffers.orEmpty().map { it.price })
        assertEquals(0, errors.replayCache.size)
        run.close()
        // Tears down what signUp set up: the registry repository's work and the login.
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
