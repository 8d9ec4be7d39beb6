/*
 * Runs the group gift presenter for a newly added item priced 300.00, against one ApiServer shared
 * by the class. A fake OverlayHost supplied through LocalOverlayHost answers overlays without any
 * UI: it records each overlay it is asked to show and returns a fixed answer per overlay type.
 * States are captured into a local var for awaitState. A DeeplinkNavigator built on a Robolectric
 * activity turns the funds navigation into an activity start, which the test reads from the
 * activity's shadow. The item list's first page is loaded before the presenter runs.
 */
package st.babyli.babylist.itemdetails

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.creditspromos.CreditsPromosScreen
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftModal.ModalView
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftOverlay
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftPresenter
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftScreen
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftScreen.GroupGiftEvent
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ModalRequest
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.DeeplinkNavigator
import unnamed.DialogHost

/**
 * Item details, group gift: turning the group gift on asks for its goal in the group gift
 * sheet (the item's own, from the app's item list) and holds it as an unsaved change; turning it
 * off drops it; the funds row opens the user's credits in the menu once asked.
 */
@RunWith(RobolectricTestRunner::class)
class GroupGiftTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /** Sets a goal of 150 in the group gift sheet; goes to the funds when asked. */
    private class AnsweringOverlayHost(val shown: MutableList<Overlay<*>>) : OverlayHost {
        // No overlay data is ever exposed by this host.
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            // Each show call is appended to shown, so the test can count and inspect the overlays
            // in the order they were asked for.
            shown += overlay
            // The group gift sheet is answered with a goal of 150.0, and any other overlay with
            // the funds navigation result. The cast to Result is unchecked, so a caller expecting
            // another type would fail only when it uses the value.
            return when (overlay) {
                is GroupGiftOverlay -> GroupGiftOverlay.GroupGiftOverlayEvent.GoalUpdated(150.0)
                else -> ModalRequest.ModalResult.NavigateToGroupGiftFunds
            } as Result
        }
    }

    @Test
    fun turningItOnSetsTheGoalInTheSheetAndTheFundsOpenTheCredits() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "gail.group@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val list = component.regItemListViewModel.get()
        // A price of 300.00 and a quantity of 1; the screen below starts unchecked, with zero goal
        // and zero funds.
        val item = list.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Stroller", price = "300.00", quantity = 1))
            .getOrThrow().regItem!!
        // The sheet shown later is checked against this item's id, so the loaded list must hold
        // the new item.
        list.loadFirstPage()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = ItemDetailsGroupGiftPresenter(
            ItemDetailsGroupGiftScreen(item.id!!, isEligible = true, initialIsChecked = false, initialGroupGiftGoalAmount = 0.0, fundedAmount = 0.0, unredeemedFundsAmount = 0.0),
            component.userPreferences.get(), component.memoryPreferences.get(), list, DeeplinkNavigator(activity), DialogHost(),
        )
        val shown = mutableListOf<Overlay<*>>()
        var state: ItemDetailsGroupGiftScreen.State? = null
        // The answering host is provided around present(), so the presenter's overlays reach it.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides AnsweringOverlayHost(shown)) { state = presenter.present() } }

        run.awaitState { state != null }
        assertFalse(state!!.isGroupGift || state!!.hasUnsavedChanges)
        // Checking the box shows the sheet once; its GoalUpdated(150.0) answer becomes the goal
        // and marks an unsaved change.
        state!!.eventSink(GroupGiftEvent.IsGroupGiftCheckChanged(true))
        run.awaitState { state!!.isGroupGift }
        // The goal is a Double, so it is compared within a tolerance of 0.001.
        assertEquals(150.0, state!!.groupGiftGoalAmount, 0.001)
        assertEquals(true, state!!.hasUnsavedChanges)
        // single() proves that turning the gift on showed exactly one overlay, the sheet in its
        // informational view for this item.
        val sheet = shown.single() as GroupGiftOverlay
        assertEquals(ModalView.INFORMATIONAL to item.id, sheet.modalView to sheet.regItem.id)

        // Unchecking returns to the starting values, so nothing is left unsaved.
        state!!.eventSink(GroupGiftEvent.IsGroupGiftCheckChanged(false))
        run.awaitState { !state!!.isGroupGift && !state!!.hasUnsavedChanges }

        // Going to the funds shows a second overlay, whose NavigateToGroupGiftFunds answer makes
        // the presenter start the menu activity.
        state!!.eventSink(GroupGiftEvent.GoToGroupGiftFunds)
        // peekNextStartedActivity waits without consuming the intent; nextStartedActivity then
        // takes it.
        run.awaitState { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(2, shown.size)
        assertEquals(MenuActivity::class.java.name, started.component!!.className)
        // The menu activity receives the credits screen under the arg_screen extra.
        assertEquals(CreditsPromosScreen, started.getParcelableExtra("arg_screen", CreditsPromosScreen::class.java))
        run.close()
        list.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
